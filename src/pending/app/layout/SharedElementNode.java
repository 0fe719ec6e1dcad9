/*
 * Modifier node that handles bring-into-view requests for its children and can map a child's
 * rectangle into its own coordinates. bringChildIntoView builds a DispatchLambda and a
 * CollectLayoutLambda over the child's coordinates and rectangle block, then runs them in a new
 * coroutine scope. onPlaced sets the attached flag, and findCachedResult requires that flag before
 * it computes anything.
 */
package app.layout;

import app.ui.screens.ActionInvoker;
import app.ui.screens.DispatchLambda;

import app.coroutines.scope.ServiceFactory;

import app.geometry.Rect2;

import app.foundation.NodeSpec;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ui.layout.PlacementCoordinates;

import app.node.LayoutCoordinates;
import app.node.LayoutNodeUtils;

import app.compose.ModifierNode;

import app.relocation.BringIntoViewParent;

import app.node.LayoutAwareNode;

public final class SharedElementNode extends ModifierNode implements BringIntoViewParent, LayoutAwareNode {
    public NodeSpec paint;
    /**
     * False until the first onPlaced call, and never reset in this class.
     */
    public boolean attached;

    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    @Override
    public final Object bringChildIntoView(LayoutCoordinates layoutCoordinates, ActionInvoker actionInvoker, ContinuationImpl continuationImpl) {
        DispatchLambda dispatchLambda = new DispatchLambda(this, layoutCoordinates, actionInvoker, 26);
        CollectLayoutLambda collectLayoutLambda = new CollectLayoutLambda(this, layoutCoordinates, actionInvoker, dispatchLambda, null);
        Object coroutineScope = ServiceFactory.coroutineScope(collectLayoutLambda, continuationImpl);
        // Returns the suspend marker so the caller suspends too; otherwise the scope has finished
        // and Unit is returned.
        if (coroutineScope == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return Unit.INSTANCE;
    }

    // Maps the child's rectangle into this node's coordinate space, or null when unavailable.
    public final static Rect2 findCachedResult(SharedElementNode node, LayoutCoordinates layoutCoordinates, ActionInvoker actionInvoker) {
        // Requires both the inherited attach state and a completed placement.
        if (!node.isAttached || !node.attached) {
            return null;
        }
        LayoutCoordinates nodeCoordinates = LayoutNodeUtils.requireLayoutCoordinates(node);
        // When the child's tail is detached, its coordinates cannot be used, so the result is
        // null.
        if (!layoutCoordinates.getTail().isAttached) {
            layoutCoordinates = null;
        }
        if (layoutCoordinates == null) {
            return null;
        }
        // The block supplies the child's rectangle; a null rectangle leaves nothing to map.
        Rect2 rect2 = (Rect2) actionInvoker.invoke();
        if (rect2 == null) {
            return null;
        }
        // For example, a rect at (5,5) in a child whose bounding box sits at (20,40) in this node
        // becomes (25,45).
        return rect2.translate(nodeCoordinates.localBoundingBoxOf(layoutCoordinates, false).getTopLeft());
    }

    @Override
    public final void onPlaced(PlacementCoordinates placementCoordinates) {
        this.attached = true;
    }
}
