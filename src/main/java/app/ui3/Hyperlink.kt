/*
 * Pairs the visible text of a link with the action run when it is clicked.
 */
package app.ui3

internal data class Hyperlink(
    val text: String,
    val onClick: () -> Unit
)
