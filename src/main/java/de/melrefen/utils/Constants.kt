/*
 * Gathers the app's shared compile-time values: integer IDs for list items and activity results,
 * string keys for bundles, intents and preferences, date and number patterns, validation regular
 * expressions, and per-country store addresses and package names. Nearly every member is a const
 * val, so each use is inlined and callers must be rebuilt after a change. Some entries share a
 * value, so code that dispatches on these values cannot tell such pairs apart.
 */
package de.melrefen.utils

object Constants {
    /**
     * Gives the full weekday name, a two-digit day with a dot, the full month name and a
     * four-digit year. The names come out in the locale the formatter is built with.
     */
    const val APP_PICKUP_DATE_PATTERN = "EEEE, dd. MMMM yyyy"

    const val ORDER_ITEM_ID = 2

    const val LOADER_ITEM_ID = 3

    /**
     * Shares 3 with LOADER_ITEM_ID, as ARTICALES_INFO_ID and ARROW_ITEM_ID share 1 and
     * ORDER_ITEM_ID and BONUS_CODE_ID share 2. A when over such values takes the first matching
     * branch.
     */
    const val TOTAL_PRICE_ID = 3

    const val TITLE_SHIPPING_ID = 4

    const val SHIPPING_PROVIDER_INFO_ID = 5

    const val TITLE_ADDRESS_ID = 6

    const val ADDRESS_INFO_ID = 7

    const val TITLE_BANK_DATA_ID = 8

    const val BANK_DATA_INFO_ID = 9

    const val TITLE_ARTICLES_ID = 10

    const val ARTICALES_ID = 11

    const val ARTICALES_INFO_ID = 1

    const val ARROW_ITEM_ID = 1

    const val TERMS_AND_CONDATIONS_ID = 12

    const val TOP_ARTICLE_ID = 14

    /**
     * IDs 31 to 41 leave 34 and 38 to SHIPPING_LABEL_ID and ACCEPTED_VALUE_ID further down, so a
     * new ID must be checked against the whole object.
     */
    const val TTTLE_ID = 31

    const val ORDER_INFO_ID = 32

    const val PAYMENT_ID = 33

    const val LABEL_INFO_ID = 35

    const val ARTICLE_ID = 36

    const val EMAIL_INFO_ID = 37

    const val UPDATE_RETURN_DECISION_ID = 39

    const val UPDATE_PAYMENT_DECISION_ID = 40

    const val UPDATE_BANK_ID = 41

    const val ORDER_LIST_KEY = "order_list_key"

    /**
     * Germany, Austria and the UK share this form with dots and two digits each for day, month and
     * year; only France uses slashes.
     */
    const val DATE_FORMAT_DE = "dd.MM.yy"

    const val DATE_FORMAT_AT = "dd.MM.yy"

    const val DATE_FORMAT_UK = "dd.MM.yy"

    const val DATE_FORMAT_FR = "dd/MM/yy"

    const val DATE_PICKER = "DATE_PICKER"

    const val SOLVE_MATE_URL = "https://expert.solvemate.com/modal/SOLVEMATE_MODAL_ID"

    const val AUSTRIA_CODE = "at"

    const val GERMANY_CODE = "de"

    const val UNITED_KINGDOM_CODE = "gb"

    const val FRENCH_CODE = "fr"

    const val BELGIUM_CODE = "be"

    /**
     * Only the start is anchored. matches() demands exactly eight characters, while find() accepts
     * any input that begins with eight of them.
     */
    const val ACCOUNT_NUMBER_REGEX = "^[a-z,A-Z,0-9]{8}"

    /**
     * Anchored at both ends, so the input must be six digits and nothing else.
     */
    const val SORT_CODE_REGEX = "^[0-9]{6}$"

    /**
     * The shortest full match is 2 letters + 2 digits + 4 alphanumerics + 7 digits = 15
     * characters. The trailing group adds up to 16 more, so matches() accepts at most 31.
     */
    const val IBAN_REGEX = "^[a-zA-Z]{2}[0-9]{2}[a-zA-Z0-9]{4}[0-9]{7}([a-zA-Z0-9]?){0,16}"

    /**
     * Unanchored, so a caller using find() rather than matches() also accepts longer strings
     * containing this run; a full Austrian match is 20 characters.
     */
    const val IBAN_AT_REGEX = "AT[0-9]{18}"

    const val IBAN_DE_REGEX = "DE[0-9]{20}"

    /**
     * "FR" plus 25 alphanumerics gives 27 characters, so letters are allowed where the Austrian
     * and German patterns take digits only.
     */
    const val IBAN_FR_REGEX = "FR[a-zA-Z0-9]{25}"

    const val BANK_STATUS_VALID = "valid"

    const val BANK_STATUS_INVALID = "invalid"

    const val ORDER_KEY = "order_key"

    const val USER_DATA_EMAIL = "user_data_email"

    const val USER_DATA_NAME = "user_data_name"

    const val USER_DATA_ADDRESS = "user_data_address"

    const val LOGIN_SCENARIO_KEY = "LOGIN_SCENARIO"

    /**
     * Holds "at", the same string as AUSTRIA_CODE, so both keys land on one entry in a shared
     * bundle or map.
     */
    const val REGISTRATION_DATA_KEY = "at"

    const val REGISTRATION_SCENARIO_KEY = "REGISTRATION_SCENARIO"

    const val PUSH_KEY_VOUCHER = "v"

    const val PUSH_KEY_MULTI_VOUCHER = "mv"

    const val TOKEN = "token"

    /**
     * Letters must be lower case, so capitals fail unless the caller lower-cases the input or
     * matches case-insensitively. The last label needs two or more letters.
     */
    const val VALID_EMAIL_ADDRESS_REGEX = "^[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,}$"

    /**
     * Four lookaheads require a digit, a lower-case letter, an upper-case letter and one symbol
     * from the bracketed set, and then 8 to 64 characters of anything are taken. The end is
     * unanchored, so the cap of 64 holds only under matches(). "Abcdef1!" passes because its eight
     * characters meet all four lookaheads.
     */
    const val VALID_PASSWORD_REGEX =
        "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[\\.\\+\\*\\(\\)\\[\\]\\-\\$\\|_@#$%!\"§&/=\\?~':,;€°\\^<>{}`´]).{8,64}"

    const val ENABLE_COUNTRY_SELECTION = "ENABLE_COUNTRY_SELECTION"

    const val USER_PASSWORD = "********"

    /**
     * String.format throws when given fewer than three arguments and prints a null argument as
     * "null".
     */
    const val USER_NAME_FORMAT = "%s %s %s"

    const val USER_ADDRESS_FORMAT = "%s %s"

    const val DELETE_ALL_DIALOG_TAG = "deleteAll"

    const val PRODUCT_INFO_DIALOG_TAG = "product"

    const val RATE_APP_DIALOG_TAG = "rateApp"

    const val FORGET_PASSWORD_DIALOG_TAG = "forget_password"

    const val APP_RATE_COUNTER = "RateCounter"

    const val SP_FILE_NAME = "appRatePreferences"

    const val SP_USER_DATA = "userDataPreferences"

    const val SP_SHIPPING_DETAILS = "shippingDetailsPreferences"

    const val SP_ZENLOOP_USERS = "zenloopUsersPreferences"

    const val SP_ZENLOOP_USERS_MAP = "zenloopUsersMapPreferences"

    const val DE_APP_URL_URI = "https://play.google.com/store/apps/details?id=de.melrefen"

    const val DE_APP_MARKET_URI = "market://details?id=de.melrefen"

    const val AT_APP_URL_URI = "https://play.google.com/store/apps/details?id=at.melrefen"

    const val AT_APP_MARKET_URI = "market://details?id=at.melrefen"

    const val UK_APP_URL_URI = "https://play.google.com/store/apps/details?id=uk.melrefen"

    const val UK_APP_MARKET_URI = "market://details?id=uk.melrefen"

    const val FR_APP_URL_URI = "https://play.google.com/store/apps/details?id=fr.melrefen"

    const val FR_APP_MARKET_URI = "market://details?id=fr.melrefen"

    const val DE_APP_ID = "de.melrefen"

    const val AT_APP_ID = "at.melrefen"

    const val UK_APP_ID = "uk.melrefen"

    const val FR_APP_ID = "fr.melrefen"

    const val AMAZON_APP_URL_URI = "https://play.google.com/store/apps/details?id=com.melrefen"

    const val AMAZON_APP_MARKET_URI = "market://details?id=com.melrefen"

    private const val AMAZON_APP_ID = "com.melrefen"

    /**
     * Appending an app ID gives its store page: PLAY_STORE_URL + DE_APP_ID equals DE_APP_URL_URI,
     * just as PLAY_STORE_MARKET + DE_APP_ID equals DE_APP_MARKET_URI.
     */
    private const val PLAY_STORE_URL = "https://play.google.com/store/apps/details?id="

    const val PLAY_STORE_MARKET = "market://details?id="

    const val EU_MAX_LENGTH = 40

    const val UK_MAX_LENGTH = 8

    const val MODAL_INFO_TEXT_OPTION_1 = "modal_info_text_option_1"

    const val MODAL_INFO_TEXT_OPTION_2 = "modal_info_text_option_2"

    const val MODAL_INFO_TEXT_OPTION_3 = "modal_info_text_option_3"

    const val MODAL_INFO_TEXT_TOP = "modal_info_text_top"

    const val MODAL_INFO_TEXT_BOTTOM = "modal_info_text_bottom"

    const val RETURN_DECISION_PAGE_TEXT_TOP = "return_decision_page_text_top"

    const val RETURN_DECISION_PAGE_TEXT_OPTION_1 = "return_decision_page_text_option_1"

    const val RETURN_DECISION_PAGE_TEXT_OPTION_2 = "return_decision_page_text_option_2"

    const val RETURN_DECISION_PAGE_TEXT_OPTION_3 = "return_decision_page_text_option_3"

    const val RETURN_DECISION_PAGE_TEXT_BOTTOM = "return_decision_page_text_bottom"

    /**
     * These four screen animations match NUM_PAGES = 4. Screens two and four have UK variants;
     * screens one and three do not.
     */
    const val ANIMATION_SCREEN_ONE_FILE_NAME = "screen-1.json"

    const val ANIMATION_SCREEN_TWO_FILE_NAME = "screen-2.json"

    const val ANIMATION_SCREEN_TWO_FILE_NAME_UK = "screen-2-uk.json"

    const val ANIMATION_SCREEN_THREE_FILE_NAME = "screen-3.json"

    const val ANIMATION_SCREEN_FOUR_FILE_NAME_UK = "screen-4-uk.json"

    const val ANIMATION_SCREEN_FOUR_FILE_NAME = "screen-4.json"

    const val NUM_PAGES = 4

    const val LOGIN_FRAGMENT_KEY = "login"

    const val SCANNER_FRAGMENT_KEY = "scanner"

    const val CART_FRAGMENT_KEY = "cart"

    const val STATIC_PAGE_TITLE_KEY = "static_page_title_key"

    const val STATIC_REDIRECT_USER_TO_MAIN_SCREEN_KEY = "static_redirect_user_to_main_screen_key"

    /**
     * Holds only a format placeholder, and so does STRING_REGEX despite its name.
     */
    const val EMAIL_TARGET = "%s"

    const val PASSWORD_RESET_SEGMENT_DE = "zuruecksetzen"

    const val PASSWORD_RESET_SEGMENT_FR = "reinitialisation"

    const val PASSWORD_RESET_SEGMENT_EN = "reset"

    const val EMAIL_SEGMENT_DE = "email-bestaetigen"

    const val EMAIL_SEGMENT_EN = "confirmation-email"

    const val EMAIL_SEGMENT_FR = "confirm-email"

    const val ORDER_SEGMENT_DE = "verkaeufe"

    const val ORDER_SEGMENT_FR = "ventes"

    const val ORDER_SEGMENT_EN = "orders"

    const val AIRSHIP_KEY = "airship"

    const val AIRSHIP_ACTION = "open_external_url_action"

    /**
     * Quoting makes T and Z literal, so parsing reads no time zone from the text. The formatter's
     * own zone applies unless the caller sets one.
     */
    const val ORDER_CREATION_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss'Z'"

    const val ORDER_DETAILS_DATE_PATTERN = "dd.MM.yyyy"

    const val ORDER_CREATION_DAY_MONTH_PATTERN = "dd MMM"

    const val ERROR_DIALOG_TAG = "ERROR_DIALOG_TAG"

    const val ADDRESS_DATA_KEY = "address_data_key"

    const val BANK_DATA_KEY = "bank_data_key"

    const val URL_KEY = "URL"

    const val HTML_MIME_TYPE = "text/html"

    const val HTML_ENCODING = "UTF-8"

    /**
     * These are activity request codes 20 to 23. START_ACTIVITY_FOR_UPDATE_LOGISTIC_PROVIDER_KEY
     * reuses 23, so both requests return under one code.
     */
    const val START_ACTIVITY_FOR_RESULT_BANK_DATA_KEY = 20

    const val START_ACTIVITY_FOR_RESULT_ADDRESS_KEY = 21

    const val START_ACTIVITY_FOR_RESULT_BONUS_CODE_KEY = 22

    const val START_ACTIVITY_FOR_RESULT_FIX_ADDRESS_KEY = 23

    const val USER_KEY = "user_key"

    const val USER_KEY_EMAIL = "user_key_email"

    const val ISBN_8_LENGTH = 8

    const val ISBN_10_LENGTH = 10

    const val ISBN_12_LENGTH = 12

    const val ISBN_MAX_LENGTH = 13

    const val PREFIX_ISBN = "ISBN"

    const val PREFIX_ISBN_10 = "ISBN-10"

    const val PREFIX_ISBN_13 = "ISBN-13"

    /**
     * Allows an optional "ISBN", "ISBN-10" or "ISBN-13" prefix with an optional colon, followed by
     * a space. The lookahead accepts four shapes: ten digits or X, thirteen characters with three
     * separators, thirteen digits starting 978 or 979, or seventeen characters with four
     * separators. The body then reads digit groups split by optional hyphens or spaces and ends in
     * a digit or X. Nothing is anchored.
     */
    const val ISBN_REGEX =
        "(?:ISBN(?:-1[03])?:? )?(?=[0-9X]{10}|(?=(?:[0-9]+[- ]){3})[- 0-9X]{13}|97[89][0-9]{10}|(?=(?:[0-9]+[- ]){4})[- 0-9]{17})(?:97[89][- ]?)?[0-9]{1,5}[- ]?[0-9]+[- ]?[0-9]+[- ]?[0-9X]"

    const val STRING_REGEX = "%s"

    /**
     * Because it is a const false, any branch guarded only by it never runs until it is changed
     * here.
     */
    const val DEBUG_CAMERA = false

    const val SHOW_MINI_DIALOG_KEY = "SHOW_MINI_DIALOG_KEY"

    const val FOR_RESULT_KEY = "for_result_key"

    const val RC_CAMERA = 122

    const val DEEPLINK_SCREEN = "DEEPLINK_SCREEN"

    const val KEY_ACTION = "KEY_ACTION"

    const val USER_DID_ACTION = "USER_DID_ACTION"

    const val ADJUST_TRUCKER_KEY_WORD = "adjust_tracker"

    const val KEY_CART_INFO = "cart_info"

    const val FULL_PROGRESS_VALUE = 100

    const val CAMERA_X_ENABLED = "camera_x_enabled"

    const val SHIPPING_LABEL_ID = 34

    const val ORDERS_PAGE_SIZE = 7

    const val SPLASH_DELAY = 3000

    const val MAIN_ACTIVITY_DELAY = 40

    const val PLAY_STORE_MARKET_SCHEME = "market"

    const val SERVER_DATE_PATTERN = "yyyy-MM-dd"

    const val KEY_VOUCHER = "voucher"

    const val KEY_ORDER = "order"

    const val USER_DATA = "userData"

    /**
     * "%3D" is an encoded "=", so the referrer decodes to "adjust_tracker=" and any appended text
     * becomes its value. The deep link below writes "=" plainly because it is a direct query
     * parameter.
     */
    const val FASHION_PLAY_STORE =
        "market://details?id=melrefen.fashion&referrer=adjust_tracker%3D"

    const val FASHION_DEEP_LINK = "melrefen-fashion://home?adjust_tracker="

    const val FASHION_APP_PACKAGE = "melrefen.fashion"

    const val KEY_PRODUCT = "product"

    const val KEY_SELECTED_PACKAGE = "package"

    const val KEY_SHOW_BONUS_DIALOG = "key_show_bonus_dialog"

    const val ORDER_CREATION_TIME_PATTERN = "HH:mm"

    const val ORDER_CREATION_YEARS_PATTERN = "yyyy"

    /**
     * Given the values "A", "B" and "C", this produces "A", a line break, then "(B - C)".
     */
    const val ORDER_PICKUP_DATE_FORMAT = "%s\n(%s - %s)"

    const val SHOW_IBAN_SCANNER = "show_iban_scanner"

    const val BONUS_DECISIONS = "bonus"

    const val CASH_DECISION = "money"

    const val HIGHLIGHT_ALPHA: Float = 0.4f

    const val ERROR_UNDEFINED = -1

    /**
     * These codes are not consecutive (6000 to 6002, 6005, 6008, 6013, 6014). ERROR_UNDEFINED, at
     * -1, lies outside them.
     */
    const val VOUCHER_EXPIRED = 6000

    const val VOUCHER_REDEEMED = 6001

    const val VOUCHER_INVALID = 6002

    const val VOUCHER_PREVIOUSLY_REDEEMED = 6005

    const val VOUCHER_MINIMUM_VALUE = 6008

    const val VOUCHER_NEW_CUSTOMER = 6013

    const val VOUCHER_ORDER_COUNT = 6014

    const val UNKNOWN_ITEM = "unknown"

    /**
     * Matches a trailing run made of whitespace, at least one digit, then any digits, letters,
     * slashes or hyphens. Text ending in " 12a" or " 4/2" has that tail matched, but a number that
     * is not at the end gives no match.
     */
    const val HOUSE_NUMBER_REGEX = "\\s[0-9]+[/\\-0-9a-zA-Z]*$"

    const val ZENLOOP_USERS_MAP = "zenloopUsersMap"

    const val ZENLOOP_USERS = "zenloopUsers"

    const val ZENLOOP_OPT_IN = "optIn"

    const val ZENLOOP_NO_OPT_IN = "noOptIn"

    const val ZENLOOP_NEW_CUSTOMER_KEY = "newC"

    const val ZENLOOP_EXISTING_CUSTOMER_KEY = "existingC"

    const val RESULT = "RESULT"

    const val ZENLOOP_RESPONSE_URL =
        "https://api.zenloop.com/web/response/%s/mobile_channel_response"

    const val SHOW_CONSENT_DIALOG_KEY = "show_consent_dialog"

    const val SELF_SHIPPER = "self_shipper"

    const val RESULT_VALUE = "result"

    const val UPDATE_ALL_INVALID_BANK_DATA =
        "order_update_all_invalid_bank_data"

    const val UPDATED_LOGISTIC_PROVIDER_KEY = "Address_Updated"

    const val START_ACTIVITY_FOR_UPDATE_LOGISTIC_PROVIDER_KEY =
        START_ACTIVITY_FOR_RESULT_FIX_ADDRESS_KEY

    const val UPDATE_ORDERS = 999

    const val ACCEPTED_VALUE_ID = 38

    const val PRODUCT_ISBN = "product_isbn"

    const val SHOW_NEWSLETTER_SECTION = "show_newsletter_section"

    const val SCREEN_ORDERS = "sales"

    const val SCREEN_CONTACT = "contact"

    const val SCREEN_PROMO = "promo"

    const val SCREEN_CART = "cart"

    const val SCREEN_ORDER_ISBN = "isbn"

    const val SCREEN_ORDER = "offer-page"

    const val SCREEN_WEB_DE = "www.shop-de.example"

    const val SCREEN_WEB_AT = "www.shop-at.example"

    const val SCREEN_WEB_FR = "www.shop-fr.example"

    const val SCREEN_SCANNER = "scan"

    const val SCREEN_NEWSLETTER = "newsletter"

    const val SCREEN_TERMSOFPURCHASE = "termsofpurchase"

    const val SCREEN_SETTING = "app-settings"

    const val SCREEN_HELP = "help"

    const val SCREEN_TUTORIAL = "tutorial"

    const val SCREEN_KEY = "SCREEN_KEY"

    const val SCREEN_ACCOUNT = "account"

    const val BONUS_CODE_KEY = "bonus_code_key"

    const val BONUS_CODE_ID = 2

    const val SHIPPING_INFO = "ShippingInfo"

    const val SHOW_CHECKOUT_KEY = "show_checkout"

}
