/*
 * Renders one pager page as a TutorialSection and records page-view analytics. For each composed
 * page it may launch an event on the analytics IO scope. It then looks up the page item and wires
 * its button to a fresh TutorialPageLambda that scrolls or navigates. The logged-page set lives on
 * this object, so the once-per-page rule holds only while the same instance is reused.
 */
package app.ui.compose4

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import app.cart.ui.TutorialSection
import app.ui3.ProgressState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import analytics.TutorialBeginEvent
import analytics.TutorialStep2Event
import analytics.TutorialCompleteEvent

class TutorialPagerContent(
    val viewModel: TutorialViewModel,
    val pages: List<TutorialPageItem>,
    val scope: CoroutineScope,
    val uiState: ProgressState,
    val onNavigate: (String) -> Unit,
    val pagerState: PagerState
) : Function4<PagerScope, Int, Composer?, Int, Unit> {
    private val loggedPages = mutableSetOf<Int>()

    /**
     * An analytics event is launched once per page, when that page is the current page.
     */
    override fun invoke(pagerScope: PagerScope, page: Int, composer: Composer?, changed: Int) {
        val analytics = viewModel.analytics
        // The set is updated only for the current page, so pages composed off screen are not
        // marked; pages past 2 are marked but send no event.
        if (page == pagerState.currentPage && loggedPages.add(page)) when (page) {
            0 -> analytics.externalScope.launch(
                analytics.appCoroutineDispatchers.io,
                block = TutorialBeginEvent(analytics, null)
            )
            1 -> analytics.externalScope.launch(
                analytics.appCoroutineDispatchers.io,
                block = TutorialStep2Event(analytics, null)
            )
            2 -> analytics.externalScope.launch(
                analytics.appCoroutineDispatchers.io,
                block = TutorialCompleteEvent(analytics, null)
            )
        }
        // page must be a valid index into pages, or this throws.
        val item = pages[page]
        TutorialSection(
                null,
                item.titleRes,
                item.content,
                item.backgroundImageRes,
                item.buttonTextRes,
                TutorialPageLambda(page, pages, scope, viewModel, uiState, onNavigate, pagerState),
                (composer as Composer),
                0,
                1
            )
    }
}
