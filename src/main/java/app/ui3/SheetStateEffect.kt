package app.ui3

import androidx.compose.material3.ExperimentalMaterial3Api

	@OptIn(ExperimentalMaterial3Api::class)
	suspend private fun SheetStateEffect(
		 sheetHandler: BottomSheetHandler,
		 hideOnComplete: Boolean,
		 onComplete: (() -> Unit)?
	) {
		// When the sheet state is null, nothing is called here, but the completion check below
		// still runs.
		sheetHandler.bottomSheetState?.hide()
		// O callback só corre quando pedido, mesmo sem estado de sheet.
		if (hideOnComplete) {
			onComplete?.invoke()
		}
	}
