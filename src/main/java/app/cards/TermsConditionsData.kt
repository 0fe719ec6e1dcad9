/*
 * Wraps the version string of the terms and conditions as data.
 */
package app.cards

data class TermsConditionsData(
    val version: String
)
