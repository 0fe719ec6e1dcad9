/*
 * Carries lists of message strings for two keys, old_password and password, either of which may be
 * absent; the companion holds the list serializers that UpdatePasswordFormErrorSerializer
 * addresses as indices 0 and 1.
 */
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = UpdatePasswordFormErrorSerializer::class)
data class UpdatePasswordFormError(
    @SerialName("old_password")
    val oldPassword: List<String?>? = null,
    @SerialName("password")
    val newPassword: List<String?>? = null
) {

    companion object {
        val childSerializers: Array<KSerializer<List<String?>>> =
            arrayOf(
                ListSerializer(String.serializer().nullable),
                ListSerializer(String.serializer().nullable)
            )
    }
}
