/*
 * Captures the arguments of a FlowRow call so it can be rerun later as a (composer, flags)
 * function. On each invocation it forwards the stored values and the composer, deriving the flags
 * from the stored changed value.
 */
package app.ui.flow

import app.auth.password.FlowRow
import L0.b_2
import L0.l
import T0.c_2
import X0.r_2

class FlowRowLambda(
    val modifier: r_2,
    val maxItemsInEachRow: SizeMode,
    val mainAxisAlignment: FlowArrangement,
    val mainAxisSpacing: Float,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossAxisSpacing: Float,
    val mainAxisSize: FlowArrangement,
    val content: c_2,
    val changed: Int,
) : (l, Int) -> Unit {
    override fun invoke(composer: l, flags: Int) {
        // The or 1 sets the lowest bit before b_2.A is applied. For example, a changed value of 6
        // becomes 7, while 7 stays 7.
        val changedFlags = b_2.A(changed or 1)
        FlowRow(
            modifier,
            maxItemsInEachRow,
            mainAxisAlignment,
            mainAxisSpacing,
            crossAxisAlignment,
            crossAxisSpacing,
            mainAxisSize,
            content,
            composer,
            changedFlags,
        )
    }
}
