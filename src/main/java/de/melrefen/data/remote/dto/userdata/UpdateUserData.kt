/*
 * Carries profile changes (email, names and gender) plus a newsletter status, serialized by Gson
 * under snake_case keys. Only the newsletter status is non-null.
 */
package de.melrefen.data.remote.dto.userdata

import com.google.gson.annotations.SerializedName

data class UpdateUserData(
    @SerializedName("email")
    var email: String?,

    @SerializedName("first_name")
    var firstName: String?,

    @SerializedName("last_name")
    var lastName: String?,

    @SerializedName("gender")
    var gender: String?,

    @SerializedName("newsletter_subscription")
    val newsletterSubscription: NewsletterStatus
)
