/*
 * Converts Country values to and from any kotlinx.serialization format as a structure of two
 * required strings, id and name. The descriptor fixes the element names at indices 0 and 1, and
 * childSerializers, deserialize and serialize all rely on that same index order. Decoding loops
 * over whatever element indices the format reports and records each in a bit mask. It builds the
 * Country only once both bits are set. Encoding writes both strings in index order.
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

object CountrySerializer : GeneratedSerializer<Country> {
    /**
     * Elements are added in index order, so changing that order shifts every index used below and
     * in childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.Country", this, 2).apply {
        addElement("id", false)
        addElement("name", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer)
    }

    override fun deserialize(decoder: Decoder): Country {
        // The composite decoder shadows the parameter, so every read below goes through the opened
        // structure.
        val decoder = decoder.beginStructure(descriptor = descriptor)
        var field0: String? = null
        var field1: String? = null
        // one bit per element that was read; every element is required
        var seen = 0

        var readDone = false
        while (!readDone) {
            when (val readIndex = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> readDone = true
                0 -> {
                    field0 = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    field1 = decoder.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }

        decoder.endStructure(descriptor = descriptor)
        // For example, input that carries only name leaves seen at 2, so the call throws for the
        // missing id before the !! conversions run.
        if (seen != 3) throwMissingFieldException(seen, 3, descriptor)
        return Country(field0!!, field1!!)
    }

    override fun serialize(encoder: Encoder, value: Country) {
        val encoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeStringElement(descriptor, 0, value.id)
        encoder.encodeStringElement(descriptor, 1, value.name)
        encoder.endStructure(descriptor = descriptor)
    }
}
