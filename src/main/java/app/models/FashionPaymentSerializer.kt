/*
 * Converts FashionPayment to and from a structured format, with all eight elements marked required
 * in descriptor even though type, payout_date and status may hold null. type and status go through
 * their own serializers. The date, the three BigDecimal amounts and the voucher list use
 * serializers taken by index from FashionPayment.childSerializers and cast to their element types.
 * serialize writes every element, nulls included, and deserialize rejects input that lacks any of
 * the eight. childSerializers, the descriptor order and the indices used in both methods must stay
 * aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object FashionPaymentSerializer : GeneratedSerializer<FashionPayment> {
        /**
         * Every element is required (false), so a key present with a null value satisfies type,
         * payout_date or status, but an absent key makes decoding fail.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionPayment", this, 8).apply {
                addElement("type", false)
                addElement("payout_date", false)
                addElement("value", false)
                addElement("bonus_percentage", false)
                addElement("redeemed_voucher_value", false)
                addElement("return_shipping_fee", false)
                addElement("status", false)
                addElement("vouchers", false)
            }

        override fun serialize(encoder: Encoder, value: FashionPayment) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            val companion = FashionPayment.Companion
            // Written even when null, because type is required on the wire; the same holds for
            // payout_date and status below.
            output.encodeNullableSerializableElement(desc, 0, FashionPaymentTypeSerializer, value.type)

            // The casts assume FashionPayment.childSerializers holds a LocalDate serializer at
            // index 1, BigDecimal serializers at 2, 4 and 5, and the voucher list serializer at 7;
            // these casts are unchecked, so the compiler does not catch a mismatch.
            output.encodeNullableSerializableElement(desc, 1, FashionPayment.childSerializers[1] as KSerializer<LocalDate>, value.payoutDate)
            output.encodeSerializableElement(desc, 2, FashionPayment.childSerializers[2] as KSerializer<BigDecimal>, value.value)
            // bonus_percentage is a plain Int, so it is written directly without going through a
            // serializer.
            output.encodeIntElement(desc, 3, value.bonusPercentage)
            output.encodeSerializableElement(desc, 4, FashionPayment.childSerializers[4] as KSerializer<BigDecimal>, value.redeemedVoucherValue)
            output.encodeSerializableElement(desc, 5, FashionPayment.childSerializers[5] as KSerializer<BigDecimal>, value.returnShippingFee)
            output.encodeNullableSerializableElement(desc, 6, FashionPaymentStatusEnumSerializer, value.status)

            output.encodeSerializableElement(desc, 7, FashionPayment.childSerializers[7] as KSerializer<List<FashionPaymentVoucher>>, value.vouchers)
            output.endStructure(desc)
        }

        /**
         * Position i serves element i; entries 0, 1 and 6 are wrapped as nullable to match the
         * properties that may be null, and the rest are not.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            FashionPaymentTypeSerializer.nullable,
            (FashionPayment.childSerializers[1] as KSerializer<LocalDate>).nullable,
            FashionPayment.childSerializers[2]!!,
            IntSerializer,
            FashionPayment.childSerializers[4]!!,
            FashionPayment.childSerializers[5]!!,
            FashionPaymentStatusEnumSerializer.nullable,
            FashionPayment.childSerializers[7]!!
        )

        override fun deserialize(decoder: Decoder): FashionPayment {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var index: Int
            var read0 = true
            var seen = 0
            var type: FashionPaymentType? = null
            var payoutDate: LocalDate? = null
            var value: BigDecimal? = null
            // Starts at 0, but the seen check below tells an absent value from a decoded zero.
            var bonusPercentage = 0
            var redeemedVoucherValue: BigDecimal? = null
            var returnShippingFee: BigDecimal? = null
            var status: FashionPaymentStatus? = null
            var vouchers: List<FashionPaymentVoucher>? = null
            // Elements can arrive in any order; each one sets its own bit so all eight can be
            // checked.
            while (read0) {
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> read0 = false
                    0 -> {
                        // A decoded null is accepted here and still sets bit 0, so an explicit
                        // null type passes the mask check below.
                        type = `input`.decodeNullableSerializableElement(desc, 0, FashionPaymentTypeSerializer, type)
                        seen = seen or 1
                    }
                    1 -> {
                        payoutDate =
                            `input`.decodeNullableSerializableElement(desc, 1, FashionPayment.childSerializers[1] as KSerializer<LocalDate>, payoutDate)
                        seen = seen or 2
                    }
                    2 -> {
                        value = `input`.decodeSerializableElement(desc, 2, FashionPayment.childSerializers[2] as KSerializer<BigDecimal>, value)
                        seen = seen or 4
                    }
                    3 -> {
                        // decodeIntElement returns a primitive, so this element needs no previous
                        // value passed in.
                        bonusPercentage = `input`.decodeIntElement(desc, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        redeemedVoucherValue =
                            `input`.decodeSerializableElement(desc, 4, FashionPayment.childSerializers[4] as KSerializer<BigDecimal>, redeemedVoucherValue)
                        seen = seen or 0x10
                    }
                    5 -> {
                        returnShippingFee =
                            `input`.decodeSerializableElement(desc, 5, FashionPayment.childSerializers[5] as KSerializer<BigDecimal>, returnShippingFee)
                        seen = seen or 0x20
                    }
                    6 -> {
                        status = `input`.decodeNullableSerializableElement(desc, 6, FashionPaymentStatusEnumSerializer, status)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // An empty voucher list still sets bit 7 and so satisfies the check.
                        vouchers = `input`.decodeSerializableElement(desc, 7, FashionPayment.childSerializers[7] as KSerializer<List<FashionPaymentVoucher>>, vouchers)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(desc)
            // All eight bits are checked before building the instance.
            if ((seen and 0xFF) != 0xFF) throwMissingFieldException(seen, 0xFF, desc)
            // Example: an input with every element except vouchers gives seen 0x7F, and 0x7F and
            // 0xFF is 0x7F, so the throw fires and these !! never see null; type, payoutDate and
            // status pass through as decoded, possibly null.
            return FashionPayment(
                type,
                payoutDate,
                value!!,
                bonusPercentage,
                redeemedVoucherValue!!,
                returnShippingFee!!,
                status,
                vouchers!!
            )
        }
    }
