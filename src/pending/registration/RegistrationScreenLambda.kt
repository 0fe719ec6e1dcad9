/*
 * Composable-shaped lambda that draws the registration address section in one of two field orders
 * chosen by kind, passing the view model and state through.
 */
package registration

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import app.auth.password.RegistrationFormSections

class RegistrationScreenLambda(
    modifier: Modifier,
    private val viewModel: RegistrationViewModel,
    private val uiState: RegistrationUiState,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, s: Int) {
        // Kind 0 puts the street fields first; any other kind uses the auxiliary-first layout, and
        // both receive changed with its lowest bit set, e.g. 4 becomes 5.
        when (kind) {
            0 -> RegistrationFormSections.AddressFieldsStreetFirst(
                viewModel = viewModel,
                uiState = uiState,
                composer = composer,
                changed = changed or 1,
            )
            else -> RegistrationFormSections.AddressFieldsAuxiliaryFirst(
                viewModel = viewModel,
                uiState = uiState,
                composer = composer,
                changed = changed or 1,
            )
        }
    }
}
