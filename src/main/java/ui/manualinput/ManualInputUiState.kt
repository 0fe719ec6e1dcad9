package ui.manualinput

import androidx.compose.ui.text.input.TextFieldValue as y_2

/**
 * Holds the state of the manual input screen, currently only the isbn field.
 */
data class ManualInputUiState(
    val isbn: y_2
)
