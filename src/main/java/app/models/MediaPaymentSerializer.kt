/*
 * Serializes MediaPayment as two required elements: bonus_percentage as an Int, and vouchers as a
 * list whose serializer is looked up in MediaPayment.childSerializers at index 1. Encoding writes
 * the elements in index order. Decoding accepts them in any order, tracks arrivals in a bit mask
 * and fails unless both came. The descriptor, childSerializers and both directions must agree on
 * this index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
object MediaPaymentSerializer : GeneratedSerializer<MediaPayment> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaPayment", this, 2).also { descriptor ->
            descriptor.addElement("bonus_percentage", false)
            descriptor.addElement("vouchers", false)
        }

    override fun serialize(encoder: Encoder, value: MediaPayment) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // Written as a primitive Int element with no nullable wrapper, so the encoded
        // bonus_percentage always has a number.
        out.encodeIntElement(desc, 0, value.bonusPercentage)
        // The unchecked cast assumes index 1 of MediaPayment.childSerializers is a serializer for
        // List<MediaPaymentVoucher>.
        out.encodeSerializableElement(desc, 1, MediaPayment.childSerializers[1] as KSerializer<List<MediaPaymentVoucher>>, value.vouchers)
        out.endStructure(desc)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = MediaPayment.childSerializers
        // c[1]!! throws if that slot of the table is null.
        return arrayOf(Int.serializer(), c[1]!!)
    }

    override fun deserialize(decoder: Decoder): MediaPayment {
        val desc = descriptor
        val inp = decoder.beginStructure(desc)
        val c = MediaPayment.childSerializers
        // Starts at 0 because an Int cannot be null, so only the mask distinguishes an input value
        // of 0 from a missing key.
        var bonusPercentage = 0
        var vouchers: List<MediaPaymentVoucher>? = null
        // Bit 1 marks bonus_percentage and bit 2 marks vouchers.
        var seen = 0
        var index = inp.decodeElementIndex(desc)
        while (index != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    bonusPercentage = inp.decodeIntElement(desc, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The list itself must be present and non-null.
                    vouchers = inp.decodeSerializableElement(desc, 1, c[1] as KSerializer<List<MediaPaymentVoucher>>, vouchers)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(index)
            }
            index = inp.decodeElementIndex(desc)
        }
        inp.endStructure(desc)
        // Both elements are required
        if ((seen and 3) != 3) {
            // For example, input with only vouchers gives seen = 2, and the exception names
            // bonus_percentage as missing.
            throwMissingFieldException(seen, 3, desc)
        }
        // vouchers!! holds because bit 2 is set only after a non-nullable decode of the list.
        return MediaPayment(bonusPercentage, vouchers!!)
    }
}
