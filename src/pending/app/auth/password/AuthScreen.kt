/*
 * Root composable of the auth screen. It records the screen, keeps a saveable boolean flag and
 * collects the model's auth state. It calls onLoggedIn once the state reports a login, and hands
 * the flag, the state, the focus manager and the keyboard controller to ScreenContent inside a
 * full-size Surface.
 */
package app.auth.password

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import de.melrefen.inbound.ui.auth.AuthViewModel

/**
 * Underlying composable for your auth screens.
 *
 * @param model        AuthViewModel instance
 * @param onLoggedIn   callback once login completes
 */
@Composable
fun AuthContent(
    model: AuthViewModel,
    onLoggedIn: () -> Unit,
    onBack: () -> Unit,
    onSkip: (() -> Unit)? = null
) {
    trackScreen(Screen.Auth)
    // rememberSaveable keeps the flag across recreation. It is passed on as a MutableState, so
    // ScreenContent can change it.
    val uiState = rememberSaveable { mutableStateOf(false) }
    val authState by model.authState.collectAsState()


    if (authState.isLoggedIn) {
        // With the constant key the effect runs once while logged in. If isLoggedIn turns false
        // and then true again, it runs again.
        LaunchedEffect(true) { onLoggedIn() }
    }

    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    Surface(modifier = Modifier.fillMaxSize()) {
        ScreenContent(focusManager, model, onBack, onSkip, uiState, authState, keyboardController)
    }

}
