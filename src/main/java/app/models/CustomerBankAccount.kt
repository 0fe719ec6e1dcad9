/*
 * Customer bank account model serialized under the keys holder, iban and bic.
 */
package app.models

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerBankAccount(
    @SerialName(value = "holder") val holder: String,
    @SerialName(value = "iban") val iban: String,
    @Required @SerialName(value = "bic") val bic: String? = null
) {
    companion object
}
