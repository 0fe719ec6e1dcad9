/*
 * Supplies the German marketplace's fixed settings through the MarketPlace type, in the same shape
 * as the French settings. Every static page link, including the term of purchase, is formatted
 * from the stored static pages URL at call time. The donation link, by contrast, is joined to the
 * base URL once at construction. No tutorial link exists here, so getTutorial returns null.
 */
package de.melrefen.data.remote.dto.marketplace

import de.melrefen.data.remote.MelrefenPreferences

/**
 * German marketplace settings. Its static page links take the "melrefen_de" marketplace name.
 */
class GermanMarketPlace : MarketPlace() {
    /**
     * The field is nullable so that getTutorial can return null, and callers must handle that
     * case.
     */
    private val tutorial: String? = null
    private val zenloopSurveyCode = "Tm1NMk1XTXhZVFV0WXpjek9TMDBORGxqTFdKalptSXROekZtWm1FeU9EWm1PVEJs"
    /**
     * This calls the overridden getMelrefenBaseUrl during construction. That works because the
     * override returns a constant.
     */
    private val donationLandingPageUrl = getMelrefenBaseUrl() + "/gemeinsam-spenden"

    override fun getImprint() = String.format(IMPRINT_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getBarcodeHelp() = String.format(BARCODE_HELP_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getShippingHelp() = String.format(SHIPPING_HELP_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getPrivacy() = String.format(PRIVACY_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getTermOfUse() = String.format(TERM_OF_USE_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    /**
     * Formatted from TERM_OF_PURCHASE_CONST with the static pages URL first and melrefen_de
     * second, so it follows that preference, unlike the fixed French term of purchase link.
     */
    override fun getTermOfPurchase() = String.format(TERM_OF_PURCHASE_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getHelp() = String.format(HELP_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getAgb() = String.format(AGB_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getLearnMoreLink() = String.format(LEARN_MORE_CONST, MelrefenPreferences().getStaticPagesUrl(), "melrefen_de")
    override fun getMedimopURL() = DE_MEDIMOPS
    override fun getContactMail() = DE_CONTACT_MAIL
    override fun getMailSubject() = DE_SUBJECT
    override fun getSubject() = DE_SUBJECT
    override fun getAdjustToken() = ADJUST_TOKEN_DE
    override fun getCurrencyISOCode() = EURO_ISO_CODE
    override fun getPromoPageURL() = "https://promo.marketplace.example/$PROMO_DE_URL"
    override fun getZenloopSurveyCode() = zenloopSurveyCode
    override fun getDonationLandingPageUrl() = donationLandingPageUrl
    override fun getTutorial() = tutorial

    /**
     * A new map is built on each call. It holds twelve entries: the eleven French keys plus
     * open_fashion_app.
     */
    override fun getAdjustEventMap(): HashMap<String, String> = with(HashMap<String, String>(5)) {
        put("SCANNING_TOKEN", "72e6we")
        put("MANUAL_INPUT_TOKEN", "883nqi")
        put("PRODUCT_OFFER_TOKEN", "epav1y")
        put("ADD_TO_CART_TOKEN", "lwr31x")
        put("COMPLETE_SALE_TOKEN", "v6rj6x")
        put("COUPON_COSTS", "mq78ol")
        put("SALE_WITHOUT_COUPON", "gbo6c9")
        put("ORDER_ID_EVENT", "dh2xln")
        put("New", "675iq8")
        put("Existing", "rgkwzt")
        put("Consumer_Status", "lftrqg")
        put("open_fashion_app", "3uvgpeb")
        this
    }

    override fun getCountryCode(): String {
        return "de"
    }

    override fun getDateFormat(): String {
        // Gives a two-digit day, month and year, separated by dots.
        return "dd.MM.yy"
    }

    override fun getExistingCustomerStatus() = "SALE_EC_ANDROID"
    /**
     * The cookie carries momox_de, not the melrefen_de name that the formatted links use.
     */
    override fun getMarketPlaceCookie() = "marketplace=\"momox_de\""
    override fun getMarketplaceName() = "melrefen_de"
    override fun getMelrefenBaseUrl() = "https://www.marketplace-de.example"
    override fun getNewCustomerStatus() = "SALE_NC_ANDROID"
    /**
     * Accepts exactly five digits with no space inside, unlike the French pattern.
     */
    override fun getPostalCodeRegex() = "\\d{5}"
}
