/*
 * Fills the registration state in order: terms version, then countries, then the stored newsletter
 * default, then the marketplace flags.
 */
package registration

import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel

suspend fun RegistrationViewModel.loadRegistrationData() {
    termsRepository.observeTermsAndConditionsVersion().collect(RegistrationFlowCollector(this, 0))
    // Starts only after the terms collect call returns.
    countriesRepository.observeCountries().collect(RegistrationFlowCollector(this, 1))

    val prefilledDefaults = dataStore.getPrefilledDefaults()

    // With no stored defaults, hasNewsletter keeps its current value.
    prefilledDefaults?.let {
        updateState(
            getState().copy(
                hasNewsletter = it.hasNewsletter,
            ),
        )
    }

    val marketplaceDefaults =
        marketplace
    val isFranceMarketplace = marketplaceDefaults.isFrance()
    val isAustriaMarketplace = marketplaceDefaults.isAustria()

    // Reads getState() again so fields set by earlier steps are kept.
    updateState(
        getState().copy(
            isFranceMarketplace = isFranceMarketplace,
            isAustriaMarketplace = isAustriaMarketplace,
        ),
    )
}
