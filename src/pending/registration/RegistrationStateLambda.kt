/*
 * A single callback type whose kind picks the behaviour: 0 stores a selected country, 1 checks
 * text against the email, 2 checks a postcode, 3 refreshes the user status, and any other kind
 * applies server field errors parsed from JSON. Each branch casts its argument with as, so an
 * argument of the wrong type throws ClassCastException.
 */
package registration

import de.melrefen.inbound.R
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import app.dto.RegistrationFormError
import kotlinx.serialization.json.Json
import util.UiFormEntry

class RegistrationStateLambda(
    private val viewModel: RegistrationViewModel,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val country = value as CountryState
                viewModel.updateState(
                viewModel.getState().copy(selectedCounty = country),
                )
                // re-run the postcode validation against the newly selected country
                val zipCodeField = viewModel.zipCodeField
                // Must follow the state update so that a postcode check reading selectedCounty, as
                // kind 2 does, sees the new country.
                zipCodeField.setData(zipCodeField.getData())
                Unit
            }
            1 -> {
                val newText = value as String
                UiFormEntry(
                    label = R.string.informationen_zur_lieferadresse_vorname,
                    isValid = !viewModel.emailField.hasNoError() || viewModel.emailField.getData() == newText,
                )
            }
            2 -> {
                val newText = value as String
                val selectedCounty = viewModel.getState().selectedCounty
                // No selected country gives null here, and the branch returns null instead of an
                // entry; with the German pattern, "10115" passes and "1011" fails.
                val postcodeValid = selectedCounty?.postcodePattern?.matches(newText)
                if (postcodeValid != null) {
                    UiFormEntry(
                        label = R.string.informationen_zur_lieferadresse_postleitzahl,
                        isValid = postcodeValid,
                    )
                } else {
                    null
                }
            }
            3 -> {
                @Suppress("UNUSED_VARIABLE")
                val isChecked = value as Boolean
                viewModel.brazeManager.fetchUserStatus(viewModel.emailField.getData())
                Unit
            }
            else -> {
                val it = value as String
                var error: RegistrationFormError? = null
                try {
                    error =
                        Json.decodeFromString<RegistrationFormError>(it)
                } catch (e: Exception) {
                    // A body that fails to decode leaves error null, so no field error changes.
                    e.printStackTrace()
                }
                if (error != null) {
                    // Each field gets its list from the user or address section; a missing section
                    // passes null.
                    viewModel.firstNameField.updateErrorFromList(error.user?.firstName)
                    viewModel.lastNameField.updateErrorFromList(error.user?.lastName)
                    viewModel.emailField.updateErrorFromList(error.user?.email)
                    viewModel.passwordField.updateErrorFromList(error.user?.password)
                    viewModel.addressField.updateErrorFromList(error.address?.street)
                    viewModel.phoneField.updateErrorFromList(error.address?.houseNumber)
                    viewModel.zipCodeField.updateErrorFromList(error.address?.postalCode)
                    viewModel.cityField.updateErrorFromList(error.address?.city)
                    viewModel.countryField.updateErrorFromList(error.address?.country)
                }
                Unit
            }
        }
    }
}
