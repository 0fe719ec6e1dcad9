/*
 * Suspending block that scrolls the given pager, without animation, to the page after the current
 * one.
 */
package orderdetails.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

internal class NextPageCoroutine(private val pagerState: PagerState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.scrollToPage(pagerState.currentPage + 1)
    }
}
