package ui.manualinput

import M1.y_2

/**
 * Holds the state of the manual input screen, currently only the isbn field.
 */
data class ManualInputUiState(
    val isbn: y_2
)
