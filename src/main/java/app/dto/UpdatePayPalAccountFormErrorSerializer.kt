/*
 * Converts UpdatePayPalAccountFormError to and from kotlinx.serialization formats as a structure
 * with one nullable list element, email, at index 0. The list serializer comes from the data
 * class's companion, and serialize, deserialize and childSerializers all address it by that index.
 * A null list is left out unless the format asks for defaults, and a missing key decodes back to
 * null.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object UpdatePayPalAccountFormErrorSerializer :
    GeneratedSerializer<UpdatePayPalAccountFormError> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "de.melrefen.model.UpdatePayPalAccountFormError",
            this,
            1
        ).apply {
            addElement("email", true)
        }

    /**
     * With defaults omitted, UpdatePayPalAccountFormError(email = listOf("invalid")) writes one
     * email key, while the no-argument instance writes an empty structure.
     */
    override fun serialize(encoder: Encoder, value: UpdatePayPalAccountFormError) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        with(UpdatePayPalAccountFormError.Companion) {
            if (output.shouldEncodeElementDefault(descriptor, 0) ||
                value.email != null
            ) {
                output.encodeNullableSerializableElement(
                    descriptor, 0,
                    UpdatePayPalAccountFormError.childSerializers[0],
                    value.email
                )
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * .nullable wraps the companion's non-null list serializer so the element type matches the
     * nullable email property.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(UpdatePayPalAccountFormError.childSerializers[0].nullable)

    override fun deserialize(decoder: Decoder): UpdatePayPalAccountFormError {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        val childSerializers = UpdatePayPalAccountFormError.childSerializers

        var proxyEmail: List<String?>? = null
        var sc = true
        while (sc) {
            // Only index 0 is valid: -1 ends the loop and anything else throws
            // UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> sc = false
                0 -> {
                    proxyEmail = input.decodeNullableSerializableElement(
                        descriptor, 0,
                        childSerializers[0], proxyEmail
                    )
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure before the result is built, so the format can finish reading the
        // object.
        input.endStructure(descriptor)
        return UpdatePayPalAccountFormError(
            proxyEmail
        )
    }
}
