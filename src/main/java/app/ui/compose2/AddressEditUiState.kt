package app.ui.compose2

import registration.CountryState as County

/**
 * Screen state for the address editor; selectedCounty is null until a country is picked.
 */
data class AddressEditUiState(
    val countries: List<County>,
    val selectedCounty: County?,
    val addressChanged: Boolean,
    val hideCountrySelection: Boolean,
    val isAustriaMarketplace: Boolean,
)
