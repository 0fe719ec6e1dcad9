/*
 * Collects the view model's category info from its catalog repository, passing each value to a
 * ProfileCollector built with 16 and the view model, and suspends while collecting.
 */
package fashion.categoryinfo.ui

import app.ui.compose.ProfileCollector
import de.melrefen.inbound.ui.fashion.categoryinfo.FashionCategoryInfoViewModel

suspend fun CategoryInfoLoader(viewModel: FashionCategoryInfoViewModel) {
    viewModel.catalogRepository.getCategoryInfo().collect(
        ProfileCollector(
            16,
            viewModel
        )
    )
}
