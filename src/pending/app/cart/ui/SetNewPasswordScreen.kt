/*
 * Shows the set-new-password form inside ErrorContent, using the error status derived from the
 * view model state. Once that state's status data is true, it navigates to login.
 */
package app.cart.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.analytics.ScreenViewEvent
import app.checkout.shipping.ErrorContent
import app.checkout.shipping.toErrorStatus
import app.navigation2.NavigationAction
import de.melrefen.inbound.ui.auth.setpassword.SetNewPasswordViewModel

@Composable
internal fun SetNewPasswordScreen(
    viewModel: SetNewPasswordViewModel,
    navigator: NavigationAction
) {
    TrackScreenView(ScreenViewEvent.SetNewPassword)
    // The navigation effect is part of the composition only while status data is true.
    if (viewModel.uiState.status.data == true) {
        // Keyed on uiState, so navigation to login runs once per state object rather than on every
        // recomposition.
        LaunchedEffect(viewModel.uiState) {
            navigator.navigateToLogin()
        }
    }
    ErrorContent(
        modifier = Modifier.fillMaxSize().imePadding(),
        status = viewModel.uiState.status.toErrorStatus()
    ) {
        SetNewPasswordContent(viewModel = viewModel)
    }
}
