/*
 * Swaps the bottom sheet's content, then launches a job that shows the sheet; any kind other than
 * 0 also starts the consent request with opt-in false.
 */
package app.newsletter

import androidx.lifecycle.viewModelScope
import app.actions.ActionCallbacks
import app.actions.ScopeActionLambda
import app.ui3.BottomSheetHandler
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class NewsletterScreenLambda(
    private val kind: Int,
    private val viewModel: NewsletterViewModel,
    private val state: BottomSheetHandler,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                state.sheetContent.value = app.ui3.ContentState(ScopeActionLambda(scope, viewModel, state, 2))
                // The content is set before the show job is launched, so the sheet opens on it.
                scope.launch { NewsletterUnsubscribeJob(state).invoke() }
            }
            else -> {
                // Runs on viewModelScope; with optIn false, success applies the customer but skips
                // the enroll message.
                viewModel.viewModelScope.launch { NewsletterConsentCoroutine(viewModel, false).invoke() }
                state.sheetContent.value = app.ui3.ActionContentState(ActionCallbacks(scope, 6, state))
                scope.launch { NewsletterSyncJob(state).invoke() }
            }
        }
    }
}
