/*
 * Two-argument callback that forwards one of three stored argument sets to G5_2.a, I5.Z_2.c or
 * I5.h0_2.a, chosen by the public constructor that built it.
 */
package app.ui3

import K5.G5_2

class SwitchLambda private constructor(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Boolean,
    val texts: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {

    /**
     * The order modifier, onClick, enabled selects kind 1, and the same types ordered modifier,
     * enabled, onClick select kind 0.
     */
    constructor(modifier: X0.r_2, onClick: () -> Any?, enabled: Boolean, texts: Int) :
        this(1, modifier, onClick, enabled, texts)

    constructor(modifier: X0.r_2, enabled: Boolean, onClick: () -> Any?, texts: Int) :
        this(0, modifier, onClick, enabled, texts)

    constructor(enabled: Boolean, sheet: S1.j_2, banner: app.sync.M_2, texts: Int) :
        this(2, sheet, banner, enabled, texts)

    override fun invoke(lVar: Any?, pInt: Any?): Any? {
        (lVar as L0.l)
        // Bit 0 is always set, so texts = 6 gives A(7).
        val i = L0.b_2.A(texts or 1)
        when (kind) {
            0 -> {
                G5_2.a(
                    i, lVar,
                    arg0 as X0.r_2,
                    arg1 as Function0<*>,
                    arg2
                )
            }
            1 -> {
                I5.Z_2.c(
                    i, lVar,
                    arg0 as X0.r_2,
                    arg1 as Function0<*>,
                    arg2
                )
            }
            else -> {
                // Kind 2 lands here; this call takes enabled first and the flag word last, unlike
                // kinds 0 and 1.
                I5.h0_2.a(
                    arg2,
                    arg0 as S1.j_2,
                    arg1 as app.sync.M_2,
                    lVar, i
                )
            }
        }
        return Unit
    }
}
