/*
 * Fires an amount-change analytics event: switchingField 0 sends ClickDecreaseAmountEvent, and any
 * other value sends ClickIncreaseAmountEvent. Each event is launched on the analytics manager's
 * external scope with its io dispatcher.
 */
package app.fashion.offer2

import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import kotlinx.coroutines.launch

public class OfferLaunchAction(
    val viewModel: FashionOfferViewModel,
    val switchingField: Int,
) { public operator fun invoke() {
        when(switchingField) {
            0 -> {
                val analyticsManager = viewModel.analyticsManager
                analyticsManager.externalScope.launch(analyticsManager.appCoroutineDispatchers.io, block = ClickDecreaseAmountEvent(analyticsManager))
            }
            else -> {
                val analyticsManager = viewModel.analyticsManager
                analyticsManager.externalScope.launch(analyticsManager.appCoroutineDispatchers.io, block = ClickIncreaseAmountEvent(analyticsManager))
            }

        }
    } }
