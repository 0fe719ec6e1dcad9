/*
 * Converts MediaRedeemedVoucher to and from a structured format with four required elements: a
 * code string, two BigDecimal amounts, and a voucher that may be null. The amounts use serializers
 * taken by index from MediaRedeemedVoucher.childSerializers, and the voucher uses
 * VoucherSerializer. The same element indices appear in descriptor, serialize, childSerializers
 * and deserialize. Decoding collects each element as a bit in seen and builds the object only when
 * all four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object MediaRedeemedVoucherSerializer : GeneratedSerializer<MediaRedeemedVoucher> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaRedeemedVoucher", this, 4).apply {
                addElement("code", false)
                addElement("value", false)
                addElement("announced_value", false)
                addElement("voucher", false)
            }

        /**
         * voucher is written even when null, since its element is required rather than optional.
         */
        override fun serialize(encoder: Encoder, value: MediaRedeemedVoucher) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            output.encodeStringElement(desc, 0, value.code)
            output.encodeSerializableElement(desc, 1, MediaRedeemedVoucher.childSerializers[1] as KSerializer<BigDecimal>, value.value)
            output.encodeSerializableElement(desc, 2, MediaRedeemedVoucher.childSerializers[2] as KSerializer<BigDecimal>, value.announcedValue)
            output.encodeNullableSerializableElement(desc, 3, VoucherSerializer, value.voucher)
            output.endStructure(desc)
        }

        /**
         * Entries 1 and 2 reuse the companion's serializers as they are; only the voucher entry is
         * wrapped as nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            MediaRedeemedVoucher.childSerializers[1]!!,
            MediaRedeemedVoucher.childSerializers[2]!!,
            VoucherSerializer.nullable
        )

        override fun deserialize(decoder: Decoder): MediaRedeemedVoucher {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var index: Int
            var read0 = true
            var seen = 0
            var code: String? = null
            var value: BigDecimal? = null
            var announcedValue: BigDecimal? = null
            var voucher: Voucher? = null
            // Elements may come in any order, and a repeated element overwrites the earlier value;
            // for the two amounts and the voucher, the current value is passed along as the
            // previous one.
            while (read0) {
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> read0 = false
                    0 -> {
                        code = `input`.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        value = `input`.decodeSerializableElement(desc, 1, MediaRedeemedVoucher.childSerializers[1] as KSerializer<BigDecimal>, value)
                        seen = seen or 2
                    }
                    2 -> {
                        announcedValue =
                            `input`.decodeSerializableElement(desc, 2, MediaRedeemedVoucher.childSerializers[2] as KSerializer<BigDecimal>, announcedValue)
                        seen = seen or 4
                    }
                    3 -> {
                        voucher = `input`.decodeNullableSerializableElement(desc, 3, VoucherSerializer, voucher)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(desc)
            // Mask 15 covers bits 0 to 3. Example: code, value and announced_value present with
            // voucher missing gives seen 7, and 7 and 15 is 7, so decoding throws; a voucher given
            // as null gives 15 and passes.
            if ((seen and 15) != 15) throwMissingFieldException(seen, 15, desc)
            // code, value and announcedValue are asserted non-null only after the mask check, so
            // these !! do not fire for missing input; voucher may stay null.
            return MediaRedeemedVoucher(code!!, value!!, announcedValue!!, voucher)
        }
    }
