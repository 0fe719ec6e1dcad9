/*
 * Holds the registration screen's state; the view model replaces it with copy(), while the
 * newsletter flag is a mutable var.
 */
package registration

import app.ui3.ResultStatus

data class RegistrationUiState(
    val termsAndConditionVersion: String,
    val countries: List<CountryState>,
    val selectedCounty: CountryState?,
    val isRegisteredStatus: ResultStatus<*>,
    var activateNewsletterSubscription: Boolean,
    val isFranceMarketplace: Boolean,
    val isAustriaMarketplace: Boolean,
    val hasNewsletter: Boolean,
)
