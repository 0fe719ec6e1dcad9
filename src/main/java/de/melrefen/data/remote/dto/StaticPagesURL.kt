/*
 * Holds a JSON object of string entries as parsed by Gson, with one nullable property for each
 * hyphenated key. The @SerializedName annotations carry the key mapping, so a Kotlin property can
 * be renamed without changing parsing as long as its annotation keeps the same key.
 */
package de.melrefen.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All 21 properties are mutable, nullable and default to null, so a key missing from the JSON
 * leaves its property null. Gson skips JSON keys that match no annotation. Equality and copy cover
 * every property, as usual for a data class.
 */
data class StaticPagesURL(
    @SerializedName("faq-3")
    var faq3: String? = null,
    @SerializedName("shipping-info")
    var shippingInfo: String? = null,
    @SerializedName("faq-1")
    var faq1: String? = null,
    @SerializedName("price-info-modal")
    var priceInfoModal: String? = null,
    @SerializedName("faq-2")
    var faq2: String? = null,
    @SerializedName("newsletter-unsubscribe-confirmation")
    var newsletterUnsubscribeConfirmation: String? = null,
    @SerializedName("address-data-modal")
    var addressDataModal: String? = null,
    @SerializedName("terms-and-conditions")
    var termsAndConditions: String? = null,
    @SerializedName("your-benefits")
    var yourBenefits: String? = null,
    @SerializedName("pickup-info-modal")
    var pickupInfoModal: String? = null,
    @SerializedName("nps-fallback")
    var npsFallback: String? = null,
    @SerializedName("imprint")
    var imprint: String? = null,
    @SerializedName("buy-conditions")
    var buyConditions: String? = null,
    @SerializedName("free-shipping")
    var freeShipping: String? = null,
    @SerializedName("contact")
    var contact: String? = null,
    @SerializedName("faq")
    var faq: String? = null,
    @SerializedName("media-search-help-modal")
    var mediaSearchHelpModal: String? = null,
    @SerializedName("privacy-policy")
    var privacyPolicy: String? = null,
    @SerializedName("no-offer-reason-modal")
    var noOfferReasonModal: String? = null,
    @SerializedName("faq-5")
    var faq5: String? = null,
    @SerializedName("faq-4")
    var faq4: String? = null
)
