/*
 * Shows the password-forgotten screen. It records a tracking screen, wraps the request-via-mail
 * section in ProcessResponse driven by the model's response, and moves to the enter-PIN screen
 * once the response reports success.
 */
package app.auth.password

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.cart.ui.ScreenTrackingComposables
import de.melrefen.inbound.ui.auth.passwordreset.PasswordForgottenViewModel
import app.navigation2.NavigationAction
import tracking.PasswordForgottenTrackingScreen
import widgets.ProcessResponse
import widgets.toScreenResponse

@Composable
fun PasswordForgottenScreen(
    model: PasswordForgottenViewModel,
    navigationAction: NavigationAction
) {
    ScreenTrackingComposables.trackScreen(screen = PasswordForgottenTrackingScreen)

    // Only an explicit true triggers navigation; null or false keep the user on this screen.
    if (model.uiState.response.success == true) {
        // Continue once the request succeeded
        LaunchedEffect(model.uiState) {
            // The effect is keyed on uiState, so it launches once per distinct state object while
            // success stays true.
            navigationAction.navigateToEnterPinScreen()
        }
    }

    ProcessResponse(
        modifier = m0.d_2.f(Modifier.fillMaxSize()),
        response = toScreenResponse(model.uiState.response),
    ) {
        RequestResetViaMailSection(model)
    }
}
