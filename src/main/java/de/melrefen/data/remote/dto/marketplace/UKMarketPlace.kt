/*
 * Supplies the UK values of the marketplace contract. Most getters return shared constants from
 * MarketPlace or literals. The static page links are built on each call from the stored
 * static-pages URL and UK_MARKET_PLACE. No result is cached between calls, and the tracking event
 * map is rebuilt every time it is requested.
 */
package de.melrefen.data.remote.dto.marketplace

import de.melrefen.data.remote.MelrefenPreferences

/**
 * UK settings: country code "uk", GBP currency, and page links built under "melrefen_uk".
 */
class UKMarketPlace : MarketPlace() {

    /**
     * Both start as null and are handed back unchanged by getDonationLandingPageUrl and
     * getTutorial, so callers must allow for null.
     */
    private var donationLandingPageUrl: String? = null
    private var tutorial: String? = null

    /**
     * Returns the same text as getMailSubject below.
     */
    override fun getSubject() = UK_SUBJECT

    override fun getZenloopSurveyCode() = ""

    /**
     * Reports "uk", although MarketPlace.getCountryZIP keys the UK postal pattern on "gb".
     */
    override fun getCountryCode() = UK_COUNTRY_CODE


    override fun getMarketplaceName() = UK_MARKET_PLACE

    override fun getMelrefenBaseUrl() = "https://www.resale-uk.example"

    override fun getMarketPlaceCookie() = UK_MARKET_PLACE_COOKIE_KEY

    override fun getMedimopURL() = UK_MEDIMOPS

    override fun getContactMail() = UK_CONTACT_MAIL

    override fun getMailSubject() = UK_SUBJECT

    override fun getImprint(): String {
        // A new MelrefenPreferences is created on every call, so the link always reflects the current
        // static-pages URL and is never cached.
        return String.format(
            IMPRINT_CONST,
            MelrefenPreferences().getStaticPagesUrl(),
            UK_MARKET_PLACE
        )
    }

    override fun getBarcodeHelp(): String {
        return String.format(
                BARCODE_HELP_CONST,
                MelrefenPreferences().getStaticPagesUrl(),
                UK_MARKET_PLACE
        )
    }

    override fun getShippingHelp(): String {
        return String.format(
                SHIPPING_HELP_CONST,
                MelrefenPreferences().getStaticPagesUrl(),
                UK_MARKET_PLACE
        )
    }

    override fun getPrivacy(): String {
        return String.format(
                PRIVACY_CONST,
            MelrefenPreferences().getStaticPagesUrl(),
            UK_MARKET_PLACE
        )
    }

    override fun getTermOfUse(): String {
        return String.format(
                TERM_OF_USE_CONST,
                MelrefenPreferences().getStaticPagesUrl(),
                UK_MARKET_PLACE
        )
    }

    /**
     * Uses the general terms-of-purchase template, so the path ends in /terms-of-purchase/ under
     * melrefen_uk.
     */
    override fun getTermOfPurchase(): String {
        return String.format(
                TERM_OF_PURCHASE_CONST,
            MelrefenPreferences().getStaticPagesUrl(),
            UK_MARKET_PLACE
        )
    }

    override fun getHelp(): String {
        return String.format(
                HELP_CONST,
            MelrefenPreferences().getStaticPagesUrl(),
            UK_MARKET_PLACE
        )
    }

    override fun getAgb(): String {
        return String.format(
                AGB_CONST,
            MelrefenPreferences().getStaticPagesUrl(),
            UK_MARKET_PLACE
        )
    }

    override fun getLearnMoreLink(): String {

        return String.format(
                LEARN_MORE_CONST,
            MelrefenPreferences().getStaticPagesUrl(),
            UK_MARKET_PLACE
        )
    }

    override fun getDonationLandingPageUrl() =
         donationLandingPageUrl

    override fun getTutorial() = tutorial
    /**
     * A new map is built on every call, so a caller that changes it affects no other caller. The
     * capacity of 5 is only a starting size, and the map grows to hold all eleven entries.
     */
    override fun getAdjustEventMap(): HashMap<String, String> {
        return HashMap<String, String>(5).apply {
            put("SCANNING_TOKEN", "8ezphp")
            put("MANUAL_INPUT_TOKEN", "sbcdq3")
            put("PRODUCT_OFFER_TOKEN", "xv0r8k")
            put("ADD_TO_CART_TOKEN", "kge3hf")
            put("COMPLETE_SALE_TOKEN", "o5e7yw")
            put("COUPON_COSTS", "12ty46")
            put("SALE_WITHOUT_COUPON", "sz2hmm")
            put("ORDER_ID_EVENT", "cdsscl")

            // Keys here are the words "New" and "Existing" rather than *_TOKEN names, so lookups
            // must use those exact, case-sensitive strings.
            put("New", "vn45cc")
            put("Existing", "xywm1a")
            put("Consumer_Status", "")
        }
    }

    override fun getPromoPageURL() = "https://promo.resale.example/" + PROMO_UK_URL

    override fun getAdjustToken() = ADJUST_TOKEN_UK

    override fun getCurrencyISOCode() = GBP_ISO_CODE

    /**
     * This is the anchored UK pattern, the same one getCountryZIP returns for "gb".
     */
    override fun getPostalCodeRegex() = UK_POSTAL_CODE

    /**
     * A date-format pattern string: two-digit day, month and year, separated by dots.
     */
    override fun getDateFormat() = "dd.MM.yy"

    /**
     * Fixed status strings for the two customer states; these getters also back the
     * newCustomerStatus and existingCustomerStatus properties.
     */
    override fun getNewCustomerStatus() =  "SALE_NC_ANDROID"
    override fun getExistingCustomerStatus() =  "SALE_EC_ANDROID"

}
