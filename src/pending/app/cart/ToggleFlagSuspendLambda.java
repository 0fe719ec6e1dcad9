/*
 * Takes a Boolean, copies the view model's current cart state with that Boolean in one flag, and
 * sets the copy as the new state. create makes a new instance storing the unboxed argument. invoke
 * runs that instance's invokeSuspend immediately, and invokeSuspend completes without suspending.
 */
package app.cart;

import app.checkout.shipping.ResultKt;

import de.melrefen.inbound.ui.cart.CartScreenViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ToggleFlagSuspendLambda extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean enabled;
    public final CartScreenViewModel viewModel;

    public ToggleFlagSuspendLambda(CartScreenViewModel cartScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cartScreenViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ToggleFlagSuspendLambda lambda = new ToggleFlagSuspendLambda(this.viewModel, continuation);
        // A null Boolean would throw during this unboxing.
        lambda.enabled = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return ((ToggleFlagSuspendLambda) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mask 111 (binary 1101111) leaves only bit 4 clear, so the fifth parameter is set from
        // enabled and the rest are copied. This is the same field SetFlagSuspendLambda writes.
        this.viewModel.cartState.setValue(CartUiState.copy$default(this.viewModel.getCartState(), null, null, null, false, this.enabled, false, null, 111));
        return Unit.INSTANCE;
    }
}
