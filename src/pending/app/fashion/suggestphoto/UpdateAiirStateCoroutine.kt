/*
 * A coroutine body that moves the view model's step according to the given flag and the stored
 * acceptAiirLegal preference. When the flag is true, it acts only if the step is idle. When the
 * flag is false, it returns to idle only if the preference is set and otherwise leaves the state
 * unchanged.
 */
package app.fashion.suggestphoto

import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel
import kotlinx.coroutines.CoroutineScope

internal class UpdateAiirStateCoroutine(
    private val acceptAiirLegal: Boolean,
    private val viewModel: FashionSuggestPhotoViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val vm = viewModel
        val idle = SuggestPhotoStepIdle
        val prefs = vm.sharedPrefs
        if (acceptAiirLegal) {
            if (vm.uiState.step == idle) {
                vm.setState(vm.uiState.copy(
                    step = if (prefs.getBooleanSetting("acceptAiirLegal", false)) {
                        // For example, with the preference set and aiirTipsWasShown unset, this
                        // gives SuggestPhotoStepAiir(1, true). Once the tips have been shown, it
                        // gives (1, false).
                        SuggestPhotoStepAiir(
                            1,
                            !prefs.getBooleanSetting("aiirTipsWasShown", false),
                        )
                    } else SuggestPhotoStepLegal
                ))
            }
        } else if (prefs.getBooleanSetting("acceptAiirLegal", false)) {
            vm.setState(vm.uiState.copy(step = idle))
        }
    }
}
