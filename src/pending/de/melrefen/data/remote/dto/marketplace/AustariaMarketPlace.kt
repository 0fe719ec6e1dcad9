/*
 * Supplies the Austrian marketplace's values: page links, contact and tracking values, currency,
 * country code and a postal-code pattern. Every link is formatted from a template constant with
 * two arguments, in order. No getter caches anything; each one recomputes or returns a fixed
 * string or constant.
 */
package de.melrefen.data.remote.dto.marketplace

import de.melrefen.data.remote.MelrefenPreferences

/**
 * Austrian marketplace settings; static page links are built from the stored static pages base URL
 * plus the "melrefen_at" marketplace key.
 */
class AustariaMarketPlace : MarketPlace() {

    /**
     * Each link getter creates a new MelrefenPreferences and reads staticPagesUrl at call time. A
     * changed base URL therefore shows up on the next read.
     */
    override val imprint: String
        get() = String.format(
            IMPRINT_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val barcodeHelp: String
        get() = String.format(
            BARCODE_HELP_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val shippingHelp: String
        get() = String.format(
            SHIPPING_HELP_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val privacy: String
        get() = String.format(
            PRIVACY_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val termOfUse: String
        get() = String.format(
            TERM_OF_USE_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val termOfPurchase: String
        get() = String.format(
            TERM_OF_PURCHASE_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val help: String
        get() = String.format(
            HELP_CONST,
            MelrefenPreferences().staticPagesUrl, "melrefen_at"
        )

    override val agb: String
        get() = String.format(
            AGB_CONST, MelrefenPreferences().staticPagesUrl,
            "melrefen_at"
        )

    override val portalURL: String
        get() = AT_MELREFEN

    override val medimopURL: String
        get() = AT_MEDIMOPS

    override val contactMail: String
        get() = AT_CONTACT_MAIL

    /**
     * mailSubject and subject both resolve to DE_SUBJECT.
     */
    override val mailSubject: String
        get() = DE_SUBJECT

    override val subject: String
        get() = DE_SUBJECT

    override val adjustToken: String
        get() = ADJUST_TOKEN_AT

    override val currencyISOCode: String
        get() = EURO_ISO_CODE

    override val promoPageURL: String
        get() = "https://promo.marketplace.example/$PROMO_AT_URL"


    /**
     * A new map is built on every read, so a caller that changes it affects no other caller. The
     * capacity of 5 is only the starting size; the map grows to hold all eleven entries.
     */
    override val adjustEventMap: HashMap<String, String>
        get() {
            val map = HashMap<String, String>(5)
            map["SCANNING_TOKEN"] = "ADJUST_SCANNING_EVENT_TOKEN"
            map["MANUAL_INPUT_TOKEN"] = "ADJUST_MANUAL_INPUT_EVENT_TOKEN"
            map["PRODUCT_OFFER_TOKEN"] = "ADJUST_PRODUCT_OFFER_EVENT_TOKEN"
            map["ADD_TO_CART_TOKEN"] = "ADJUST_ADD_TO_CART_EVENT_TOKEN"
            map["COMPLETE_SALE_TOKEN"] = "ADJUST_COMPLETE_SALE_EVENT_TOKEN"
            map["COUPON_COSTS"] = "ADJUST_COUPON_COSTS_EVENT_TOKEN"
            map["SALE_WITHOUT_COUPON"] = "ADJUST_SALE_WITHOUT_COUPON_EVENT_TOKEN"
            map["ORDER_ID_EVENT"] = "ADJUST_ORDER_ID_EVENT_TOKEN"
            // These three keys use mixed case, unlike the keys above, so lookups must match this
            // exact spelling.
            map["New"] = "ADJUST_NEW_CUSTOMER_EVENT_TOKEN"
            map["Existing"] = "ADJUST_EXISTING_CUSTOMER_EVENT_TOKEN"
            map["Consumer_Status"] = "ADJUST_CONSUMER_STATUS_EVENT_TOKEN"
            return map
        }

    override val countryCode: String
        get() = "at"

    /**
     * Existing customers map to SALE_EC_ANDROID, and new customers map to SALE_NC_ANDROID in
     * newCustomerStatus below.
     */
    override val existingCustomerStatus: String
        get() = "SALE_EC_ANDROID"

    /**
     * The value is quoted inside the cookie, giving marketplace="melrefen_at".
     */
    override val marketPlaceCookie: String
        get() = "marketplace=\"momox_at\""

    override val marketplaceName: String
        get() = "melrefen_at"

    override val newCustomerStatus: String
        get() = "SALE_NC_ANDROID"


    /**
     * The pattern has no ^ or $ anchors. A whole-string match such as String.matches accepts
     * "1010" and rejects "10100".
     */
    override val postalCodeRegex: String
        get() = "\\d{4}"
}
