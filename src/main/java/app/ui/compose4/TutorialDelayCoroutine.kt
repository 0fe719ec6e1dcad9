/*
 * Animates the pager from page to the next page with a default tween, suspending until the scroll
 * ends.
 */
package app.ui.compose4

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

class TutorialDelayCoroutine(
    val pagerState: PagerState,
    val page: Int
) {
    suspend fun run() {
        pagerState.animateScrollToPage(page + 1, animationSpec = tween())
    }
}
