package app.navigation2

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel

/**
 * Composable content that shows one of the route based screens, selected by [kind].
 * [changed] holds the change flags of the composable that created this content.
 */
class ScreenContent(
    val navigator: d3.C_2,
    val currentRoute: String,
    val changed: Int,
    val kind: Int,
) : @Composable () -> Unit {

    /**
     * The view model argument is accepted but dropped; both constructors yield the same content.
     */
    constructor(navigator: d3.C_2, currentRoute: String, viewModel: ViewModel, changed: Int, kind: Int) :
        this(navigator, currentRoute, changed, kind)

    @Composable
    override fun invoke() {
        // KIND_MESSAGE is not matched explicitly; it and any unknown kind fall through to
        // MessageScreen.
        when (kind) {
            KIND_AUTH -> AuthScreen(navigator = navigator, tabRoute = currentRoute)
            KIND_REGISTRATION -> RegistrationScreen(navigator = navigator, nextRoute = currentRoute)
            KIND_MEDIA_OFFER -> MediaOfferScreen(navigator = navigator, tabRoute = currentRoute)
            else -> MessageScreen(navigator = navigator, route = currentRoute)
        }
    }

    companion object {
        /**
         * These values need not match NavGraphContent's kinds; for example 1 means media offer
         * here but auth there.
         */
        const val KIND_AUTH = 0
        const val KIND_MEDIA_OFFER = 1
        const val KIND_REGISTRATION = 2
        const val KIND_MESSAGE = 3
    }
}
