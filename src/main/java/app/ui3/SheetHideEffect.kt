/*
 * Shows the handler's SheetState and suspends until that finishes; a null state does nothing.
 */
package app.ui3

import androidx.compose.material3.ExperimentalMaterial3Api

	@OptIn(ExperimentalMaterial3Api::class)
	suspend private fun SheetHideEffect(
		 sheetHandler: BottomSheetHandler,
	) {
		sheetHandler.bottomSheetState?.show()
	}
