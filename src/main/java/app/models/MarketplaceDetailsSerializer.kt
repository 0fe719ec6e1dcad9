/*
 * Serializes MarketplaceDetails as a three-element structure: configuration, support and cms_urls.
 * Configuration and support go through their own serializers wrapped as nullable. The list
 * serializer is taken from MarketplaceDetails.childSerializers at index 2 and cast to its list
 * type. Decoding gathers elements in input order, records each in a bit mask and builds the object
 * only after all three have appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
object MarketplaceDetailsSerializer : GeneratedSerializer<MarketplaceDetails> {
    /**
     * All three entries are non-optional, so configuration and support must be present in the
     * input even though their values may be null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MarketplaceDetails", this, 3).also { descriptor ->
            descriptor.addElement("configuration", false)
            descriptor.addElement("support", false)
            descriptor.addElement("cms_urls", false)
        }

    override fun serialize(encoder: Encoder, value: MarketplaceDetails) {
        val desc = descriptor
        val out = encoder.beginStructure(desc)
        // The unchecked casts below rely on index 2 of this table holding a serializer for
        // List<StoryblokUrl>.
        val c = MarketplaceDetails.childSerializers
        // A null configuration or support is written as an explicit null by the nullable element
        // call.
        out.encodeNullableSerializableElement(desc, 0, MarketplaceConfigurationSerializer, value.configuration)
        out.encodeNullableSerializableElement(desc, 1, MarketplaceSupportSerializer, value.support)
        // The list itself must not be null.
        out.encodeSerializableElement(desc, 2, c[2] as KSerializer<List<StoryblokUrl>>, value.cmsUrls)
        out.endStructure(desc)
    }

    /**
     * The nullable wrappers match the encode calls, and c[2]!! throws if that slot of the table is
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val c = MarketplaceDetails.childSerializers
        return arrayOf(
            MarketplaceConfigurationSerializer.nullable,
            MarketplaceSupportSerializer.nullable,
            c[2]!!,
        )
    }

    override fun deserialize(decoder: Decoder): MarketplaceDetails {
        val desc = descriptor
        val inp = decoder.beginStructure(desc)
        val c = MarketplaceDetails.childSerializers
        // Null is also a valid decoded value for configuration and support, which is why presence
        // is tracked by the mask rather than by null checks.
        var configuration: MarketplaceConfiguration? = null
        var support: MarketplaceSupport? = null
        var cmsUrls: List<StoryblokUrl>? = null
        // Bits 1, 2 and 4 mark configuration, support and cms_urls, so 7 means all three were
        // seen.
        var seen = 0
        var index = inp.decodeElementIndex(desc)
        while (index != CompositeDecoder.DECODE_DONE) {
            when (index) {
                0 -> {
                    configuration = inp.decodeNullableSerializableElement(desc, 0, MarketplaceConfigurationSerializer, configuration)
                    seen = seen or 1
                }
                1 -> {
                    support = inp.decodeNullableSerializableElement(desc, 1, MarketplaceSupportSerializer, support)
                    seen = seen or 2
                }
                2 -> {
                    cmsUrls = inp.decodeSerializableElement(desc, 2, c[2] as KSerializer<List<StoryblokUrl>>, cmsUrls)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(index)
            }
            index = inp.decodeElementIndex(desc)
        }
        inp.endStructure(desc)
        // All three elements are required, nullable ones included
        if ((seen and 7) != 7) {
            // For example, input with configuration and cms_urls but no support gives seen = 5,
            // and the exception names support as missing.
            throwMissingFieldException(seen, 7, desc)
        }
        // cmsUrls!! holds because bit 4 is set and the list was decoded as non-nullable, while
        // configuration and support are passed through as decoded, possibly null.
        return MarketplaceDetails(configuration, support, cmsUrls!!)
    }
}
