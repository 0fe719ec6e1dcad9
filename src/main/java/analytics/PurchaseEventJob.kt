package analytics

import app.checkout.shipping.toContentType
import app.orders.model.OrderType
import java.math.BigDecimal

/**
 * Wraps purchase tracking for the app-wide purchase event. The tracked events are chosen
 * depending on the currently running A/B test (fetched from repository) and whether or not
 * the purchased items were blocked or not (also fetched from repository).
 *
 * Additionally, this job tracks first purchase and e-commerce purchase events.
 */
class PurchaseEventJob(
    private val repository: AnalyticsTracker,
    private val purchaseType: OrderType,
    private val orderNumber: Int?,
    private val transactionNumber: Int?,
    private val price: BigDecimal,
    private val discount: BigDecimal
) {
    /**
     * Sends the generic "purchase" event first, then the tracker purchase events in three groups:
     * test events (with the coupon event), first-purchase events, then e-commerce events. Each
     * call to resolve status queries the repository again rather than reusing a value.
     */
    suspend operator fun invoke() {
        // A null order number is passed as a null value for both "order_id" and "transaction_id";
        // the transaction number is not used in this event.
        val orderNumberMapping = orderNumber?.toString()
        repository.analytics.z(
            "purchase",
            Pair(
                "business_category",
                purchaseType.toContentType().value
            ),
            Pair(
                "order_id",
                orderNumberMapping
            ),
            Pair(
                "transaction_id",
                orderNumberMapping
            )
        )

        val userId = UserId(repository.distributorId().toString())
        // String templates turn a null number into the text "null", so the tracker ids below are
        // never empty. Order 17 becomes "17".
        val orderId = OrderId("$orderNumber")
        val transactionId = TransactionId("$transactionNumber")
        // Converting to Double can lose precision for prices with many decimal places, for example
        // 19.99 may not be stored exactly.
        val salePrice = price.toDouble()

        val adjust = repository.adjustManager

        // 1. TRACK TEST PURCHASE EVENTS =======================================================
        val testPurchase = when (purchaseType) {
            // The when expression must cover every OrderType to produce a value, so a new order
            // type will not compile until a branch is added here.
            OrderType.Media -> {
                // Check if product is blocked from sale to gather the correct consumer status
                val consumerStatusCode = adjust.resolveCode(repository.isNotRestricted())
                val consumerStatus = ConsumerStatus(consumerStatusCode)

                // Check which ab test is enabled to gather the correct commission status
                val commissionCode = if (repository.isEnabled()) 1 else 2
                val commission = Commission(commissionCode)

                // Track purchase combined with ab test data
                SaleMedia(
                    revenue = salePrice,
                    userId = userId,
                    orderId = orderId,
                    transactionId = transactionId,
                    consumerStatus = consumerStatus,
                    commission = commission
                )
            }
            OrderType.Fashion -> {
                // Check if product is blocked from sale to gather the correct consumer status
                val consumerStatusCode = adjust.resolveCode(repository.isNotBlocked())
                val consumerStatus = ConsumerStatus(consumerStatusCode)

                // Track purchase combined with ab test data
                SaleFashionEvent(
                    revenue = salePrice,
                    userId = userId,
                    orderId = orderId,
                    transactionId = transactionId,
                    consumerStatus = consumerStatus
                )
            }
        }
        adjust.trackPurchase(testPurchase)

        // Tracking if the purchase was done with or without coupon
        if (discount.signum() == 0) {
            when (purchaseType) {
                OrderType.Media -> adjust.trackPurchase(SaleWithoutCouponMedia(
                    revenue = price.toDouble(),
                    orderId = orderId,
                    transactionId = transactionId
                ))
                OrderType.Fashion -> adjust.trackPurchase(SaleWithoutCouponFashion(
                    revenue = price.toDouble(),
                    orderId = orderId,
                    transactionId = transactionId
                ))
            }
        } else {
            when (purchaseType) {
                // In coupon events the revenue field carries the discount amount, not the sale
                // price. A 5.00 discount on 40.00 sends 5.0.
                OrderType.Media -> adjust.trackPurchase(CouponMediaEvent(
                    revenue = discount.toDouble(),
                    orderId = orderId,
                    transactionId = transactionId
                ))
                OrderType.Fashion -> adjust.trackPurchase(CouponFashionEvent(
                    revenue = discount.toDouble(),
                    orderId = orderId,
                    transactionId = transactionId
                ))
            }
        }

        // 2. TRACK FIRST PURCHASE EVENTS ======================================================
        val isMediaOrder = (purchaseType == OrderType.Media)
        val isFashionOrder = (purchaseType == OrderType.Fashion)
        val preferences = repository.sharedPrefs

        // Check if this user purchased media before and check/update corresponding SharedPreference
        if (isMediaOrder) {
            // If a saved value was found, it means this media purchase is NOT the first one
            val isFirstMediaBought = preferences.getBooleanSetting("firstMediaSaleOnDevice", true)

            // Update  the setting to reflect this media purchase
            if (isFirstMediaBought) preferences.putBooleanSetting("firstMediaSaleOnDevice", false)

            // First media purchase should be tracked
            if (isFirstMediaBought) {
                val consumerStatusCode = adjust.resolveCode(repository.isNotRestricted())
                val consumerStatus = ConsumerStatus(consumerStatusCode)
                // This is always the full price here, because the branch only runs when the flag
                // is true.
                val salePriceMediaFirst = if (isFirstMediaBought) price.toDouble() else 0.0

                // Track first media event
                adjust.trackPurchase(
                    SaleFirstMedia(
                        revenue = salePriceMediaFirst,
                        orderId = orderId,
                        transactionId = transactionId,
                        consumerStatus = consumerStatus
                    )
                )
            }
        }

        // Check if this user purchased fashion before and check/update corresponding SharedPreference
        if (isFashionOrder) {
            // If a saved value is found, it means this fashion purchase is NOT the first one
            val isFirstFashionBought = preferences.getBooleanSetting(
                "firstFashionSaleOnDevice",
                true
            )

            // Update  the setting to reflect this fashion purchase
            if (isFirstFashionBought) preferences.putBooleanSetting("firstFashionSaleOnDevice", false)

            // If first fashion bought, track first fashion event
            if (isFirstFashionBought) {
                val consumerStatusCode = adjust.resolveCode(repository.isNotBlocked())
                val consumerStatus = ConsumerStatus(consumerStatusCode)
                // This is always the full price here, because the branch only runs when the flag
                // is true.
                val salePriceFashionFirst = if (isFirstFashionBought) price.toDouble() else 0.0

                // Track first fashion event
                adjust.trackPurchase(
                    SaleFirstFashionEvent(
                        revenue = salePriceFashionFirst,
                        orderId = orderId,
                        transactionId = transactionId,
                        consumerStatus = consumerStatus
                    )
                )
            }
        }

        // 3. TRACK ECOMMERCE EVENTS ===========================================================
        when (purchaseType) {
            OrderType.Media -> adjust.trackPurchase(
                // Check if product is blocked from sale
                if (repository.isNotRestricted()) {
                    SaleNCMedia(
                        revenue = salePrice,
                        userId = userId,
                        orderId = orderId,
                        transactionId = transactionId
                    )
                } else {
                    SaleECMediaEvent(
                        revenue = salePrice,
                        userId = userId,
                        orderId = orderId,
                        transactionId = transactionId
                    )
                }
            )
            OrderType.Fashion -> adjust.trackPurchase(
                // Check if product is blocked from sale
                if (repository.isNotBlocked()) {
                    SaleNCFashion(
                        revenue = salePrice,
                        userId = userId,
                        orderId = orderId,
                        transactionId = transactionId
                    )
                } else {
                    SaleECFashionEvent(
                        revenue = salePrice,
                        userId = userId,
                        orderId = orderId,
                        transactionId = transactionId
                    )
                }
            )
        }
    }
}
