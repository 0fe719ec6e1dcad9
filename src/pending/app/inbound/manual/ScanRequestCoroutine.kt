/*
 * Builds a BarcodeLookupBlock from the view model's catalog repository and the barcode. It passes
 * the block through Ga.j_2 and Ga.c0_2.r with the repository's background dispatcher. Ga.c0_2.i
 * then pairs that result with a ScanResultCollector for the same view model.
 */
package app.inbound.manual

import app.fashion.BarcodeLookupBlock
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import kotlinx.coroutines.CoroutineScope

/** Looks up [barcode] through the view model's repository and collects the emitted results. */
class ScanRequestCoroutine(
    private val viewModel: ScanViewModel,
    private val barcode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.catalogRepository
        val lookup = BarcodeLookupBlock(null, repository, barcode)
        val flow = Ga.c0_2.r(Ga.j_2(lookup), repository.dispatchers.background)
        val collector = ScanResultCollector(viewModel, null)
        Ga.c0_2.i(flow, collector)
    }
}
