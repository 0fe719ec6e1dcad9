/*
 * Backs the offer screen with private Compose state and a StateFlow of cart data built from the
 * repository's observeBrands stream. Construction sets up both properties first. It then launches
 * OfferHeaderCoroutine, OfferItemCoroutine and OfferFlowCoroutine, each handed the ViewModel.
 */
package de.melrefen.inbound.ui.media.offer

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.AuthHolder
import app.fashion.CatalogRepository
import app.fashion.ErrorMessageHandler
import app.fashion.FashionSearchRepository
import app.fashion.SettingsPreferences
import app.fashion.UserSessionManager
import app.presentation.StringResolver
import app.ui3.ResultStatus
import app.offer.viewmodel.OfferUiState
import app.offer.viewmodel.offerFlowCoroutine as OfferFlowCoroutine
import app.offer.viewmodel.offerHeaderCoroutine as OfferHeaderCoroutine
import app.offer.viewmodel.offerItemCoroutine as OfferItemCoroutine
import app.cart.CartData
import app.cart.CartStateMapper
import app.models.MediaCart
import app.offer.state.Success
import app.pipeline.AppHelper
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MediaOfferViewModel(
    private val resourcesProvider: StringResolver,
    private val mediaCartRepository: FashionSearchRepository,
    private val catalogRepository: CatalogRepository,
    private val messageRepository: ErrorMessageHandler,
    private val analyticsManager: AnalyticsTracker,
    private val authRepository: UserSessionManager,
    val offerPoller: AuthHolder,
    val offerObserver: AuthHolder,
    val appSettings: AppHelper,
    private val sharedPrefs: SettingsPreferences
) : ViewModel() {
    /**
     * Starts with two empty ResultStatus values and three false flags.
     */
    private val uiState = mutableStateOf(
        OfferUiState(ResultStatus<Any>(), ResultStatus<Any>(), false, false, false)
    )

    /**
     * Only Success emissions go through CartStateMapper, and their data is cast to MediaCart,
     * which throws for any other type. Every other emission becomes an empty CartData.
     * WhileSubscribed() with no timeout collects upstream only while offers has collectors and
     * stops as soon as the last one leaves. An empty CartData shows before the first value.
     */
    val offers: StateFlow<CartData> =
        mediaCartRepository.observeBrands(forced = false).map {
            if (it is Success<*>) CartStateMapper.fromMediaCart(it.data as MediaCart) else CartData()
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = CartData()
        )

    fun getUiState() = uiState.value

    /**
     * Runs after uiState and offers are initialized, because Kotlin runs initializers and init
     * blocks in source order. The three launches are independent, and all end when viewModelScope
     * is cancelled.
     */
    init {
        viewModelScope.launch {
            OfferHeaderCoroutine(this@MediaOfferViewModel)
        }

        viewModelScope.launch {
            OfferItemCoroutine(this@MediaOfferViewModel)
        }

        viewModelScope.launch {
            OfferFlowCoroutine(this@MediaOfferViewModel)
        }
    }
}
