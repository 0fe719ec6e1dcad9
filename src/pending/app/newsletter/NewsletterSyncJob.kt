package app.newsletter

import app.ui3.BottomSheetHandler

internal class NewsletterSyncJob(
    private val state: BottomSheetHandler
) {
    suspend operator fun invoke() {
        // Does nothing when no sheet state is set.
        state.sheetState?.e()
    }
}
