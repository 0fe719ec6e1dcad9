/*
 * Turns on-screen key presses into edits of an ISBN text field held in Compose state. Each
 * onKeyInput call reads the current field, edits the text around the selection and writes back new
 * state with a collapsed cursor.
 */
package de.melrefen.inbound.ui.media.manual

import analytics.AnalyticsTracker
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import ui.manualinput.ManualInputUiState
import app.marketplace.MarketplaceSettings
import kotlin.math.max
import kotlin.math.min

class ManualInputViewModel(
    private val marketplace: MarketplaceSettings,
    private val analyticsManager: AnalyticsTracker
) : ViewModel() {
    /**
     * Starts with empty text and the cursor at 0.
     */
    private val uiState = mutableStateOf(
        ManualInputUiState(
            isbn = TextFieldValue(selection = TextRange(0)),
        )
    )

    fun getUiState() = uiState.value

    fun onKeyInput(button: String) {
        val editedTextFieldValue = getUiState().isbn

        val prevText = editedTextFieldValue.text

        // The selection can run backwards, so start and end are put in order first; a selection
        // from 3 back to 1 becomes start 1, end 3.
        val start = min(editedTextFieldValue.selection.start, editedTextFieldValue.selection.end)
        val end = max(editedTextFieldValue.selection.start, editedTextFieldValue.selection.end)

        // With text "978" and the cursor at 3, "delete" gives cursor 2 and text "97". Typing "5"
        // over selection 1..3 gives "95" with cursor 2. A "delete" at 0 with no selection changes
        // nothing.
        val newCursorPosition = when (button) {
            "delete" -> if (start > 0 && start == end) start - 1 else start
            else -> start + 1
        }

        // Deleting removes the selection, or the character before a collapsed cursor
        val newText = when (button) {
            "delete" -> prevText.removeRange(newCursorPosition, end)
            else -> StringBuilder(prevText.removeRange(start, end)).insert(start, button).toString()
        }

        uiState.value = ManualInputUiState(
            isbn = getUiState().isbn.copy(
                text = newText,
                selection = TextRange(newCursorPosition),
            )
        )
    }
}
