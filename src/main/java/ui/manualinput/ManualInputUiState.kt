package ui.manualinput

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Immutable state for manual ISBN entry, holding the field's text together with its selection as a
 * TextFieldValue.
 */
data class ManualInputUiState(
    val isbn: TextFieldValue
)
