package app.navigation2

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending action that opens the overlay of [controller].
 */
class NavigationAction(
    private val controller: ProductDetailSheetController,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The given scope is not used; the overlay is opened on the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        controller.openOverlay()
    }
}
