/*
 * Holds a customer's PayPal email, serialized under the key "email".
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CustomerPaypalAccount(@SerialName("email") val email: String) {
    companion object
}
