/*
 * Builds the feedback page for the view model by combining the login state with the order details,
 * loading an HTML template for the order type and marketplace, and filling its placeholders. The
 * filled page is stored in the view model's state as a ResultStatus. The state is written only
 * while the user is logged in, and each new emission of either flow rebuilds the page.
 */
package app.feedback

import android.text.TextUtils
import app.fashion.LoggedIn as LoggedInState
import app.fashion.isChecked
import app.models.CustomerNewsletterSubscription
import app.offer.state.Success
import app.orders.model.OrderType
import app.ui.NotificationType
import app.ui3.ResultStatus
import de.melrefen.inbound.ui.feedback.FeedbackViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

/**
 * Holds only the view model: inputs, repositories, assets and the resulting state are all read and
 * written through it.
 */
class FeedbackInitCoroutine(private val viewModel: FeedbackViewModel) {
    /**
     * Suspends while the combined flows keep emitting, so it returns only when collection ends;
     * combine emits nothing until both flows have produced a first value.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest drops an unfinished fill when login state or order details change again.
        combine(viewModel.authRepository.observeLoginState(false), viewModel.dependency.observeOrderDetails(viewModel.orderType, viewModel.orderId)) { action, value -> Pair(action, value) }.collectLatest { (action, value) ->
            val orderDetails = (value as? Success<*>)?.data
            // The page is only built for a logged-in user; other states leave the current state
            // unchanged.
            if (action is LoggedInState) {
                // An unknown marketplace maps to null and then to an empty asset path, so opening
                // the asset fails.
                val html = viewModel.application.assets.open(when (viewModel.orderType) {
                    // Media orders have templates for five marketplace keys, e.g. "melrefen_it"
                    // selects feedback/feedback_media_IT.html.
                    OrderType.media -> when (viewModel.marketplace.key) {
                        "melrefen_de" -> "feedback/feedback_media_DE.html"
                        "melrefen_at" -> "feedback/feedback_media_AT.html"
                        "melrefen_it" -> "feedback/feedback_media_IT.html"
                        "melrefen_fr" -> "feedback/feedback_media_FR.html"
                        "melrefen_es" -> "feedback/feedback_media_ES.html"
                        else -> null
                    }
                    // Fashion orders have templates for only three keys, so "melrefen_it" or
                    // "melrefen_es" with a fashion order yields null here.
                    OrderType.fashion -> when (viewModel.marketplace.key) {
                        "melrefen_de" -> "feedback/feedback_fashion_DE.html"
                        "melrefen_at" -> "feedback/feedback_fashion_AT.html"
                        "melrefen_fr" -> "feedback/feedback_fashion_FR.html"
                        else -> null
                    }
                }.orEmpty()).bufferedReader(Charsets.UTF_8).use { it.readText() }
                // Customer text is HTML-encoded before it goes into the markup; fixed values are
                // inserted as they are.
                val customer = action.customer
                // Order details that are not a Success, or that lack a shipment, give a package
                // count of 0 and an empty shipping provider, so a page filled before the details
                // load shows "0" packages.
                val numberOfProducts = orderDetails?.shipment?.count
                        ?: 0
                // Fill the template placeholders with customer and order data
                viewModel.state.value = viewModel.state.value.copy(html = ResultStatus(html
                        .replace("<melrefen_identity_parameter>", TextUtils.htmlEncode(customer.email))
                        .replace("<melrefen_identity_type_parameter>", "email")
                        .replace("<melrefen_first_name_parameter>", TextUtils.htmlEncode(customer.firstName))
                        .replace("<melrefen_last_name_parameter>", TextUtils.htmlEncode(customer.lastName))
                        .replace("<melrefen_amount_packages_parameter>", numberOfProducts.toString())
                        .replace("<melrefen_customer_type_parameter>", action.pickByOrderType(viewModel.orderType, "existingC", "newC"))
                        .replace("<melrefen_device_type_parameter>", "android")
                        .replace("<melrefen_gender_parameter>", "unknown")
                        .replace("<melrefen_newsletter_parameter>", if (customer.newsletterSubscription == CustomerNewsletterSubscription.yes) "optin" else "noOptin")
                        .replace("<melrefen_push_status_parameter>", if (isChecked(viewModel.settingsRepository, NotificationType.PUSH)) "optin" else "noOptin")
                        .replace("<melrefen_shipping_provider_parameter>", orderDetails?.shipment?.provider?.providerId
                                ?: "")))
            }
        }
    }
}
