package app.navigation2

import Da.x_2
import Ga.c0_2
import Ga.j_2
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import repository.BrandsRepository
import scan.ScanMapper
import transform.MappedFlow

/**
 * Collects the brands state of the repository held by [holder] and passes it on to the view model.
 */
class ScaffoldLoadCoroutine(
    val holder: ScanMapper,
    val viewModel: ScaffoldViewModel,
) : suspend (x_2) -> Unit {
    override suspend fun invoke(scope: x_2) {
        // The cast throws if the holder's source is not a BrandsRepository.
        val brands = (holder.source as BrandsRepository).brands
        // The brands flow is mapped before it is collected; collection suspends for as long as the
        // flow emits.
        val flow = j_2(4, MappedFlow(brands, 3))
        c0_2.i(flow, MarketplaceRepository(viewModel, null))
    }
}
