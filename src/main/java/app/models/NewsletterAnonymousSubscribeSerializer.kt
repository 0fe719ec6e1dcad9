// The descriptor and exception classes used here are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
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
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes NewsletterAnonymousSubscribe with a required email and two optional names.
 * Checking for the required field is left to the model's bit-mask constructor rather than done in
 * deserialize.
 */
object NewsletterAnonymousSubscribeSerializer : GeneratedSerializer<NewsletterAnonymousSubscribe> {
    /**
     * The true flag makes first_name and last_name optional, so their keys may be absent. Email at
     * index 0 must be present.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.NewsletterAnonymousSubscribe", this, 3).apply {
        addElement("email", false)
        addElement("first_name", true)
        addElement("last_name", true)
    }

    override fun serialize(encoder: Encoder, value: NewsletterAnonymousSubscribe) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.email)
        // A null name is left out unless the format writes defaults, which matches the null
        // default on the model.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.firstName != null) output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.firstName)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.lastName != null) output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.lastName)
        output.endStructure(descriptor)
    }

    /**
     * The order mirrors the descriptor. The nullable wrappers on the names let explicit nulls
     * through.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer.nullable, StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): NewsletterAnonymousSubscribe {
        // Bits 1, 2 and 4 record email, first name and last name. No mask check follows the loop.
        var bitMask0 = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // An explicit null name still sets its bit, and the constructor then passes
                    // that null through.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1)
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2)
                    bitMask0 = bitMask0 or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // bitMask0 goes second to match the constructor order (email, seen, firstName, lastName).
        // For example, input with only an email gives 1, so both names become null. Input without
        // an email makes the constructor throw the missing-field exception.
        return NewsletterAnonymousSubscribe(local0, bitMask0, local1, local2)
    }
}
