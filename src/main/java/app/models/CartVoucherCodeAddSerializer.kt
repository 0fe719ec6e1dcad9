/*
 * Converts CartVoucherCodeAdd to and from a structure with one required string element,
 * "voucher_code". serialize writes that element at index 0. deserialize reads element indices
 * until the decoder reports the end, records each element it reads in a bit mask, and builds the
 * object only when bit 1 is set. The descriptor built in init is passed to the encoder and decoder
 * in both directions, so its element names and order define the encoded form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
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

@OptIn(InternalSerializationApi::class)
object CartVoucherCodeAddSerializer : GeneratedSerializer<CartVoucherCodeAdd> {
    override val descriptor: SerialDescriptor
    init {
        // The descriptor receives this object so it can take element types from childSerializers,
        // so entry 0 there must stay the string serializer that matches "voucher_code".
        val serialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CartVoucherCodeAdd", this, 1).apply {
            addElement("voucher_code", false)
        }

        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer()
    )

    override fun serialize(encoder: Encoder, value: CartVoucherCodeAdd) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, value.voucherCode)
    }

    override fun deserialize(decoder: Decoder): CartVoucherCodeAdd {
        var seen1: Int

        var local0: String?

        var bitMask0 = 0

        local0 = null
        seen1 = 1

        decoder.decodeStructure(descriptor) {
            // seen1 is only the loop flag: it starts at 1 and drops to 0 when DECODE_DONE arrives,
            // and any index other than 0 aborts with UnknownFieldException.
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
                    else -> throw UnknownFieldException(index)
                }
            }
        }

        // A missing voucher code raises the missing-field error before the local is unwrapped.
        if ((bitMask0 and 1) != 1) throwMissingFieldException(bitMask0, 1, descriptor)
        return CartVoucherCodeAdd(
            local0!!,
        )
    }
}
