/*
 * Suspend lambda that, given a coroutine scope, starts two child coroutines for a bring-into-view
 * request on a SharedElementNode. One child runs ResponderRequestLambda with the node, the target
 * coordinates and the rectangle block. The other runs ParentRequestLambda with the node and the
 * measure lambda. create builds a fresh copy that carries the scope, invoke runs that copy, and
 * invokeSuspend does the launching without suspending itself.
 */
package app.layout;

import app.checkout.shipping.ResultKt;

import app.ui.screens.ActionInvoker;
import app.ui.screens.DispatchLambda;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.scope.ServiceFactory;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.node.LayoutCoordinates;

public final class CollectLayoutLambda extends SuspendLambda implements Function2 {
    /**
     * Set only on copies made by create; it stays null on the template instance the caller
     * constructs.
     */
    public Object scope;
    public final SharedElementNode layoutNode;
    public final LayoutCoordinates coordinates;
    public final ActionInvoker block;
    public final DispatchLambda measureLambda;

    public CollectLayoutLambda(SharedElementNode sharedElementNode, LayoutCoordinates layoutCoordinates, ActionInvoker actionInvoker, DispatchLambda dispatchLambda, Continuation continuation) {
        super(2, continuation);
        this.layoutNode = sharedElementNode;
        this.coordinates = layoutCoordinates;
        this.block = actionInvoker;
        this.measureLambda = dispatchLambda;
    }

    /**
     * Each call yields a new instance, so separate runs never share the scope field; the node,
     * coordinates, block and measure lambda are carried over unchanged.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        ActionInvoker actionInvoker = this.block;
        DispatchLambda dispatchLambda = this.measureLambda;
        CollectLayoutLambda collectLayoutLambda = new CollectLayoutLambda(this.layoutNode, this.coordinates, actionInvoker, dispatchLambda, continuation);
        collectLayoutLambda.scope = obj;
        return collectLayoutLambda;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a CoroutineScope; passing Unit starts the body as a fresh
        // run.
        return ((CollectLayoutLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows at once if the run was started with a failure result.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        SharedElementNode sharedElementNode = this.layoutNode;
        LayoutCoordinates layoutCoordinates = this.coordinates;
        ActionInvoker actionInvoker = this.block;
        // Both requests run concurrently in the collecting scope.
        ResponderRequestLambda responderRequestLambda = new ResponderRequestLambda(sharedElementNode, layoutCoordinates, actionInvoker, null);
        ServiceFactory.launch(coroutineScope, null, null, responderRequestLambda, 3);
        DispatchLambda dispatchLambda = this.measureLambda;
        ParentRequestLambda parentRequestLambda = new ParentRequestLambda(sharedElementNode, dispatchLambda, null);
        // The Job from this second launch is the lambda's result; the first Job is not kept.
        return ServiceFactory.launch(coroutineScope, null, null, parentRequestLambda, 3);
    }
}
