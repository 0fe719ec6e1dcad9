/*
 * Three-argument callback that builds a focus modifier from title and the first argument, then
 * forwards every stored field to q5_2.d. Its third argument, together with g() and x() on the
 * second argument, decides whether it calls N() instead.
 */
package app.ui3

import K5.q5_2

class DecorationLambda(
    val value: String,
    val fieldSpec: H9.n_2,
    val title: X0.r_2,
    val enabled: Boolean,
    val descriptionText: String,
    val trailingIcon: Function2<*, *, *>,
    val fieldValue: M1.H_2,
    val onValueChange: v0.V_2,
    val leadingIcon: v0.U_2,
    val options: FieldOptions,
    val readOnly: Boolean,
    val changed: Int,
    val changed1: Int,
    val autofill: Y0.g_2
) : kotlin.jvm.internal.Lambda<Any?>(3), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p1 as Y0.k)
        (p2 as L0.l)
        val iInt = (p3 as Number).toInt()
        var mask = iInt
        // When bits 1 to 3 of iInt are clear, bit 2 or bit 1 is added depending on g(p1); for
        // example iInt = 16 with g false gives mask 18, which passes the 0x5B test below.
        if ((iInt and 0xE) == 0) {
            mask = iInt or if ((p2 as L0.p_2).g(p1)) 4 else 2
        }
        if ((mask and 0x5B) == 18 && (p2 as L0.p_2).x()) {
            (p2 as L0.p_2).N()
        } else {
            val focusModifier = androidx.compose.ui.focus.a_2.b(title, i3.a_2(autofill, 2, p1))
            // i and i1 shift the caller's changed words into the bit positions packed for q5_2.d;
            // for example changed = 0x02000000 gives i = 2, so the second packed word becomes
            // 0x182.
            val i = changed shr 24
            val i1 = changed1 shl 12
            q5_2.d(
                value,
                fieldSpec,
                focusModifier,
                enabled,
                false,
                descriptionText,
                trailingIcon,
                fieldValue,
                onValueChange,
                leadingIcon,
                true,
                0,
                null,
                options,
                readOnly,
                p2,
                (changed and 0x1c7e) or ((changed shl 3) and 0x70000) or
                    ((changed1 shl 24) and 0xe000000) or ((changed shl 6) and 0x70000000),
                (i and 0x70) or ((i and 0xe) or 0x180) or (i1 and 0x70000) or (i1 and 0x380000),
                24784
            )
        }
        return Unit
    }
}
