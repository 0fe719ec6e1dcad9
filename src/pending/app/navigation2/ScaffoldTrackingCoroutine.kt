package app.navigation2

import Da.x_2
import Ga.T_2
import Ga.c0_2
import combine.CombineTransform
import de.melrefen.inbound.ui.main.ScaffoldViewModel

/**
 * Combines the marketplace status with the marketplace state and passes the result on to the view model.
 */
class ScaffoldTrackingCoroutine(
    val viewModel: ScaffoldViewModel,
) : suspend (x_2) -> Unit {
    override suspend fun invoke(scope: x_2) {
        val status = viewModel.marketplace.status
        val marketplaceState = viewModel.marketplaceRepository.observe(false)
        // The view model gets a new value whenever either of the two sources emits.
        val combined = T_2(status, marketplaceState, CombineTransform(3, 2, null))
        c0_2.i(combined, ScaffoldStateCollector(viewModel, null))
    }
}
