/*
 * Maps FashionOrdersCodeAdd to a structure with one element whose key is voucher_code. serialize
 * opens the structure, writes the string at index 0 and closes it. deserialize loops over the
 * element indices the decoder reports until DECODE_DONE, marks in a bit mask which elements it has
 * seen, and builds the object only after closing the structure and checking that mask.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
Serializer for [FashionOrdersCodeAdd]
*/

@OptIn(InternalSerializationApi::class)
object FashionOrdersCodeAddSerializer : GeneratedSerializer<FashionOrdersCodeAdd> {

    /**
     * The property voucherCode appears in the encoded form as voucher_code, so renaming this
     * element changes the key that is read and written.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionOrdersCodeAdd", this, 1).apply {
        addElement("voucher_code", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: FashionOrdersCodeAdd) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        compositeEncoder.encodeStringElement(descriptor, 0, value.voucherCode)
        compositeEncoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer)

    override fun deserialize(decoder: Decoder): FashionOrdersCodeAdd {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var voucherCode: String? = null
            // Bit 0 records that index 0 was decoded, which is how a missing voucher code is told
            // apart from one that was read.
            var bitField0: Int = 0
        loop@ while (true) {
            // Any index other than 0 or DECODE_DONE raises UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                        voucherCode = compositeDecoder.decodeStringElement(descriptor, 0)
                        bitField0 = 1
                    }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // the voucher code is required
        if ((bitField0 and 1) != 1) {
            throwMissingFieldException(bitField0, 1, descriptor)
        }
        // The !! cannot fail here because the mask check above throws whenever index 0 was never
        // decoded.
        return FashionOrdersCodeAdd(voucherCode!!)
    }
}
