/*
 * Serializable bank account form errors; holder and IBAN lists default to null when absent.
 */
package app.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.melrefen.model.UpdateBankAccountFormError")
data class UpdateBankAccountFormError(
    val holder: List<String?>? = null,
    val iban: List<String?>? = null
)
