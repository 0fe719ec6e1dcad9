/*
 * Shows a themed alert dialog with OK and Cancel buttons.
 */
package app.auth.password

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme

@Composable
fun DismissableDialog(
    onConfirm: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    onDismissRequested: () -> Unit,
) {
    AppTheme {
        // Each button only calls its optional callback, and a null callback makes that button do
        // nothing. Hiding the dialog is left to the caller. onDismissRequested handles the dismiss
        // requests that come from the dialog itself.
        AlertDialog(
            onDismissRequest = onDismissRequested,
            confirmButton = {
                TextButton(onClick = { onConfirm?.invoke() }) {
                    // The labels come from the platform's android.R strings, so they follow the
                    // device language.
                    Text(stringResource(android.R.string.ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { onDismiss?.invoke() }) {
                    Text(stringResource(android.R.string.cancel))
                }
            },
        )
    }
}
