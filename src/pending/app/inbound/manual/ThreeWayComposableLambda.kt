/*
 * When invoked, calls one of three composables with the stored modifier, ScanViewModelAction and
 * changed value. Kinds 0 and 1 pick the first two and any other kind picks the third, each time
 * with changed or 1 passed through L0.b_2.A.
 */
package app.inbound.manual

import androidx.compose.runtime.Composer
import app.auth.password.AutoScanScreenKt
import screens.ScanViewModelAction
import kotlin.jvm.internal.Lambda

/** Restart lambda that calls one of three [AutoScanScreenKt] composables again, selected by [kind]. */
class ThreeWayComposableLambda(
    val content: X0.r_2,
    val state: ScanViewModelAction,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showRetryPrompt(content, state, composer, f)
            }
            1 -> {
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showScanProgress(content, state, composer, f)
            }
            else -> {
                val f = L0.b_2.A(changed or 1)
                AutoScanScreenKt.showSupportTips(content, state, composer, f)
            }
        }
    }
}
