/*
 * Holds the data for an address edit screen: the country list, the selected entry, and three
 * flags.
 */
package app.ui.compose2

import registration.CountryState

data class AddressEditUiState(
    val countries: List<CountryState>,
    val selectedCounty: CountryState?,
    val addressChanged: Boolean,
    val hideCountrySelection: Boolean,
    val isAustriaMarketplace: Boolean,
)
