/*
 * Caches one compiled Regex per pattern, built on first use, and attaches the matching postcode
 * pattern when turning a Country into a CountryState.
 */
package registration

import app.models.Country
import app.auth.password.toCountryName

private val emailRegexLazy = lazy { PatternProvider.emailPattern() }
private val austrianRegexLazy = lazy { PatternProvider.austrianPostcodePattern() }
private val belgianRegexLazy = lazy { PatternProvider.belgianPostcodePattern() }
private val germanRegexLazy = lazy { PatternProvider.germanPostcodePattern() }
private val frenchRegexLazy = lazy { PatternProvider.frenchPostcodePattern() }
private val genericRegexLazy = lazy { PatternProvider.genericPostcodePattern() }

/**
 * Ids compare case-sensitively, and anything unmatched, e.g. "nl", gets the generic pattern, which
 * accepts "1234AB" because it needs at least three digits between optional letters.
 */
fun Country.toCountryState(): CountryState =
    CountryState(
        code = id,
        displayName = name.toCountryName(),
        postcodePattern = when (id) {
            "at" -> austrianRegexLazy.value
            "de" -> germanRegexLazy.value
            "fr" -> frenchRegexLazy.value
            "be" -> belgianRegexLazy.value
            else -> genericRegexLazy.value
        },
    )
