package app.ui.screens

import kotlinx.coroutines.CoroutineScope

/** Collects the anchors of [owner] with a [MeasureLambda] for [offset]. */
class CollectFlowBlock(
    val offset: Float,
    val owner: SwipeState,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspends for as long as the anchors flow is collected.
     */
    override suspend fun invoke(launchScope: CoroutineScope) {
        owner.anchorsFlow.collect(MeasureLambda(owner, offset))
    }
}
