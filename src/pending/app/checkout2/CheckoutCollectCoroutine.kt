/*
 * Suspend function for a view model coroutine that hands the auth repository's observed stream and
 * a CheckoutStateUpdater to FlowUtils.collect, ignoring its scope argument.
 */
package app.checkout2

import app.flow.FlowUtils
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import kotlinx.coroutines.CoroutineScope

class CheckoutCollectCoroutine(val viewModel: CheckoutCombinedViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        FlowUtils.collect(
            viewModel.authRepository.observe(),
            CheckoutStateUpdater(viewModel, null)
        )
    }
}
