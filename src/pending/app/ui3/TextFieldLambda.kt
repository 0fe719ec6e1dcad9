/*
 * Forwards the stored text field arguments to q5_2.c, adding two flag words built with A() and
 * passing ssl unchanged.
 */
package app.ui3

import K5.q5_2

class TextFieldLambda(
    val state: InputFieldState,
    val modifier: X0.r_2,
    val isSelectable: Boolean,
    val text: String,
    val lines: List<*>,
    autofill: Y0.g_2,
    val value: M1.H_2,
    val onValueChange: v0.V_2,
    val leadingIcon: v0.U_2,
    val trailingIcon: Function2<*, *, *>,
    val readOnly: Boolean,
    val enabled: Boolean,
    val maxLines: Int,
    val texts: Int,
    val ssl: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(lVar: Any?, pInt: Any?): Any? {
        (lVar as L0.l)
        // Bit 0 is set on the first word only: maxLines = 4 gives A(5), and texts passes through
        // unchanged.
        val i = L0.b_2.A(maxLines or 1)
        val i2 = L0.b_2.A(texts)
        q5_2.c(state, modifier, isSelectable, text, lines, value, onValueChange, leadingIcon, trailingIcon, readOnly, enabled, lVar, i, i2, ssl)
        return Unit
    }
}
