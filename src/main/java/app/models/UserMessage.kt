/*
 * A message model in which email, subject and message are required, while name, phone and order id
 * default to null.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = UserMessageSerializer::class)
data class UserMessage(
    val email: String,
    val subject: String,
    val message: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val orderId: Int? = null,
)
