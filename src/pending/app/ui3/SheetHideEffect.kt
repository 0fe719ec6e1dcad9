package app.ui3

	suspend private fun SheetHideEffect(
		 sheetHandler: BottomSheetHandler,
	) {
		// Does nothing when the handler carries no sheet state.
		sheetHandler.bottomSheetState?.e()
	}
