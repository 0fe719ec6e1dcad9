/*
 * Immutable holder for a list of content items of any type.
 */
package app.ui

data class SettingsUiState(

    val content: List<Any>,
)
