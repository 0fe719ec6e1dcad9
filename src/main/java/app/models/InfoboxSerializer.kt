/*
 * Converts Infobox to and from kotlinx.serialization formats as six required string elements:
 * title, step1, step2, step2_tip, step3 and step4. serialize writes them in index order.
 * deserialize reads them in any order, sets one bit per element in a mask, and throws unless all
 * six bits (0x3f) are set. Only after that check does it read the lateinit locals to build the
 * Infobox. The property step2Tip is paired with the serial name "step2_tip" only through the
 * shared index 3.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object InfoboxSerializer : GeneratedSerializer<Infobox> {
    /**
     * There are six elements and none is optional, so every one of them must be present when
     * decoding.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Infobox", this, 6) {
        init {
            addElement("title", false)
            addElement("step1", false)
            addElement("step2", false)
            addElement("step2_tip", false)
            addElement("step3", false)
            addElement("step4", false)
        }
    }

    override fun serialize(encoder: Encoder, value: Infobox) {
        val d = descriptor
        val o = encoder.beginStructure(d)
        o.encodeStringElement(d, 0, value.title)
        o.encodeStringElement(d, 1, value.step1)
        o.encodeStringElement(d, 2, value.step2)
        // Index 3 is what links step2Tip to the serial name "step2_tip", so the descriptor and
        // these calls must keep the same order.
        o.encodeStringElement(d, 3, value.step2Tip)
        o.encodeStringElement(d, 4, value.step3)
        o.encodeStringElement(d, 5, value.step4)
        o.endStructure(d)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Six string serializers, one per descriptor index.
        return arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): Infobox {
        val d = descriptor
        val o = decoder.beginStructure(d)
        lateinit var title: String
        lateinit var step1: String
        lateinit var step2: String
        lateinit var step2Tip: String
        lateinit var step3: String
        lateinit var step4: String
        // Bit mask of the elements read so far
        var seen = 0
        loop@ while (true) {
            // Each index from 0 to 5 sets its own bit, from 1 up to 0x20; any other index is
            // rejected as an unknown field.
            when (val i = o.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { title = o.decodeStringElement(d, 0); seen = seen or 1 }
                1 -> { step1 = o.decodeStringElement(d, 1); seen = seen or 2 }
                2 -> { step2 = o.decodeStringElement(d, 2); seen = seen or 4 }
                3 -> { step2Tip = o.decodeStringElement(d, 3); seen = seen or 8 }
                4 -> { step3 = o.decodeStringElement(d, 4); seen = seen or 0x10 }
                5 -> { step4 = o.decodeStringElement(d, 5); seen = seen or 0x20 }
                else -> throw UnknownFieldException(i)
            }
        }
        o.endStructure(d)
        // 0x3f is the six low bits. For example, if step4 is missing then seen is 0x1f, the masked
        // value differs from 0x3f, and this throws before the unassigned lateinit step4 would be
        // read.
        if ((seen and 0x3f) != 0x3f) throwMissingFieldException(seen, 0x3f, d)
        return Infobox(title, step1, step2, step2Tip, step3, step4)
    }
}
