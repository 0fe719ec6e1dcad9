/*
 * Sets up voucher entry for one cart. The cart type comes from the navigation arguments. The state
 * is a ShippingOptionEvent holding a fresh ResultStatus, and a FormData is built from the error
 * message provider with Bonus as its validation function.
 */
package de.melrefen.inbound.ui.checkout.voucherenter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.fashion.CatalogRepository
import app.checkout.CartService
import app.presentation.ErrorMessageProvider
import app.ui3.FormData
import app.ui3.ResultStatus
import voucher.Bonus
import voucher.ShippingOptionEvent

class VoucherEnterViewModel(
    savedStateHandle: SavedStateHandle,
    errorMessageProvider: ErrorMessageProvider,
    private val repository: CartService,
    private val catalogRepository: CatalogRepository
) : ViewModel() {

    /**
     * checkNotNull makes construction fail with IllegalStateException when the navigation
     * arguments carry no cartType.
     */
    private val cartType: String = checkNotNull(savedStateHandle["cartType"])
    private val uiState = mutableStateOf(ShippingOptionEvent(ResultStatus()))
    val uiStateCompose: ShippingOptionEvent
        get() = uiState.value
    val errorFlow = FormData<ShippingOptionEvent>(
        errorMessageProvider = errorMessageProvider,
        validFunc = Bonus
    )

}
