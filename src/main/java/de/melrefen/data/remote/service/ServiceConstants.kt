/*
 * Holds the path segments and parameter names that the service interfaces join into Retrofit
 * annotations. They must be const because annotation arguments have to be compile-time constants.
 */
package de.melrefen.data.remote.service

object ServiceConstants {
    const val API = "api"
    const val V3 = "v3"
    const val V4 = "v4"
    const val ITEMS = "items"
    const val EAN = "ean"
    const val CART = "cart"
    const val LOGISTIC_PROVIDERS = "logistic_providers"
    const val COUNTRY = "country"
    const val ID ="ID"
    const val INVALID_BANK_ACCOUNT = "invalid_bank_account"
    const val SHIPPING_INFO = "shipping_info"
    const val UPDATE_BANK_ACCOUNT = "update_bank_account"
    const val POSTAL_CODE = "postal_code"
    const val SHIPPING_PROVIDERS = "shipping_Provider"
    const val OFFER = "offer"
    const val ORDERS = "orders"
    const val OFFSET="offset"
    const val LIMIT = "limit"
    const val PAYMENT_DECISION = "payment_decisions"
    const val MAKE_PAYMENT_DECISION="make_payment_decision"
    const val MAKE_RETURN_DECISION ="make_return_decision"
    const val PICKUP_DATES ="pickup_dates"
    const val SUMMARY="summary"
    const val PREVIEW ="preview"
    const val BONUS_CODE ="bonus_code"
}
