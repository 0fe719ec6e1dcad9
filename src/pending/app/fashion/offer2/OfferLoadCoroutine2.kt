/*
 * Refetches offer data on each emission of the resource flow; collectLatest cancels a fetch still
 * suspended when a newer emission arrives.
 */
package app.fashion.offer2

import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

public class OfferLoadCoroutine2(
    val viewModel: FashionOfferViewModel,
) { public suspend fun run(scope: CoroutineScope) {
        viewModel.helper.resourcesProvider(false).collectLatest { viewModel.fetchData() }
    } }
