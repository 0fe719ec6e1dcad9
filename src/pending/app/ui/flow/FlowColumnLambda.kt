/*
 * Captures the arguments of a FlowRowWithDefaults call so it can be rerun later as a (composer,
 * flags) function. When invoked, it forwards the stored values unchanged and in order, together
 * with the given composer.
 */
package app.ui.flow

import app.auth.password.FlowRowWithDefaults
import L0.b_2
import L0.l
import T0.c_2
import X0.r_2

class FlowColumnLambda(
    val modifier: r_2,
    val maxItemsInEachRow: SizeMode,
    val mainAxisAlignment: FlowArrangement,
    val mainAxisSpacing: Float,
    val crossAxisAlignment: CrossAxisAlignment,
    val crossAxisSpacing: Float,
    val mainAxisSize: FlowArrangement,
    val content: c_2,
    changed: Int,
) : (l, Int) -> Unit {
    override fun invoke(composer: l, flags: Int) {
        // The flags come from b_2.A applied to a fixed constant, so every invocation passes
        // FlowRowWithDefaults the same value, whatever flags invoke receives.
        val changedFlags = b_2.A(12779527)
        FlowRowWithDefaults(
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
