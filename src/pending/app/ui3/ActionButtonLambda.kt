/*
 * Stores every argument of one StyledStringResource call so that the composition can replay the
 * call when the enclosing scope recomposes.
 */
package app.ui3

import app.checkout.shipping.StyledStringResource

/** Recomposes [StyledStringResource] with the arguments of its last call. */
internal class ActionButtonLambda(
    private val count: Int,
    private val modifier: X0.r_2,
    private val color: Long,
    private val background: Long,
    private val textStyle: H1.L_2,
    private val onClick: (Any?) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (L0.l, Int) -> Unit {
    override fun invoke(composer: L0.l, changed: Int) {
        // Passes the stored changed flags with bit 1 set, through L0.b_2.A, and ignores the
        // changed value given to invoke.
        StyledStringResource(
          count,
           modifier,
           color,
           background,
           textStyle,
            onClick,
            composer,
            L0.b_2.A(changedFlags or 1),
            defaultFlags
        )
    }
}
