/*
 * Encodes and decodes NewsletterInterests as a structure of two booleans keyed
 * has_media_newsletter_interests and has_fashion_newsletter_interests. serialize writes both in
 * index order. deserialize reads them in whatever order the input gives, sets bit 0 or bit 1 of a
 * mask for each one read, and passes that mask with both values to the NewsletterInterests
 * constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

object NewsletterInterestsSerializer : GeneratedSerializer<NewsletterInterests> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.NewsletterInterests", this, 2)
        .apply {
            addElement("has_media_newsletter_interests", false)
            addElement("has_fashion_newsletter_interests", false)
        }

    override fun serialize(encoder: Encoder, value: NewsletterInterests) {
        val output = encoder.beginStructure(descriptor)
        output.encodeBooleanElement(descriptor, 0, value.hasMediaNewsletterInterests)
        output.encodeBooleanElement(descriptor, 1, value.hasFashionNewsletterInterests)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(BooleanSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): NewsletterInterests {
        val input = decoder.beginStructure(descriptor)
        var loop = true
        // Reading both elements gives 3; a payload with only the fashion key gives 2, leaving the
        // media value at its initial false.
        var flag = 0
        var local0 = false
        var local1 = false
        while (loop) {
            when (val index = input.decodeElementIndex(descriptor)) {
                // DECODE_DONE marks the end of the structure and is the only way out of the loop;
                // any index other than 0 or 1 throws.
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local0 = input.decodeBooleanElement(descriptor, 0)
                    flag = flag or 1
                }
                1 -> {
                    local1 = input.decodeBooleanElement(descriptor, 1)
                    flag = flag or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Both locals start as false, so only flag tells a decoded false apart from an element
        // that never appeared.
        return NewsletterInterests(flag, local0, local1)
    }
}
