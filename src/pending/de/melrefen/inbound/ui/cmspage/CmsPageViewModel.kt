/*
 * Decides which CMS page to show and starts loading it. The page id comes from the navigation
 * argument or, if that is absent, from a fixed mapping of the deep link URI. init then calls
 * loadContent, which tracks a category view for one page and launches pageContentCoroutine in
 * viewModelScope. The state starts out loading.
 */
package de.melrefen.inbound.ui.cmspage

import android.content.Intent
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fashion.MarketplaceRepository
import app.fashion.ErrorMessageHandler
import analytics.AnalyticsTracker
import analytics.CategoryFilter
import app.ui3.ResultStatus
import cmspage.CmsPageUiState
import kotlinx.coroutines.launch

class CmsPageViewModel(
    savedStateHandle: SavedStateHandle,
    private val marketplaceRepository: MarketplaceRepository,
    private val messageRepository: ErrorMessageHandler,
    private val analyticsManager: AnalyticsTracker
) : ViewModel() {
    private var pageId: String? = savedStateHandle["pageId"]
    val uiState = mutableStateOf(CmsPageUiState(ResultStatus(isLoading = true)))
    val uiStateCompose: CmsPageUiState
        get() = uiState.value

    init {
        if (pageId == null) {
            pageId =
                when (savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")?.data.toString()) {
                    "shopapp://contact" -> "contact"
                    "shopapp://termsfashion" -> "help-fashion-sale-terms"
                    "shopapp://helpsalefashion" -> "help-fashion-sale-process"
                    "shopapp://helpsalemedia" -> "help-media-sale-process"
                    "shopapp://fashion_buying_condition" -> "help-fashion-sale-terms"
                    "shopapp://media_buying_condition" -> "help-media-sale-terms"
                    "shopapp://termsmedia" -> "help-media-sale-terms"
                    else -> ""
                }
        }
        loadContent()
    }

    fun loadContent() {
        // Only the fashion sale terms page records a category view, and each call to loadContent
        // records it again.
        when (pageId) {
            "help-fashion-sale-terms" -> analyticsManager.trackCategoryView(
                CategoryFilter.Fashion,
                "more_settings"
            )
        }
        viewModelScope
            .launch { pageContentCoroutine() }
    }
}
