/*
 * Hand-written kotlinx.serialization serializer for ForceUpdate that maps its six properties to
 * descriptor element indexes 0 to 5. deserialize accepts elements in whatever order the decoder
 * reports them and records each index it sees as a bit in a mask. It then rejects input that lacks
 * any of the first four elements. serialize always writes those four, and writes the two strings
 * only when they are non-empty or the format asks for defaults. The file-level suppression gives
 * access to internal helpers such as throwMissingFieldException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/** Implementation of [GeneratedSerializer] for [ForceUpdate]. */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ForceUpdateSerializer : GeneratedSerializer<ForceUpdate> {
    /** Serializers of the list and map elements; the other slots are unused. */
    private val typeSerializers: Array<KSerializer<*>?> =
        arrayOf(
            null,
            null,
            ListSerializer(String.serializer()),
            MapSerializer(String.serializer(), String.serializer()),
            null,
            null)

    /** Descriptor of the six elements; the last two are optional. */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.inbound.ForceUpdate", this, 6).apply {
            // The order of these calls fixes the element indexes that typeSerializers,
            // childSerializers, deserialize and serialize all rely on, so reordering means
            // changing all four.
            addElement("minimum_version", false)
            addElement("is_mandatory", false)
            addElement("marketplace", false)
            addElement("message", false)
            // The true flag marks these two elements as optional, which matches the empty-string
            // fallback in deserialize and the skip in serialize.
            addElement("currentMarketplace", true)
            addElement("currentLanguage", true)
        }

    /** Child serializers. */
    public override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Int.serializer(),
            Boolean.serializer(),
            typeSerializers[2]!!,
            typeSerializers[3]!!,
            String.serializer(),
            String.serializer())

    /** Reads a [ForceUpdate]; the first four elements are required. */
    @Suppress("UNCHECKED_CAST")
    public override fun deserialize(decoder: Decoder): ForceUpdate {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var loop = true
        // flag0 gets one bit per element read: index n sets 1 shl n, so minimum_version sets 0x1
        // and message sets 0x8.
        var flag0 = 0
        var value0: Int = 0
        var value1 = false
        // The collection holders stay null until their element is read, and that null is passed as
        // the previous value to decodeSerializableElement.
        var value2: List<String>? = null
        var value3: Map<String, String>? = null
        var value4: String? = null
        var value5: String? = null

        // Elements may come in any order, and the loop ends only when the decoder returns
        // DECODE_DONE.
        while (loop) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    value0 = compositeDecoder.decodeIntElement(descriptor, 0)
                    flag0 = flag0 or 0x1
                }
                1 -> {
                    value1 = compositeDecoder.decodeBooleanElement(descriptor, 1)
                    flag0 = flag0 or 0x2
                }
                2 -> {
                    value2 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, 2, typeSerializers[2] as KSerializer<List<String>>, value2)
                    flag0 = flag0 or 0x4
                }
                3 -> {
                    value3 =
                        compositeDecoder.decodeSerializableElement(
                            descriptor, 3, typeSerializers[3] as KSerializer<Map<String, String>>, value3)
                    flag0 = flag0 or 0x8
                }
                4 -> {
                    value4 = compositeDecoder.decodeStringElement(descriptor, 4)
                    flag0 = flag0 or 0x10
                }
                5 -> {
                    value5 = compositeDecoder.decodeStringElement(descriptor, 5)
                    flag0 = flag0 or 0x20
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        // Only the low four bits must all be set. For example, input with minimum_version,
        // is_mandatory and message but no marketplace gives flag0 0xB, and 0xF and 0xB is 0xB, not
        // 0xF, so it throws. The two optional bits are ignored.
        if (0xF != (0xF and flag0)) {
            throwMissingFieldException(flag0, 15, descriptor)
        }

        // The mask check has already passed, so value2 and value3 were both decoded before these
        // casts. Missing optional strings become empty strings, matching the constructor defaults.
        return ForceUpdate(
            value0,
            value1,
            value2 as List<String>,
            value3 as Map<String, String>,
            value4 ?: "",
            value5 ?: "")
    }

    /** Writes a [ForceUpdate]; the two optional strings are skipped while empty unless defaults are encoded. */
    @Suppress("UNCHECKED_CAST")
    public override fun serialize(encoder: Encoder, value: ForceUpdate) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val typeSerializers = typeSerializers

        // The four required elements are always written, so a round trip through deserialize
        // passes its mask check.
        compositeEncoder.encodeIntElement(descriptor, 0, value.minimumVersion)
        compositeEncoder.encodeBooleanElement(descriptor, 1, value.isMandatory)
        compositeEncoder.encodeSerializableElement(descriptor, 2, typeSerializers[2] as KSerializer<List<String>>,
                                                   value.marketplace)
        compositeEncoder.encodeSerializableElement(descriptor, 3, typeSerializers[3] as KSerializer<Map<String, String>>,
                                                   value.message)
        // For example, if currentMarketplace is empty and the format does not encode defaults,
        // element 4 is left out, and a later decode restores it as an empty string.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) ||
            value.currentMarketplace != "") {
            compositeEncoder.encodeStringElement(descriptor, 4, value.currentMarketplace)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) ||
            value.currentLanguage != "") {
            compositeEncoder.encodeStringElement(descriptor, 5, value.currentLanguage)
        }

        compositeEncoder.endStructure(descriptor)
    }
}
