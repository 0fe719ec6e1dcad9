package app.models

import kotlinx.serialization.Serializable

/**
Email confirmation class
@param email Email
*/

@Serializable(with = EmailConfirmationRequestSerializer::class)
data class EmailConfirmationRequest(

    val email: String
) {
    /**
     * Empty companion, kept as an anchor for extension functions.
     */
    companion object {
    }
}
