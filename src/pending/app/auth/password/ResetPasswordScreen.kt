/*
 * Shows the reset-password form inside ForceUpdateScreen, passes ResetPasswordLambdaHolder's
 * screen to TrackingScreen, and navigates back once the view model's result becomes true.
 */
package app.auth.password

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.cart.ui.TrackingScreen
import app.navigation2.NavigationAction
import app.tracking.ResetPasswordLambdaHolder
import app.ui.ForceUpdateScreen
import app.ui.toErrorStatus
import de.melrefen.inbound.ui.profile.resetpassword.ResetPasswordViewModel

@Composable
fun Content(
    model: ResetPasswordViewModel,
    navigator: NavigationAction,
) {
    TrackingScreen(screen = ResetPasswordLambdaHolder.screen)

    if (model.viewState.result.value == true) {
        // The effect is keyed on viewState, so navigateBack runs once per viewState instance
        // rather than on every recomposition while the result stays true.
        LaunchedEffect(model.viewState) {
            navigator.navigateBack()
        }
    }

    ForceUpdateScreen(Modifier.fillMaxSize(), model.viewState.result.toErrorStatus()) {
        ResetPasswordForm(model)
    }
}
