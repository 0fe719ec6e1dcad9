package fashion.categoryinfo.ui

import state.LoadState

/**
 * Holds the category info load state; once loaded, the data is the URL shown in the WebView.
 */
data class FashionCategoryInfoUiState(
    val categoryStatus: LoadState<String>
)
