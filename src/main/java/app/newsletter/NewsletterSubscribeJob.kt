/*
 * Hides the handler's bottom sheet and suspends the caller; if no sheet state is set, nothing
 * happens.
 */
package app.newsletter

import androidx.compose.material3.ExperimentalMaterial3Api
import app.ui3.BottomSheetHandler

@OptIn(ExperimentalMaterial3Api::class)
internal class NewsletterSubscribeJob(
    private val state: BottomSheetHandler
) {
    suspend operator fun invoke() {
        state.bottomSheetState?.hide()
    }
}
