/*
 * Serializer for LogoUrl with five required string elements: vector, then w_600, w_400, w_300 and
 * w_200 at indices 0 to 4. serialize writes them in index order. deserialize accepts them in
 * whatever order the decoder reports, sets one bit per index in seen, and builds LogoUrl once all
 * five bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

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

object LogoUrlSerializer : GeneratedSerializer<LogoUrl> {
    /**
     * The element order here fixes the indices used by serialize, childSerializers and the
     * deserialize branches, so changing it means changing all three together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.LogoUrl", LogoUrlSerializer, 5).apply {
            addElement("vector", false)
            addElement("w_600", false)
            addElement("w_400", false)
            addElement("w_300", false)
            addElement("w_200", false)
        }

    override fun serialize(encoder: Encoder, value: LogoUrl) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.vector)
        composite.encodeStringElement(descriptor, 1, value.w600)
        composite.encodeStringElement(descriptor, 2, value.w400)
        composite.encodeStringElement(descriptor, 3, value.w300)
        composite.encodeStringElement(descriptor, 4, value.w200)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            // vector / string
            StringSerializer,
            // w_600 / string
            StringSerializer,
            // w_400 / string
            StringSerializer,
            // w_300 / string
            StringSerializer,
            // w_200 / string
            StringSerializer,
        )
    }

    override fun deserialize(decoder: Decoder): LogoUrl {
        val composite = decoder.beginStructure(descriptor)
        var seen = 0
        // These lateinit locals are read only after the mask check, so an absent key ends in
        // throwMissingFieldException before the constructor call.
        lateinit var vector: String
        lateinit var w600: String
        lateinit var w400: String
        lateinit var w300: String
        lateinit var w200: String


        loop@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    vector = composite.decodeStringElement(descriptor, idx)
                    // The bits double per index (0x1, 0x2, 0x4, 0x8, 0x10), and together they make
                    // the 0x1f mask checked below.
                    seen = seen or 0x1
                }
                1 -> {
                    w600 = composite.decodeStringElement(descriptor, idx)
                    seen = seen or 0x2
                }
                2 -> {
                    w400 = composite.decodeStringElement(descriptor, idx)
                    seen = seen or 0x4
                }
                3 -> {
                    w300 = composite.decodeStringElement(descriptor, idx)
                    seen = seen or 0x8
                }
                4 -> {
                    w200 = composite.decodeStringElement(descriptor, idx)
                    seen = seen or 0x10
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        // Example: input lacking w_300 gives seen = 0x1|0x2|0x4|0x10 = 0x17. Since 0x17 and 0x1f
        // is 0x17, not 0x1f, the check below throws. A duplicate key just overwrites the string
        // and sets the same bit again.
        composite.endStructure(descriptor)
        // every field is required
        if ((seen and 0x1f) != 0x1f) throwMissingFieldException(seen, 0x1f, descriptor)
        return LogoUrl(vector, w600, w400, w300, w200)
    }
}
