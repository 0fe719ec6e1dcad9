/*
 * Composable content callback that forwards its captured configuration unchanged to
 * AppScreens.ModalScaffold, including screenConfig after the change value.
 */
package app.navigation2

class ScreenContentLambda(
    val navController: d3.C_2,
    val selectedIndex: Int,
    val showBottomBar: Boolean,
    val showTopBar: Boolean,
    val showTopBarTitle: Boolean,
    val navActionClick: () -> Unit,
    val onActionClick: (Int, Int, Int) -> Unit,
    val navHost: T0.c_2,
    val changedFlags: Int,
    val screenConfig: Int,
    val id: Int,
) : Function2<L0.l, Int, Unit> {
    override fun invoke(
        composer: L0.l,
        changed: Int,
    ) {
        var changed = changed
        // Only changedFlags reaches ModalScaffold, with bit 0 forced on before L0.b_2.A; e.g.
        // flags 0 become 1.
        changed =
            L0.b_2.A(
                changedFlags or 1,
            )
        AppScreens.ModalScaffold(
            navController,
            selectedIndex,
            showBottomBar,
            showTopBar,
            showTopBarTitle,
            navActionClick,
            onActionClick,
            navHost,
            composer,
            changed,
            screenConfig,
        )
    }
}
