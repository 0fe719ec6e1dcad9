/*
 * Hand-written kotlinx.serialization serializer for MediaBankAccount with four string elements:
 * holder and iban are required, bic and status are optional. serialize always writes the required
 * pair, and writes each optional field only when it is set or the format asks for defaults.
 * deserialize reads keys in any order and records them in a bitmask. It rejects input that lacks
 * holder or iban. Element indices 0 to 3 must agree across the descriptor, childSerializers,
 * serialize and deserialize.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MediaBankAccountSerializer : GeneratedSerializer<MediaBankAccount> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaBankAccount", this, 4).also {
            it.addElement("holder", false)
            it.addElement("iban", false)
            // Passing true marks bic and status optional, so a missing key leaves the null default
            // instead of failing the decode.
            it.addElement("bic", true)
            it.addElement("status", true)
        }

    override fun serialize(encoder: Encoder, value: MediaBankAccount) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.holder)
        output.encodeStringElement(descriptor, 1, value.iban)
        // A null bic equals the constructor default, so it is left out unless the encoder is
        // configured to write defaults, while a non-null bic is always written.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.bic != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.bic)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.status)
        }
        output.endStructure(descriptor)
    }

    /**
     * The nullable wrappers make the descriptor report bic and status as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            String.serializer(),
            String.serializer().nullable,
            String.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): MediaBankAccount {
        // The bits are holder 1, iban 2, bic 4 and status 8. Only the low two bits are checked
        // below, so input with just holder and iban gives 3 and passes, while iban alone gives 2
        // and fails.
        var seen1 = 0
        var holder: String? = null
        var iban: String? = null
        var bic: String? = null
        var status: String? = null
        val input = decoder.beginStructure(this.descriptor)
        var index = -1
        loop@ while (true) {
            index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    holder = input.decodeStringElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    iban = input.decodeStringElement(descriptor, 1)
                    seen1 = seen1 or 2
                }
                2 -> {
                    bic = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), bic)
                    seen1 = seen1 or 4
                }
                3 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), status)
                    seen1 = seen1 or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // holder and iban are required
        if (0b11 != (seen1 and 0b11)) {
            throwMissingFieldException(seen1, 0b11, descriptor)
        }
        // If their keys were absent, bic and status are still null here, which matches the
        // constructor defaults.
        return MediaBankAccount(
            holder = holder!!,
            iban = iban!!,
            bic = bic,
            status = status,
        )
    }
}
