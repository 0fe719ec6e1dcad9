package de.melrefen.data.remote.dto.registration

import com.google.gson.annotations.SerializedName
import de.melrefen.data.remote.dto.userdata.NewsletterStatus

/**
 * The account created by the registration. id is read as text and converted by the callers.
 */
data class RegistrationResponse(
    @SerializedName("id") var id: String? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("newsletter_subscription") var newsletterSubscription: NewsletterStatus? = null
)
