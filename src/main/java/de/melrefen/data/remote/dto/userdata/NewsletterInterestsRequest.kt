package de.melrefen.data.remote.dto.userdata

import com.google.gson.annotations.SerializedName

/**
 * Request body carrying the user's newsletter interest preferences.
 */
class NewsletterInterestsRequest(
        @SerializedName("has_media_newsletter_interests")
        private val hasMediaNewsletterInterests: Boolean,

        @SerializedName("has_fashion_newsletter_interests")
        private val hasFashionNewsletterInterests: Boolean
)
