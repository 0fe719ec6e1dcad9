/*
 * Suspending callback that shows the handler's bottom sheet state, doing nothing when that state
 * is null; the scope argument is ignored.
 */
package app.navigation2

import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui3.BottomSheetHandler
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
class StartLoadingContinuation(
    val handler: BottomSheetHandler,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val sheetState = handler.bottomSheetState
        if (sheetState != null) sheetState.show()
    }
}
