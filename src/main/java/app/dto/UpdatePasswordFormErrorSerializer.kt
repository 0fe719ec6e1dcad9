/*
 * Converts UpdatePasswordFormError to and from kotlinx.serialization formats using two nullable
 * list elements: old_password at index 0 and password at index 1. Element serializers come from
 * the data class's companion array, so serialize, deserialize and childSerializers stay consistent
 * only while that array keeps the descriptor's order. Null lists are left out unless the format
 * asks for defaults, and absent keys decode to null.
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

object UpdatePasswordFormErrorSerializer :
    GeneratedSerializer<UpdatePasswordFormError> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "de.melrefen.model.UpdatePasswordFormError",
            this,
            2
        ).apply {
            addElement("old_password", true)
            addElement("password", true)
        }

    /**
     * Example: UpdatePasswordFormError(newPassword = listOf("too short")) with defaults omitted
     * writes only the password key, holding that one-element list.
     */
    override fun serialize(encoder: Encoder, value: UpdatePasswordFormError) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        with(UpdatePasswordFormError.Companion) {
            if (output.shouldEncodeElementDefault(descriptor, 0) ||
                value.oldPassword != null
            ) {
                output.encodeNullableSerializableElement(
                    descriptor, 0,
                    UpdatePasswordFormError.childSerializers[0],
                    value.oldPassword
                )
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) ||
                value.newPassword != null
            ) {
                output.encodeNullableSerializableElement(
                    descriptor, 1,
                    UpdatePasswordFormError.childSerializers[1],
                    value.newPassword
                )
            }
        }
        output.endStructure(descriptor)
    }

    /**
     * The companion serializers are for non-null lists, so .nullable is added here to describe
     * elements that may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            UpdatePasswordFormError.childSerializers[0].nullable,
            UpdatePasswordFormError.childSerializers[1].nullable
        )

    override fun deserialize(decoder: Decoder): UpdatePasswordFormError {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // Fetched once so both branches index the same array that serialize uses.
        val childSerializers = UpdatePasswordFormError.childSerializers

        var proxyOldPassword: List<String?>? = null
        var proxyNewPassword: List<String?>? = null
        var sc = true
        while (sc) {
            // Stops at -1, and any index other than 0 or 1 throws UnknownFieldException; a key
            // missing from the input keeps its null starting value.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> sc = false
                0 -> {
                    proxyOldPassword = input.decodeNullableSerializableElement(
                        descriptor, 0,
                        childSerializers[0], proxyOldPassword
                    )
                }
                1 -> {
                    proxyNewPassword = input.decodeNullableSerializableElement(
                        descriptor, 1,
                        childSerializers[1], proxyNewPassword
                    )
                }

                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The old password list comes first, matching the constructor order.
        return UpdatePasswordFormError(
            proxyOldPassword,
            proxyNewPassword
        )
    }
}
