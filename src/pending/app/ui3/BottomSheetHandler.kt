package app.ui3

	/**
	 * The sheet state may be null; the effects above then skip the sheet calls.
	 */
	data class BottomSheetHandler(
		val bottomSheet: L0.i0_2,
		val bottomSheetState: I0.q2_2?
	)
