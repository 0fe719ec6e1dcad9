/*
 * Composable lambda of three arguments that draws one payout label chosen by index: the payment
 * decision label for 0, and the payout method label for any other index. Both paths skip drawing
 * when no label resource comes back.
 */
package app.ui.compose

import I0.g3_2
import I0.o3_2
import I0.p3_2
import I5.L0_2
import app.auth.password.PaymentLabels
import kotlin.jvm.internal.Lambda
import m0.x_2

class OfferLabelContent(
    val payout: PayoutUiState,
    val index: Int
) : Lambda<Unit>(3), Function3<x_2, L0.l, Int, Unit> {

    override fun invoke(
        scope: x_2,
        composer: L0.l,
        changed: Int
    ) {
        // Both branches share the same skip test and text call and differ only in where the
        // resource id comes from.
        when (index) {
            0 -> {
                // Skipped only when nothing changed and the composer allows skipping
                if ((changed and 0b1010001) != 0b10000 || !(composer as L0.p_2).x()) {
                    val decision = payout.paymentDecision
                    // A null decision skips the lookup, so no label is drawn, e.g. a payout with
                    // no decision yet leaves this slot empty.
                    val labelRes: Int? = if (decision != null) PaymentLabels.decisionLabel(decision) else null
                    if (labelRes != null) {
                        val text = L0_2.b(composer, labelRes)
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
            else -> {
                // Skipped only when nothing changed and the composer allows skipping
                if ((changed and 0b1010001) != 0b10000 || !(composer as L0.p_2).x()) {
                    // payoutMethod is passed as is, and a null from payoutLabel leaves the slot
                    // empty, as in the decision branch.
                    val labelRes: Int? = PaymentLabels.payoutLabel(payout.payoutMethod)
                    if (labelRes != null) {
                        val text = L0_2.b(composer, labelRes)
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
    }
}
