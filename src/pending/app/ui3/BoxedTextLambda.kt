/*
 * Two-argument callback that, unless it takes the skip path, applies a_2.b to X0.o_2.a with color
 * and the shape u0.e_2.a, then passes that modifier, style and size to B0.b.
 */
package app.ui3

import I0.B0

class BoxedTextLambda(
    val color: Long,
    val style: k1.f_2,
    val size: Long
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(lVar: Any?, pInt: Any?): Any? {
        (lVar as L0.l)
        // Skip test: pInt = 6 gives 6 and 0xB = 2, so N() runs instead when lVar.x() is also true.
        if (((pInt as Number).toInt() and 0xB) == 2 && (lVar as L0.p_2).x()) {
            (lVar as L0.p_2).N()
        } else {
            val modifier = X0.o_2.a
            val shape = u0.e_2.a
            var modifier2 = androidx.compose.foundation.a_2.b(
                modifier,
                color,
                shape
            )
            val style2 = style
            B0.b(
                style2,
                null,
                modifier2,
                size,
                lVar,
                48,
                0
            )
        }
        return Unit
    }
}
