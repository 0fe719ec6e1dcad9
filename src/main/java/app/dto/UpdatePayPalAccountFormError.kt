/*
 * Carries an optional list of message strings under the email key; the companion holds its list
 * serializer, which UpdatePayPalAccountFormErrorSerializer reads at index 0.
 */
package app.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@Serializable(with = UpdatePayPalAccountFormErrorSerializer::class)
data class UpdatePayPalAccountFormError(
    val email: List<String?>? = null
) {
    companion object {
        val childSerializers: Array<KSerializer<List<String?>>> =
            arrayOf(ListSerializer(String.serializer().nullable))
    }
}
