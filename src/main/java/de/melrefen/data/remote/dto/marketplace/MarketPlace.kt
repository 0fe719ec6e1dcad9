/*
 * Defines the per-country contract for marketplace settings. Subclasses return a country code,
 * marketplace name, cookie, currency, postal-code pattern, contact details, tracking tokens and
 * static page links. Shared literals sit in two places: protected instance values that subclasses
 * pick from, and companion constants usable without an instance, such as the base URLs, cookie
 * pairs and postal patterns. The link templates take a static-pages base and a marketplace name,
 * which subclasses fill in. The property forms near the end read straight through to the abstract
 * getters, and getCountryZIP maps a country code to a postal pattern.
 */
package de.melrefen.data.remote.dto.marketplace

abstract class MarketPlace {

    protected val ZENLOOP_SURVEY_CODE_AT = "YOUR_ADJUST_APP_TOKEN_AT"
    abstract fun getZenloopSurveyCode(): String?

    abstract fun getCountryCode(): String?
    abstract fun getMarketplaceName(): String?
    abstract fun getMelrefenBaseUrl(): String?

    abstract fun getMarketPlaceCookie(): String?

    protected val UK_MEDIMOPS = "www.secondhand-shop.example"
    protected val FR_MEDIMOPS = "www.secondhand-shop-fr.example"
    protected val DE_MEDIMOPS = "www.secondhand-shop.example"
    protected val AT_MEDIMOPS = "www.secondhand-shop.example"

    /**
     * Subclasses return one of the host values above; these carry no scheme, unlike the companion
     * base URLs, and the UK, DE and AT values are identical.
     */
    abstract fun getMedimopURL(): String

    protected val UK_SUBJECT = "Contact message to resale-uk.example"
    protected val FR_SUBJECT = "Message à resale-fr.example"
    protected val DE_SUBJECT = "Kontaktnachricht an resale-de.example"

    protected val UK_CONTACT_MAIL = "contact@resale.example"
    protected val FR_CONTACT_MAIL = "contact@resale.example"
    protected val DE_CONTACT_MAIL = "kontakt@resale-de.example"
    protected val AT_CONTACT_MAIL = "kontakt@resale-at.example"

    abstract fun getContactMail(): String
    abstract fun getMailSubject(): String
    protected val IMPRINT_CONST = "%s/%s/imprint-android/"
    protected val BARCODE_HELP_CONST = "%s/%s/barcode-help/"
    protected val SHIPPING_HELP_CONST = "%s/%s/shipping-help/"
    protected val PRIVACY_CONST = "%s/%s/privacy-android-new/"
    protected val TERM_OF_USE_CONST = "%s/%s/terms-of-use/"
    protected val TERM_OF_PURCHASE_CONST = "%s/%s/terms-of-purchase/"
    /**
     * Takes the same two arguments as the other templates, with the longer path segment that
     * FR_TERMS_OF_PURCHASE_PAGE_PATH also holds.
     */
    protected val TERM_OF_PURCHASE_CONST_FR = "%s/%s/conditions-melrefen-concernant-letat-des-articles/"
    protected val HELP_CONST = "%s/%s/help/"
    protected val AGB_CONST = "%s/%s/agb/"
    protected val LEARN_MORE_CONST = "%s/%s/login-info-media/"

    abstract fun getImprint(): String
    abstract fun getBarcodeHelp(): String
    abstract fun getShippingHelp(): String
    abstract fun getPrivacy(): String
    abstract fun getTermOfUse(): String
    abstract fun getTermOfPurchase(): String
    abstract fun getHelp(): String
    abstract fun getAgb(): String
    abstract fun getLearnMoreLink(): String

    abstract fun getDonationLandingPageUrl(): String?

    abstract fun getTutorial(): String?

    abstract fun getAdjustEventMap(): HashMap<String, String>

    abstract fun getSubject(): String

    //###############################PROMO_PAGE#######################################
    protected val PROMO_UK_URL = "uk/index_uk.html"
    protected val PROMO_AT_URL = "at/index_at.html"
    protected val PROMO_DE_URL = "de/index_de.html"
    protected val PROMO_FR_URL = "fr/index_fr.html"

    /**
     * Implementations return a full URL, while the PROMO_* values above are only the relative
     * country folder and file name.
     */
    abstract fun getPromoPageURL(): String

    protected val ADJUST_TOKEN_AT = "YOUR_ADJUST_APP_TOKEN_AT"
    protected val ADJUST_TOKEN_DE = "YOUR_ADJUST_APP_TOKEN_DE"
    protected val ADJUST_TOKEN_FR = "YOUR_ADJUST_APP_TOKEN_FR"
    protected val ADJUST_TOKEN_UK = "YOUR_ADJUST_APP_TOKEN_UK"

    abstract fun getAdjustToken(): String

    protected val EURO_ISO_CODE = "EUR"
    protected val GBP_ISO_CODE = "GBP"

    abstract fun getCurrencyISOCode(): String

    /**
     * Returns pattern source text, not a compiled Regex; only the UK pattern carries its own ^ and
     * $ anchors, so whole-input matching for the others depends on how the text is applied.
     */
    abstract fun getPostalCodeRegex(): String
    abstract fun getDateFormat(): String

    abstract fun getNewCustomerStatus(): String
    abstract fun getExistingCustomerStatus(): String

    // Property forms of the getters above, as the Kotlin callers read them.
    val countryCode: String? @JvmName("countryCodeValue") get() = getCountryCode()
    val marketplaceName: String? @JvmName("marketplaceNameValue") get() = getMarketplaceName()
    val marketPlaceCookie: String? @JvmName("marketPlaceCookieValue") get() = getMarketPlaceCookie()
    val melrefenBaseUrl: String? @JvmName("melrefenBaseUrlValue") get() = getMelrefenBaseUrl()
    val contactMail: String @JvmName("contactMailValue") get() = getContactMail()
    val mailSubject: String @JvmName("mailSubjectValue") get() = getMailSubject()
    val imprint: String @JvmName("imprintValue") get() = getImprint()
    val barcodeHelp: String @JvmName("barcodeHelpValue") get() = getBarcodeHelp()
    val privacy: String @JvmName("privacyValue") get() = getPrivacy()
    val help: String @JvmName("helpValue") get() = getHelp()
    val agb: String @JvmName("agbValue") get() = getAgb()
    val learnMoreLink: String @JvmName("learnMoreLinkValue") get() = getLearnMoreLink()
    val adjustEventMap: HashMap<String, String> @JvmName("adjustEventMapValue") get() = getAdjustEventMap()
    val promoPageURL: String @JvmName("promoPageURLValue") get() = getPromoPageURL()
    val currencyISOCode: String @JvmName("currencyISOCodeValue") get() = getCurrencyISOCode()
    val postalCodeRegex: String @JvmName("postalCodeRegexValue") get() = getPostalCodeRegex()
    val dateFormat: String @JvmName("dateFormatValue") get() = getDateFormat()
    val newCustomerStatus: String @JvmName("newCustomerStatusValue") get() = getNewCustomerStatus()
    val existingCustomerStatus: String @JvmName("existingCustomerStatusValue") get() = getExistingCustomerStatus()

    companion object MarketPlaceInfo {

        const val DE_MELREFEN_BASE_URL = "https://www.resale-de.example"
        const val FR_MELREFEN_BASE_URL = "https://www.resale-fr.example"
        const val AT_MELREFEN_BASE_URL = "https://www.resale-at.example"

        /**
         * The value keeps its embedded double quotes, so the cookie reads marketplace="melrefen_uk".
         * The quoted part equals UK_MARKET_PLACE.
         */
        const val UK_MARKET_PLACE_COOKIE_KEY = "marketplace=\"momox_uk\""
        // Each value is a complete name=value cookie pair with the value already in double quotes,
        // so it can be sent as is.
        const val FR_MARKET_PLACE_COOKIE_KEY = "marketplace=\"momox_fr\""
        const val DE_MARKET_PLACE_COOKIE_KEY = "marketplace=\"momox_de\""
        const val AT_MARKET_PLACE_COOKIE_KEY = "marketplace=\"momox_at\""

        // Two UK codes exist: UKMarketPlace reports "uk", while getCountryZIP recognises only "gb"
        // for the UK postal pattern.
        const val UK_COUNTRY_CODE = "uk"
        const val GB_COUNTRY_CODE = "gb"
        const val FR_COUNTRY_CODE = "fr"
        const val DE_COUNTRY_CODE = "de"
        const val AT_COUNTRY_CODE = "at"

        const val UK_MARKET_PLACE = "melrefen_uk"
        const val FR_MARKET_PLACE = "melrefen_fr"
        const val DE_MARKET_PLACE = "melrefen_de"
        const val AT_MARKET_PLACE = "melrefen_at"

        // Trace "SW1A 1AA": S is the leading letter, "W1A" fits the third alternative (optional
        // letter, digit, letter), and the space is optional. Then come the digit 1 and "AA" from
        // the final class, which leaves out C, I, K, M, O and V. Only uppercase letters match.
        const val UK_POSTAL_CODE = "^([A-Z](([0-9][0-9]?)|([A-Z][0-9][0-9]?)|([A-Z]?[0-9][A-Z])) ?[0-9][ABD-HJLNP-UW-Z]{2})$"

        // "75001" and "75 001" both fit: five digits with an optional single space after the first
        // two.
        const val FR_POSTAL_CODE = "\\d{2}[ ]?\\d{3}"
        const val DE_POSTAL_CODE = "\\d{5}"
        const val AT_POSTAL_CODE = "\\d{4}"
        // This pattern is private and is reached only through the "be" branch of getCountryZIP.
        private const val BE_POSTAL_CODE = "\\d{4}"

        /**
         * Zenloop survey codes.
         */
        const val ZENLOOP_DE_SURVEY_CODE = "Tm1NMk1XTXhZVFV0WXpjek9TMDBORGxqTFdKalptSXROekZtWm1FeU9EWm1PVEJs"
        const val ZENLOOP_AT_SURVEY_CODE = "TldNM1pqZzBaak10TXpnNE1pMDBZMkl6TFRreU5UTXRNMlJqT0RBNU1qTm1Nemhr"
        const val ZENLOOP_FR_SURVEY_CODE = "WlRVNU9EUTBOR010TnpjM01DMDBZelF6TFdJMVpEa3RaRGs1TVRVd04ySXpPVE5s"

        const val DE_DONATION_LANDING_PAGE_PATH = "/gemeinsam-spenden"
        const val FR_DONATION_LANDING_PAGE_PATH = "/dons-projets-durables"
        const val AT_DONATION_LANDING_PAGE_PATH = "/gemeinsam-spenden"

        // These paths start and end with a slash, unlike the donation paths, which have no
        // trailing slash.
        const val FR_TERMS_OF_PURCHASE_PAGE_PATH = "/conditions-melrefen-concernant-letat-des-articles/"
        const val FR_TUTORIAL_PAGE_PATH = "/comment-ca-marche/"

        /**
         * If we don't know we just return nothing
         */
        fun getCountryZIP(countryCode: String): String {
            // Matching is exact and case-sensitive: "de" gives DE_POSTAL_CODE and "gb" gives the
            // UK pattern, while "uk" or "DE" fall to the else branch.
            return when (countryCode) {
                DE_COUNTRY_CODE -> DE_POSTAL_CODE
                FR_COUNTRY_CODE -> FR_POSTAL_CODE
                GB_COUNTRY_CODE -> UK_POSTAL_CODE
                AT_COUNTRY_CODE -> AT_POSTAL_CODE
                "be" -> BE_POSTAL_CODE

                else -> ""
            }
        }

    }

}
