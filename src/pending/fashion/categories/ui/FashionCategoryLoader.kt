/*
 * Suspends while collecting category statuses, copying each emitted status into view model state.
 */
package fashion.categories.ui

import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel

suspend fun FashionCategoryViewModel.collectCategoryStatus() {
    catalogRepository.observeCategoryStatus().collect {
        updateState { copy(categoryStatus = it) }
    }
}
