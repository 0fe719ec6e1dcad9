/*
 * Factory functions that turn OrderDetailsViewModel operations into plain callbacks for UI code.
 * Suspending calls are launched in viewModelScope, so they are cancelled when the ViewModel is
 * cleared. Tracking calls run synchronously.
 */
package orderdetails.ui

import actions.OrderAction
import androidx.lifecycle.viewModelScope
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.launch

fun onVoucherValueSelected(viewModel: OrderDetailsViewModel): (Int) -> Unit = { value ->
    viewModel.viewModelScope.launch { viewModel.selectVoucherValue(value) }
}

/**
 * After the error code is recorded, the screen data is reloaded.
 */
fun onErrorCode(viewModel: OrderDetailsViewModel): (String) -> Unit = { errorCode ->
    viewModel.errorTracker.trackError(errorCode)
    viewModel.reload()
}

fun onError(viewModel: OrderDetailsViewModel): (String) -> Unit = {
    viewModel.errorTracker.trackError(it)
}

fun onTrackEvent(viewModel: OrderDetailsViewModel): (String) -> Unit = {
    viewModel.eventTracker.trackEvent(it)
}

fun onOrderAction(viewModel: OrderDetailsViewModel): (OrderAction) -> Unit = {
    viewModel.viewModelScope.launch { viewModel.handleAction(it) }
}
