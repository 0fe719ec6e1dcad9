/*
 * Wraps FormSection in a callable object and forwards two optional ids, four inset flags and the
 * content lambda in that order.
 */
package app.navigation2

import androidx.compose.runtime.Composable

class FormSectionContent(
    val primaryId: Int?,
    val secondaryId: Int?,
    val safeInsetTop: Boolean,
    val safeInsetBottom: Boolean,
    val safeInsetStart: Boolean,
    val safeInsetEnd: Boolean,
    val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match FormSection's parameter
        // order.
        FormSection(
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
