/*
 * Composable content callback that, when not skipping, builds a scan-section lambda and a
 * navigation lambda from its captured values and passes them with the selected index, action
 * callback and navigatingBack flag to ScaffoldComponents.MainScaffold; the skip path calls N on
 * the composer.
 */
package app.navigation2

import app.cart.ui.ScaffoldComponents
import app.inbound.manual.ScanSectionLambda
import app.navigation.ScanLogs

class ScaffoldContentLambda2(
    val selectedIndex: Int,
    val onAction: (Int, Int, Int) -> Unit,
    val navigatingBack: Boolean,
    val changedFlags: Int,
    val onScanFailureLog2: Boolean,
    val scanLogs: ScanLogs,
    val onScanFailureLog3: () -> Unit,
    val scanFailureLogs: d.z_2,
    val navController: d3.C_2,
) : Function2<L0.l, Int, Unit> {
    override fun invoke(
        composer: L0.l,
        changed: Int,
    ) {
        // Only skips when nothing changed and the composer allows skipping
        if (changed and 11 != 2 || !(composer as L0.p_2).x()) {
            // T0.d_2.b receives the composer, a fixed integer key and a ScanSectionLambda built
            // from five captured values; its result becomes MainScaffold's third argument.
            val scanLogsSectionLambda =
                T0.d_2.b(
                    composer,
                    1088384786,
                    ScanSectionLambda(
                        onScanFailureLog2,
                        changedFlags,
                        scanLogs,
                        onScanFailureLog3,
                        scanFailureLogs,
                    ),
                )
            val navigationActionLambda = NavControllerLambda(navController, 2)
            // The last argument moves changedFlags bits 4 to 6 into bits 1 to 3 and bits 13 to 15
            // into bits 16 to 18, with 384 always set; e.g. changedFlags 16 gives 2 or 384 = 386.
            ScaffoldComponents.MainScaffold(
                selectedIndex,
                0L,
                scanLogsSectionLambda,
                onAction,
                navigationActionLambda,
                navigatingBack,
                composer,
                (changedFlags shr 3 and 14) or 384 or (changedFlags shl 3 and 458752),
            )
        } else {
            (composer as L0.p_2).N()
        }
    }
}
