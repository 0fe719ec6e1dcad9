package app.navigation2

import app.ui3.BottomSheetHandler

class StartLoadingContinuation(
    val handler: BottomSheetHandler,
) : suspend (Da.x_2) -> Unit {
    override suspend fun invoke(p1: Da.x_2) {
        val sheetState = handler.sheetState
        // Does nothing while the handler has no sheet state.
        if (sheetState != null) sheetState.e()
    }
}
