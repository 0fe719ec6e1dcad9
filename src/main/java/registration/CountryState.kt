package registration

/** A country the registration form offers: its code, its shown name and the pattern its postcodes must match. */
data class CountryState(
    val code: String,
    val displayName: String,
    val postcodePattern: Regex,
)
