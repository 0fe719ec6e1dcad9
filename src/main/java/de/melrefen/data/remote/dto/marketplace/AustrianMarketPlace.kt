/*
 * Supplies the Austrian values for the MarketPlace overrides, as fixed strings, shared constants
 * and links formatted on demand. Each link getter creates a MelrefenPreferences on every call and
 * reads staticPagesUrl at that moment, so a changed stored URL shows up in the next link without
 * rebuilding this object. No state is kept between calls.
 */
package de.melrefen.data.remote.dto.marketplace

import de.melrefen.data.remote.MelrefenPreferences

/**
 * Marketplace settings for Austria: every static page link is built from the stored static pages
 * URL plus the "melrefen_at" marketplace name.
 */
class AustrianMarketPlace : MarketPlace() {

    /**
     * The host has no trailing slash, so paths built on it must start with one.
     */
    override fun getMelrefenBaseUrl(): String {
        return "https://www.melrefen.at"
    }

    override fun getMarketplaceName(): String {
        return "melrefen_at"
    }

    override fun getMarketPlaceCookie(): String {
        return "marketplace=\"momox_at\""
    }

    override fun getMedimopURL(): String {
        return AT_MEDIMOPS
    }

    override fun getLearnMoreLink(): String {
        // Each format call passes the stored URL first and the marketplace name second, so every
        // link constant's placeholders must expect them in that order.
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            LEARN_MORE_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getContactMail(): String {
        return AT_CONTACT_MAIL
    }

    override fun getTermOfPurchase(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            TERM_OF_PURCHASE_CONST,
            melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getHelp(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            HELP_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getAgb(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            AGB_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getTermOfUse(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            TERM_OF_USE_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getPrivacy(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            PRIVACY_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getShippingHelp(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            SHIPPING_HELP_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }


    override fun getBarcodeHelp(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            BARCODE_HELP_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    override fun getImprint(): String {
        val melrefenPreferences = MelrefenPreferences()
        return String.format(
            IMPRINT_CONST, melrefenPreferences.staticPagesUrl,
            "melrefen_at"
        )
    }

    /**
     * Describes four decimal digits, such as 1010; whether longer input is rejected depends on how
     * the caller applies the pattern.
     */
    override fun getPostalCodeRegex(): String {
        return "\\d{4}"
    }

    override fun getCountryCode(): String {
        return "at"
    }

    /**
     * Opaque survey identifier, passed through unchanged.
     */
    override fun getZenloopSurveyCode(): String {
        return "TldNM1pqZzBaak10TXpnNE1pMDBZMkl6TFRreU5UTXRNMlJqT0RBNU1qTm1Nemhr"
    }

    override fun getMailSubject(): String {
        return DE_SUBJECT
    }

    override fun getSubject(): String {
        return DE_SUBJECT
    }

    /**
     * Paired with getExistingCustomerStatus so callers can tell new customers from existing ones.
     */
    override fun getNewCustomerStatus(): String {
        return "SALE_NC_ANDROID"
    }

    override fun getExistingCustomerStatus(): String {
        return "SALE_EC_ANDROID"
    }

    /**
     * Two-digit day, month and year joined by dots.
     */
    override fun getDateFormat(): String {
        return "dd.MM.yy"
    }

    override fun getAdjustToken(): String {
        return ADJUST_TOKEN_AT
    }

    /**
     * A fresh map is built on each call, so a caller that changes it affects no other caller. Keys
     * are exact, case-sensitive strings, including the mixed-case New, Existing and
     * Consumer_Status, and a lookup with any other key yields null.
     */
    override fun getAdjustEventMap(): HashMap<String, String> {
        val adjustTokenMap = HashMap<String, String>(5)
        adjustTokenMap["SCANNING_TOKEN"] = "mr4ibn"
        adjustTokenMap["MANUAL_INPUT_TOKEN"] = "mk4okc"
        adjustTokenMap["PRODUCT_OFFER_TOKEN"] = "mqmbhi"
        adjustTokenMap["ADD_TO_CART_TOKEN"] = "puvo4n"
        adjustTokenMap["COMPLETE_SALE_TOKEN"] = "3t5s0s"
        adjustTokenMap["COUPON_COSTS"] = "rjd6ie"
        adjustTokenMap["SALE_WITHOUT_COUPON"] = "vm3lt5"
        adjustTokenMap["ORDER_ID_EVENT"] = "bcw50f"
        adjustTokenMap["New"] = "d8n5l9"
        adjustTokenMap["Existing"] = "fpw3h5"
        adjustTokenMap["Consumer_Status"] = "50out2"
        adjustTokenMap["open_fashion_app"] = "d3vrsi7"
        return adjustTokenMap
    }

    /**
     * This marketplace has no tutorial link, so callers must handle null.
     */
    override fun getTutorial(): String? {
        return null
    }

    override fun getCurrencyISOCode(): String {
        return EURO_ISO_CODE
    }


    /**
     * The constant is appended right after the trailing slash, so it should carry no leading
     * slash.
     */
    override fun getPromoPageURL(): String {
        return "https://promo.melrefen.com/" + PROMO_AT_URL
    }

    /**
     * Appends the fixed donation path to melrefenBaseUrl, which is read when the call runs.
     */
    override fun getDonationLandingPageUrl(): String {
        return "$melrefenBaseUrl/gemeinsam-spenden"
    }


}
