/*
 * Drives a checkout summary screen by keeping one Compose state object with cart, summary,
 * order-creation and pickup-decision statuses. Coroutines launched in viewModelScope write into
 * that object. On creation the class applies any voucher left in preferences, then keeps mirroring
 * cart updates, which can trigger loading pickup options. Submitting logistics data takes a
 * snapshot of the current cart as a hash string, creates the order and records the result in
 * createOrderStatus.
 */
package app.cards

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.CartService
import app.checkout.OrderFlowProvider
import app.cart.CartData
import app.fashion.CatalogRepository
import app.fashion.ErrorMessageHandler
import app.fashion.MarketplaceRepository
import app.fashion.SettingsPreferences
import app.fashion.SharedPrefsHolder
import app.fashion.UserSessionManager
import app.logistics.LogisticsData
import app.offer.state.FetchResult
import app.orders.model.OrderType
import app.pricing.CartSummaryMapper
import app.result.toResultStatus
import app.summary.CartSummaryUseCase
import app.ui3.ResultStatus
import analytics.AnalyticsTracker
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

/**
 * Abstract, so a subclass supplies the order type and repositories; orderType is passed to the
 * cart and order calls and decides whether pickup options are fetched.
 */
abstract class CheckoutViewModel(
    val orderType: OrderType,
    private val cartRepository: CartSummaryUseCase,
    private val pricingRepository: CartSummaryMapper,
    private val shipmentRepository: OrderFlowProvider,
    private val voucherRepository: CartService,
    private val paymentRepository: CartService,
    private val analytics: AnalyticsTracker,
    private val dispatcher: ErrorMessageHandler,
    private val preferenceStore: SettingsPreferences,
    private val settingsStore: SharedPrefsHolder,
    private val paymentMethodStore: UserSessionManager,
    private val addressRepository: CatalogRepository,
    @JvmField val configRepository: MarketplaceRepository,
) : ViewModel() {

    /**
     * Every coroutine replaces this whole value through copy, so Compose readers see one
     * consistent snapshot; all statuses start empty and neither decision option is offered.
     */
    @JvmField val uiState = mutableStateOf(
        CheckoutSummaryUiState(
        summaryDataStatus = ResultStatus(),
        cartStatus = ResultStatus(),
        createOrderStatus = ResultStatus(),
        hasPaymentDecisionOption = false,
        hasReturnDecisionOption = false,
        paymentAndReturnDecision = ResultStatus(),
    )
    )

    /**
     * Read-only shortcut to the current snapshot; writes still go through uiState.
     */
    val state: CheckoutSummaryUiState
        get() = uiState.value

    init {
        val voucher = preferenceStore.getStringSetting("voucherToBeApplied")
        if (voucher != null) {
            viewModelScope.launch {
                applyVoucher(voucher)
            }
            // Cleared right after launching, without waiting for the result, so a stored voucher
            // is tried once and a later instance does not apply it again.
            preferenceStore.putStringSetting("voucherToBeApplied", null)
        }
        // Launched after the voucher coroutine but runs alongside it.
        viewModelScope.launch {
            observeVoucher()
        }
    }

    fun submitLogisticsData(
        logisticsData: LogisticsData
    ) {
        // The cast expects cartStatus to hold CartData or nothing; with no cart the count is 0,
        // the sum is zero and the voucher amount is null.
        val cartData = state.cartStatus.data as CartData?
        val packageForm = cartData?.items?.size ?: 0
        // Example: three items priced 19.99 each give packageForm 3 and priceAmount 59.97.
        val priceAmount = cartData?.items?.let { items ->
            var sum = BigDecimal.valueOf(0L)
            items.forEach {
                sum = sum.add(it.price.amount)
            }
            sum
        } ?: BigDecimal.ZERO
        val voucherAmount = cartData?.voucher?.value?.amount
        // The values are captured before launching, so the order uses the cart as it was at
        // submission.
        viewModelScope.launch {
            submitOrder(
                logisticsData = logisticsData,
                packageForm = packageForm,
                priceAmount = priceAmount,
                voucherAmount = voucherAmount
            )
        }
    }

    private suspend fun observeVoucher() {
        // Each emission is handled to completion before the next one, so cart updates wait while
        // loadPickupOptions is still collecting.
        cartRepository.observe().collect { status ->
            if (status.hasData) {
                // The cart status is published even when it carries an error; only the pickup
                // check below is skipped in that case.
                uiState.value = uiState.value.copy(cartStatus = status)
                if (status.hasError) {
                    return@collect
                }

                val remainingRoutesMap = status.data?.remainingRoutesMap
                // Pickup options load only when remaining routes exist and no decision is stored
                // yet; after one is stored, later cart updates skip the fetch.
                if (remainingRoutesMap != null &&
                    remainingRoutesMap.isNotEmpty() &&
                    uiState.value.paymentAndReturnDecision.data == null
                ) {
                    loadPickupOptions()
                }
            }
        }
    }

    private suspend fun submitOrder(
        logisticsData: LogisticsData,
        packageForm: Int,
        priceAmount: BigDecimal,
        voucherAmount: BigDecimal?,
    ) {
        val shippingOption = logisticsData.id

        // Null when no pickup date is set; otherwise the epoch-millisecond value is formatted in
        // the device's default time zone and locale.
        val pickupDate =
            logisticsData.pickupDate?.let {
                SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .format(Date(it))
            }

        // Cart hash built from package count, cart total and voucher amount
        val packageSummary = "2$" + packageForm + "-" +
                priceAmount + "-" +
                (voucherAmount?.toString() ?: "None")

        // With 3 items totalling 59.97 and no voucher, the cart hash passed here is
        // 2$3-59.97-None.
        val orderFlow = shipmentRepository.createOrder(
            orderType = orderType,
            logisticProvider = shippingOption,
            cartHash = packageSummary,
            pickupDate = pickupDate,
            packageAmount = logisticsData.packageAmount,
        )

        // A failure only reports the error to analytics; a success marks a pending process and
        // stores the logistics id as payment method with the other fields null.
        orderFlow.collect { result ->
            when (result) {
                is FetchResult.Failure -> {
                    val errorMessage = dispatcher.resolveFromThrowable(result.exception)
                    analytics.trackError(errorMessage, ScreenNames.CHECKOUT)
                }
                is FetchResult.Success -> {
                    shipmentRepository.updatePendingProcess(true)
                    paymentMethodStore.savePaymentMethod(
                        logisticsData.id,
                        null,
                        null,
                        null
                    )
                }
            }
            // In both cases the result then becomes createOrderStatus, with errors turned into a
            // readable message.
            uiState.value = uiState.value.copy(
                createOrderStatus = toResultStatus(
                    result,
                    onSuccess = { },
                    onError = { error -> dispatcher.resolveFromThrowable(error) },
                )
            )
        }
    }

    private suspend fun applyVoucher(voucherCode: String) {
        // collectLatest cancels an unfinished cart load when a new session arrives and retries the
        // voucher with that session.
        addressRepository.observe().collectLatest { session ->
            val response = voucherRepository.loadCart(orderType, voucherCode, session)
            val voucherState = toResultStatus(
                response,
                onSuccess = { analytics.trackVoucherApplied(voucherCode) },
                onError = { error -> dispatcher.resolveFromThrowable(error) },
            )
            // Results without data leave the existing cart status unchanged; the success callback
            // logs the applied voucher.
            if (voucherState.hasData) {
                uiState.value = state.copy(cartStatus = voucherState)
            }
        }
    }

    private suspend fun loadPickupOptions() {
        // Only Media orders fetch options; other types get a flow of a single null, which the
        // check below ignores, so the decision stays empty.
        val pickupOptionsFlow = when (orderType) {
            OrderType.Media -> paymentMethodStore.fetch()
            else -> flowOf(null)
        }

        pickupOptionsFlow.collectLatest { optionsResult ->
            if (optionsResult != null) {
                uiState.value = uiState.value.copy(paymentAndReturnDecision = optionsResult)
            }
        }
    }

    private suspend fun loadLogisticsSummary(logisticsData: LogisticsData) {
        // Each emitted summary status replaces summaryDataStatus in turn.
        pricingRepository.requestLogistics(logisticsData).collect { summary ->
            uiState.value = uiState.value.copy(summaryDataStatus = summary)
        }
    }

    private suspend fun refreshCart() {
        // Reloads the cart summary for each session; the response is not written to uiState here.
        addressRepository.observe().collectLatest { session ->
            paymentRepository.loadCartSummary(orderType, session)
        }
    }
}
