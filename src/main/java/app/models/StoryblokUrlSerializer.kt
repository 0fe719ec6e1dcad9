/*
 * Converts StoryblokUrl to and from a three-element structure keyed id, url and title, all
 * required strings. The init block fixes indexes 0 to 2, which serialize and deserialize use
 * directly. Decoding accepts the elements in any order and sets one mask bit per element read.
 * Unless all three bits are set, it throws MissingFieldException naming the absent keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object StoryblokUrlSerializer : GeneratedSerializer<StoryblokUrl> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer(), String.serializer())
    }

    override fun serialize(encoder: Encoder, value: StoryblokUrl) {
        // Elements are written in index order, regardless of the order in which they were read.
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.url)
        output.encodeStringElement(descriptor, 2, value.title)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): StoryblokUrl {
        val input = decoder.beginStructure(descriptor)
        var id: String? = null
        var url: String? = null
        var title: String? = null
        // Bit 0 is id, bit 1 url and bit 2 title; all three present gives 7.
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    id = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    url = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All three fields are required
        if ((seen and 7) != 7) {
            // Example: if only url and title are read, seen = 6, so 7 and not 6 is 1 and only id
            // is reported.
            throw MissingFieldException(missingFields(seen, 7), descriptor.serialName)
        }
        // The assertions cannot fail here because each bit is set only after its string is
        // assigned.
        return StoryblokUrl(id!!, url!!, title!!)
    }

    /**
     * Walks every descriptor index and keeps those that goldenMask requires and whose bit is clear
     * in seen, returning their element names in index order.
     */
    private fun missingFields(seen: Int, goldenMask: Int): List<String> =
            (0 until descriptor.elementsCount)
                    .filter { (goldenMask and seen.inv() and (1 shl it)) != 0 }
                    .map { descriptor.getElementName(it) }

    init {
        // Element order defines the indexes 0, 1 and 2 used by both serialize and deserialize.
        val serialClassDesc = buildClassSerialDescriptor("de.melrefen.mxapi.models.StoryblokUrl") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("url", String.serializer().descriptor, isOptional = false)
            element("title", String.serializer().descriptor, isOptional = false)
        }
        descriptor = serialClassDesc
    }
}
