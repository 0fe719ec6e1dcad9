/*
 * Holds the account data returned at login, with Gson mapping each snake_case JSON key to its
 * Kotlin property through @SerializedName.
 */
package de.melrefen.data.remote.dto.login

import com.google.gson.annotations.SerializedName
import de.melrefen.data.remote.dto.userdata.NewsletterStatus

/**
 * Most fields are mutable and have defaults; newsletterSubscription is the only val and the only
 * one without a default, so code that builds this directly must pass it.
 */
data class LoginResponse(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("email") var email: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("language") var language: String? = null,
    @SerializedName("gender") var gender: String? = null,
    @SerializedName("order_count") var orderCount: Int? = null,
    @SerializedName("email_status") var emailStatus: String? = null,
    @SerializedName("newsletter_subscription") val newsletterSubscription :NewsletterStatus,
    @SerializedName("is_terms_and_conditions_consent_needed") var isConsentNeeded: Boolean? = false,
    @SerializedName("marketplace") var marketPlace: String? = null,
    @SerializedName("is_established_customer") var is_established_customer:Boolean = false
)
