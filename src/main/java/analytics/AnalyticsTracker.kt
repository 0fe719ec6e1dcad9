/*
 * Reports product, category and basket events from coroutines launched on externalScope with the
 * I/O dispatcher, so most public track methods return before the work runs; trackProductTap
 * instead calls adjustManager straight away on the caller's thread. Login state, customer flags
 * and the A/B test group are read fresh for every event from the first value of UserSessionManager
 * flows. The event classes in this package call analytics and isSubscribed through a tracker
 * reference, which is why these members are internal.
 */
package analytics

import analytics.ContentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.checkout.shipping.toContentType
import app.checkout3.TestGroup
import app.cart.CartType
import app.fashion.LoggedIn
import app.fashion.SettingsPreferences
import app.fashion.UserSessionManager
import app.presentation.AppCoroutineDispatchers
import app.models.CustomerABTest
import app.offer.state.Success
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Locale

class AnalyticsTracker(
    private val externalScope: CoroutineScope,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    private val authRepository: UserSessionManager,
    @JvmField internal val analytics: FirebaseEventLogger,
    internal val adjustManager: AdjustTracker,
    internal val sharedPrefs: SettingsPreferences
) {
    internal suspend fun fetchTestGroup(): TestGroup? {
        // Only the first emission is read, and the cast checks just for Success, so any other
        // state or a missing group gives null; lowercasing makes "A" and "a" both map to CONTROL,
        // and any value other than a or b gives null.
        val group = (authRepository.observeUser().first() as? Success<CustomerABTest>)
            ?.data
            ?.fashionAbTestGroup
            ?.lowercase(Locale.getDefault())

        return when (group) {
            "a" -> TestGroup.CONTROL
            "b" -> TestGroup.TEST
            else -> null
        }
    }

    internal suspend fun distributorId(): Int? {
        val userStatus = authRepository.fetchUserStatus(false).first()

        // Any status other than LoggedIn, or a logged-in user with no customer, gives null.
        return when (userStatus) {
            is LoggedIn -> userStatus.customer?.id
            else -> null
        }
    }

    internal suspend fun isNotBlocked(): Boolean {
        val userStatus = authRepository.fetchUserStatus(false).first()

        // The flag is negated after the null-safe check, so this is true when the user is logged
        // out, has no customer or tracking data, or has fashionIsEstablishedCustomer not set to
        // true.
        return when (userStatus) {
            is LoggedIn -> userStatus.customer?.tracking?.fashionIsEstablishedCustomer == true
            else -> false
        }.not()
    }

    internal suspend fun isNotRestricted(): Boolean {
        val userStatus = authRepository.fetchUserStatus(false).first()

        // Same rule as isNotBlocked, using mediaIsEstablishedCustomer instead.
        return when (userStatus) {
            is LoggedIn -> userStatus.customer?.tracking?.mediaIsEstablishedCustomer == true
            else -> false
        }.not()
    }

    internal suspend fun isSubscribed(): Boolean {
        val userStatus = authRepository.fetchUserStatus(false).first()

        return when (userStatus) {
            is LoggedIn -> true
            else -> false
        }
    }

    internal suspend fun isEnabled(): Boolean {
        val userStatus = authRepository.fetchUserStatus(false).first()

        // Unlike isNotRestricted, this is true only for a logged-in customer whose
        // mediaIsEstablishedCustomer is exactly true.
        return when (userStatus) {
            is LoggedIn -> userStatus.customer?.tracking?.mediaIsEstablishedCustomer ?: false
            else -> false
        }
    }

    fun trackProductView(cartType: CartType, productIdOrEan: String, price: BigDecimal, originalPrice: BigDecimal) {
        externalScope.launch(appCoroutineDispatchers.io) {
            val businessCategory = cartType.toContentType()
            // Both suspend lookups run inside this coroutine before the call; a null test group is
            // sent as an empty string.
            analytics.z(
                "add_to_cart",
                "business_category" to businessCategory.value,
                "logged_in" to isSubscribed(),
                "test_group" to (fetchTestGroup()?.value ?: "")
            )

            // The when covers both CartType values, so every call builds an event for
            // adjustManager.
            val addToCartEvent =
                when (cartType) {
                    CartType.MEDIA -> AddToCartMediaEvent(ProductId(productIdOrEan))
                    CartType.FASHION -> AddToCartFashionEvent(ProductId(productIdOrEan))
                }

            adjustManager.trackPurchase(addToCartEvent)
        }
    }

    fun trackProductTap(cartType: CartType, productIdOrEan: String) {
        // This runs without launching a coroutine, so it blocks the caller for as long as
        // trackPurchase takes.
        val event =
            when (cartType) {
                CartType.MEDIA -> OfferMediaEvent(ProductId(productIdOrEan))
                CartType.FASHION -> OfferFashionEvent(ProductId(productIdOrEan))
            }

        adjustManager.trackPurchase(event)
    }

    fun trackOfferPrice(cartType: CartType, offerPrice: BigDecimal) {
        // The launched block uses neither the cart type nor the price.
        externalScope.launch(appCoroutineDispatchers.io) {
        }
    }

    fun trackCategoryView(businessCategory: ContentType, userflow: String) {
        externalScope.launch(appCoroutineDispatchers.io) {
            SelectPurchaseConditionsJob(
                this@AnalyticsTracker,
                businessCategory,
                userflow
            ).invoke()
        }
    }

    fun trackBasketStatus(ean: String, scanMethod: ScanMethod, state: String) {
        externalScope.launch(appCoroutineDispatchers.io) {
            SubmitCodeEvent(this@AnalyticsTracker, scanMethod, ean, state).track()
        }
    }

    fun trackItemView(cartType: CartType, item: String, keyName: String) {
        externalScope.launch(appCoroutineDispatchers.io) {
            val businessCategory = cartType.toContentType()
            val isSubscribed = isSubscribed()

            analytics.z(
                "view_item",
                "business_category" to businessCategory.value,
                "item_name" to item,
                keyName to keyName,
                "logged_in" to isSubscribed
            )
        }
    }
}
