/*
 * Shows the change-email form. It tracks the screen, wraps the header, email field and send button
 * in ProcessResponse driven by the model's response, and returns to settings once the response
 * reports success.
 */
package app.auth.password

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.cart.ui.ScreenTrackingComposables
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.resetemail.ResetEmailViewModel
import app.navigation2.NavigationAction
import tracking.ResetEmailTrackingScreen
import widgets.ProcessResponse
import widgets.toScreenResponse

@Composable
fun ResetEmailScreen(
    model: ResetEmailViewModel,
    navigationAction: NavigationAction
) {
    ScreenTrackingComposables.trackScreen(screen = ResetEmailTrackingScreen)

    // Only an explicit true navigates. The LaunchedEffect keyed on uiState runs backToSettings
    // once per distinct state object while success holds.
    if (model.uiState.response.success == true) {
        // Go back once the change request succeeded
        LaunchedEffect(model.uiState) {
            navigationAction.backToSettings()
        }
    }

    // The field state is remembered inside the content lambda, and each change goes to the model
    // through setEmail. The model's emailError is passed to the field as its error text, and the
    // button's click calls sendChangeEmail.
    ProcessResponse(
        modifier = Modifier.fillMaxSize(),
        response = toScreenResponse(model.uiState.response),
        content = {

            InboundScreenHeaderItem(
                resId = L10nString(R.string.reset_email_headline),
            )

            Spacer(modifier = Modifier.height(25.dp))
            val textField = remember { TextFieldState() }

            InboundTextField(
                textFieldState = textField,
                onValueChange = { model.setEmail(email = it) },
                label = L10nString(R.string.loginForm_email),
                errorText = model.uiState.emailError,
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Go
            )

            LoadingButton(
                paddingHorizontal = 10.dp,
                onClick = { model.sendChangeEmail() },
            ) {
                // The button label is colored with onPrimary from LocalInboundThemeExtension
                // rather than from the Material color scheme.
                Text(
                    text = L10nString(id = R.string.reset_email_send_button),
                    color = LocalInboundThemeExtension.current.onPrimary,
                    style = MaterialTheme.typography.titleMedium,
                    textAlign = TextAlign.Center,
                )
            }
        }
    )
}
