/*
 * Holds a form screen's title, navigator, two optional ids, four edge-inset flags and body
 * content, and renders them through FormLayout when invoked.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Fields are public and stay fixed after construction.
 */
class FormContent(
    val title: String,
    val navigator: NavHostController?,
    val primaryId: Int?,
    val secondaryId: Int?,
    val safeInsetTop: Boolean,
    val safeInsetBottom: Boolean,
    val safeInsetStart: Boolean,
    val safeInsetEnd: Boolean,
    val content: @Composable () -> Unit,
    val kind: Int,
) {
    @Composable
    operator fun invoke() {
        // Both branches pass the same nine arguments in the same order, so kind does not change
        // what is drawn.
        when (kind) {
            0 -> FormLayout(
                title,
                navigator,
                primaryId,
                secondaryId,
                safeInsetTop,
                safeInsetBottom,
                safeInsetStart,
                safeInsetEnd,
                content,
            )
            else -> FormLayout(
                title,
                navigator,
                primaryId,
                secondaryId,
                safeInsetTop,
                safeInsetBottom,
                safeInsetStart,
                safeInsetEnd,
                content,
            )
        }
    }
}
