/*
 * Supplies the French marketplace's fixed settings to code that works against the MarketPlace
 * type, covering site links, tracking tokens, currency, date and postal code formats, and
 * identifiers. Its links come in two kinds. Some are formatted from a shared pattern on each call.
 * Others are joined to the French base URL once, when the object is built. Only those prebuilt
 * links and a survey code are stored, so the getters can be called in any order.
 */
package de.melrefen.data.remote.dto.marketplace

import de.melrefen.data.remote.MelrefenPreferences

/**
 * French marketplace settings. Most static page links are built from the shared static pages URL
 * and the "melrefen_fr" marketplace name, so they follow that preference at call time.
 */
class FrenchMarketPlace : MarketPlace() {
    /**
     * This link is joined to the base URL during construction rather than formatted from
     * TERM_OF_PURCHASE_CONST, so it ignores the static pages preference and stays fixed for the
     * object's life. That works because the getMelrefenBaseUrl override returns a constant.
     */
    private val termOfPurchase: String = getMelrefenBaseUrl() + "/conditions-melrefen-concernant-letat-des-articles/"
    private val zenloopSurveyCode = "WlRVNU9EUTBOR010TnpjM01DMDBZelF6TFdJMVpEa3RaRGs1TVRVd04ySXpPVE5s"
    private val donationLandingPageUrl = getMelrefenBaseUrl() + "/dons-projets-durables"
    private val tutorial: String = getMelrefenBaseUrl() + "/comment-ca-marche/"

    /**
     * A new MelrefenPreferences is read on every call, so a changed static pages URL shows up without
     * recreating this object.
     */
    override fun getImprint() = String.format(IMPRINT_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getBarcodeHelp() = String.format(BARCODE_HELP_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getShippingHelp() = String.format(SHIPPING_HELP_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getPrivacy() = String.format(PRIVACY_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getTermOfUse() = String.format(TERM_OF_USE_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getTermOfPurchase() = termOfPurchase
    override fun getHelp() = String.format(HELP_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getAgb() = String.format(AGB_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getLearnMoreLink() = String.format(LEARN_MORE_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_fr")
    override fun getMedimopURL() = FR_MEDIMOPS
    override fun getContactMail() = FR_CONTACT_MAIL
    override fun getMailSubject() = FR_SUBJECT
    override fun getSubject() = FR_SUBJECT
    override fun getAdjustToken() = ADJUST_TOKEN_FR
    override fun getCurrencyISOCode() = EURO_ISO_CODE
    /**
     * The host is written inline and only the PROMO_FR_URL path is appended, so this link also
     * ignores the static pages preference.
     */
    override fun getPromoPageURL() = "https://promo.marketplace.example/$PROMO_FR_URL"
    override fun getZenloopSurveyCode() = zenloopSurveyCode
    override fun getDonationLandingPageUrl() = donationLandingPageUrl
    override fun getTutorial() = tutorial

    /**
     * A new map is built and returned on each call, so a caller that edits it leaves later results
     * unchanged. The 5 is only a starting capacity, and the map grows to hold all eleven entries.
     */
    override fun getAdjustEventMap(): HashMap<String, String> = with(HashMap<String, String>(5)) {
        put("SCANNING_TOKEN", "y9td8q")
        put("MANUAL_INPUT_TOKEN", "rd89sv")
        put("PRODUCT_OFFER_TOKEN", "n0ddng")
        put("ADD_TO_CART_TOKEN", "ejbgfz")
        put("COMPLETE_SALE_TOKEN", "5k9eli")
        put("COUPON_COSTS", "4yuvji")
        put("SALE_WITHOUT_COUPON", "priygd")
        put("ORDER_ID_EVENT", "w7ywzw")
        put("New", "lxtfvc")
        put("Existing", "2y03m3")
        put("Consumer_Status", "5dt9fs")
        this
    }

    override fun getCountryCode(): String {
        return "fr"
    }

    /**
     * Gives a two-digit day, month and year, separated by slashes and in that order.
     */
    override fun getDateFormat(): String {
        return "dd/MM/yy"
    }

    override fun getExistingCustomerStatus() = "RACHAT_ACL_ANDROID"
    /**
     * The quotes around melrefen_fr are part of the cookie value.
     */
    override fun getMarketPlaceCookie() = "marketplace=\"momox_fr\""
    /**
     * The formatted links above insert this name, while the cookie value carries momox_fr instead.
     */
    override fun getMarketplaceName() = "melrefen_fr"
    override fun getMelrefenBaseUrl() = "https://www.marketplace-fr.example"
    override fun getNewCustomerStatus() = "RACHAT_NCL_ANDROID"
    /**
     * Matches two digits, an optional single space, then three digits, so both 12345 and 12 345
     * fit.
     */
    override fun getPostalCodeRegex() = "\\d{2}[ ]?\\d{3}"
}
