/*
 * No-argument callback that launches a page change on the pager in the given scope: kind 0 moves
 * back one page, any other kind moves forward. Invoke returns right after launching, before the
 * scroll finishes.
 */
package orderdetails.ui

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PageLaunchAction(private val kind: Int, private val scope: CoroutineScope, private val pagerState: PagerState) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) scope.launch(block = PreviousPageCoroutine(pagerState))
        else scope.launch(block = NextPageCoroutine(pagerState))
    }
}
