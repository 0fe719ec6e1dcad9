/*
 * Composable lambda of three arguments that draws a single text only when both flags are false,
 * styled with the typography read from the composer.
 */
package app.ui.compose

import I0.g3_2
import I0.o3_2
import I0.p3_2
import I5.L0_2
import kotlin.jvm.internal.Lambda
import m0.x_2

class ConditionalSection(
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean
) : Lambda<Unit>(3), Function3<x_2, L0.l, Int, Unit> {

    override fun invoke(
        scope: x_2,
        composer: L0.l,
        changed: Int
    ) {
        // Skipped only when nothing changed and the composer allows skipping
        if ((changed and 0b1010001) != 0b10000 || !(composer as L0.p_2).x()) {
            // Any true flag leaves the section empty, e.g. primaryFlag false and secondaryFlag
            // true draw nothing, while false and false draw the text.
            if (!primaryFlag && !secondaryFlag) {
                val text = L0_2.b(composer, 2131887141)
                val typographyLocal = p3_2.a
                g3_2.b(
                    text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    ((composer as L0.p_2).k(typographyLocal) as o3_2).k, composer,
                    0, 0, 65534
                )
            }
        } else {
            (composer as L0.p_2).N()
        }
    }
}
