/*
 * Maps FashionCart to and from a six-element structure: a marketplace string, a nullable currency,
 * min_amount, nullable redeemed and deprecated vouchers, and the item list. The serializers for
 * min_amount and items come from FashionCart.typeSerializers at indices 2 and 5. Those same
 * entries are cast and reused in childSerializers, serialize and deserialize, so the indices must
 * stay aligned with the descriptor. Decoding fills nullable locals in whatever order the input
 * lists the fields, marks each one in bitMask0, and builds the cart only after the mask shows all
 * six.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object FashionCartSerializer : GeneratedSerializer<FashionCart> {
    override val descriptor: SerialDescriptor
    init {
        // Every element is added as non-optional, so the three nullable ones must still be present
        // in the input, though an explicit null is allowed.
        val serialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionCart", this, 6).apply {
            addElement("marketplace", false)
            addElement("currency", false)
            addElement("min_amount", false)
            addElement("redeemed_voucher", false)
            addElement("voucher", false)
            addElement("items", false)
        }

        descriptor = serialDescriptor
    }

    /**
     * Array position equals element index, and the nullable wrappers on entries 1, 3 and 4 are
     * what permit a null value there.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        CurrencyEnumSerializer.nullable,
        FashionCart.typeSerializers[2]!!,
        RedeemedVoucherSerializer.nullable,
        DeprecatedCartVoucherSerializer.nullable,
        FashionCart.typeSerializers[5]!!
    )

    /**
     * Nullable properties go through encodeNullableSerializableElement, which accepts null, while
     * the other elements are written as non-null values in index order.
     */
    override fun serialize(encoder: Encoder, value: FashionCart) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.marketplace)
        encodeNullableSerializableElement(descriptor, 1, CurrencyEnumSerializer, value.currency)
        encodeSerializableElement(descriptor, 2, FashionCart.typeSerializers[2] as KSerializer<BigDecimal>, value.minAmount)
        encodeNullableSerializableElement(descriptor, 3, RedeemedVoucherSerializer, value.redeemedVoucher)
        encodeNullableSerializableElement(descriptor, 4, DeprecatedCartVoucherSerializer, value.voucher)
        // The list is encoded through the serializer at index 5, and the cast assumes it handles
        // List<FashionCartItem>.
        encodeSerializableElement(descriptor, 5, FashionCart.typeSerializers[5] as KSerializer<List<FashionCartItem>>, value.items)
    }

    /**
     * Bits 0x01 to 0x20 record which of the six elements appeared; all six are required.
     */
    override fun deserialize(decoder: Decoder): FashionCart {
        var seen1: Int

        var local0: String?
        var local1: Currency?
        var local2: BigDecimal?
        var local3: RedeemedVoucher?
        var local4: DeprecatedCartVoucher?
        var local5: List<FashionCartItem>?

        var bitMask0 = 0

        // Every reference local starts as null, and for the nullable fields null is also a valid
        // decoded value, which is why presence is tracked in bitMask0 instead of by checking the
        // locals.
        local2 = null
        local1 = null
        local0 = null
        local5 = null
        local4 = null
        local3 = null
        seen1 = 1

        decoder.decodeStructure(descriptor) {
            while (seen1 != 0) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> {
                        seen1 = 0
                    }
                    0 -> {
                        local0 = decodeStringElement(descriptor, index)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        // The current local is handed back as the previous value, so if an index
                        // repeats, the later read replaces the earlier one and the same bit is set
                        // again.
                        local1 = decodeNullableSerializableElement(descriptor, index, CurrencyEnumSerializer, local1)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = decodeSerializableElement(descriptor, index, FashionCart.typeSerializers[2] as KSerializer<BigDecimal>, local2)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = decodeNullableSerializableElement(descriptor, index, RedeemedVoucherSerializer, local3)
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = decodeNullableSerializableElement(descriptor, index, DeprecatedCartVoucherSerializer, local4)
                        bitMask0 = bitMask0 or 0x10
                    }
                    5 -> {
                        local5 = decodeSerializableElement(descriptor, index, FashionCart.typeSerializers[5] as KSerializer<List<FashionCartItem>>, local5)
                        bitMask0 = bitMask0 or 0x20
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // The locals are passed in element order once the mask is checked.
        if ((bitMask0 and 0x3F) != 0x3F) throwMissingFieldException(bitMask0, 0x3F, descriptor)
        // Example: input without "voucher" leaves bitMask0 at 0x2F, and 0x2F and 0x3F is 0x2F, not
        // 0x3F, so the missing-field error is raised. After the check passes, !! only unwraps
        // locals that were assigned during the loop.
        return FashionCart(
            local0!!,
            local1,
            local2!!,
            local3,
            local4,
            local5!!,
        )
    }
}
