package app.auth.password

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import app.theme.ThemeWrapper
import dialog.DialogContent
import dialog.DialogState

/**
 * Shows a themed dialog for [state]; [onDismissRequested] is invoked when
 * the user asks to dismiss it.
 */
@Composable
fun DismissibleDialog(
    state: DialogState,
    onDismissRequested: () -> Unit,
) {
    ThemeWrapper {
        // Dismissal is left to the caller; this dialog does not hide itself when asked to close.
        Dialog(onDismissRequest = onDismissRequested) {
            DialogContent(state = state)
        }
    }
}
