/*
 * Carries an optional page size and start offset for a fetch; either may be null.
 */
package data.fetch

data class FetchParams(
    val limit: Int?,
    val offset: Int?,
)
