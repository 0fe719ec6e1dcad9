/*
 * Defines a suspend block with two arguments that never suspends. When run, it reads the value
 * currently held by flow, treats it as a two-argument function, and calls it with the view model's
 * orderType and boxed orderId. create copies the view model and flow into a fresh instance bound
 * to the given continuation, and invoke chains create with invokeSuspend.
 */
package app.ui.compose3;

import kotlinx.coroutines.CoroutineScope;

import L0.Z_2;

import kotlin.ResultKt;

import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadOrderDetailsAction extends SuspendLambda implements Function2 {
    public final OrderDetailsViewModel viewModel;

    /**
     * Read only inside invokeSuspend, so the function called is whatever flow holds when the block
     * runs, not when it was built.
     */
    public final Z_2 flow;

    public LoadOrderDetailsAction(OrderDetailsViewModel orderDetailsViewModel, Z_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = orderDetailsViewModel;
        this.flow = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OrderDetailsViewModel orderDetailsViewModel = this.viewModel;
        // The scope argument is ignored; the view model and state holder carry over unchanged.
        return new LoadOrderDetailsAction(orderDetailsViewModel, this.flow, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadOrderDetailsAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the held function is called.
        ResultKt.throwOnFailure(obj);
        ((Function2) this.flow.getValue()).invoke(this.viewModel.orderType, new Integer(this.viewModel.orderId));
        return Unit.INSTANCE;
    }
}
