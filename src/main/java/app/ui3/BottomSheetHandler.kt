/*
 * Pairs a Compose State with an optional Material 3 SheetState, which the sheet effects show or
 * hide.
 */
package app.ui3

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State

	@OptIn(ExperimentalMaterial3Api::class)
	data class BottomSheetHandler(
		val bottomSheet: State<*>,
		val bottomSheetState: SheetState?
	)
