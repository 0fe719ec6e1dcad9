/*
 * Builds one PanelDragState at construction time and exposes it as state. The kind-0
 * SizeFloatLambda and SizeSupplier turn the resources into its distance and velocity thresholds.
 * The given visibility seeds currentValue, while position starts at NaN, speed at 0 and the
 * pending value at null.
 */
package app.ui.screens

import app.drag.DragStateObserver

class ScreenStateHolder(
    visibility: PanelVisibility,
    resources: U1.c_2,
    callback: (PanelVisibility) -> Any?,
    m: f0.m_2,
) {
    val state: PanelDragState

    init {
        val dragState = PanelDragState()
        dragState.distanceThreshold = SizeFloatLambda(resources, 0)
        dragState.velocityThreshold = SizeSupplier(resources, 0)
        dragState.changeCallback = callback
        dragState.config = DragConfig()
        DragStateObserver(dragState)
        dragState.currentValue = L0.b_2.t(visibility)
        L0.b_2.p(PanelStateLambda(dragState, 3))
        dragState.derivedValue = L0.b_2.p(PanelStateLambda(dragState, 1))
        dragState.positionState = L0.e0_2(Float.NaN)
        L0.b_2.o(L0.U_2.f, PanelStateLambda(dragState, 2))
        dragState.speedState = L0.e0_2(0.0f)
        dragState.pendingValue = L0.b_2.t(null)
        dragState.anchors = L0.b_2.t(PanelAnchors(ha.u_2.a))
        dragState.dragHandler = PanelDragHandler(dragState)
        state = dragState
    }
}
