/*
 * Captures the label, modifier, weight and change callback of a TextLabel call so that the call
 * can be replayed on recomposition.
 */
package app.ui3

import app.checkout.shipping.TextLabel

/** Recomposes [TextLabel] with the arguments of its last call. */
public class TextLabelLambda(
    private val label: String,
    private val modifier: X0.r_2,
    private val weight: Float,
    private val onValueChange: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (L0.l, Int) -> Unit {
    override fun invoke(composer: L0.l, changed: Int) {
        // Uses the stored flags with bit 1 set rather than the changed argument.
        TextLabel(label, modifier, weight, onValueChange, composer, L0.b_2.A(changedFlags or 1), defaultFlags)
    }
}
