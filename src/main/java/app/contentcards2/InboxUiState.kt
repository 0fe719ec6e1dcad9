/*
 * Immutable inbox screen state. Writers replace it through copy and compare-and-set.
 */
package app.contentcards2

data class InboxUiState(
    val messages: List<Any>,
    val isLoading: Boolean
)
