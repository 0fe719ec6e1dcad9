/*
 * Copies the view model's current cart state with one flag replaced by the Boolean it receives,
 * then publishes the copy. create builds a fresh instance holding the unboxed Boolean. invoke
 * calls create and then runs invokeSuspend at once, and invokeSuspend never suspends.
 */
package app.cart;

import app.checkout.shipping.ResultKt;

import de.melrefen.inbound.ui.cart.CartScreenViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SetFlagSuspendLambda extends SuspendLambda implements Function2<Boolean, Continuation<? super Unit>, Object> {
    public boolean enabled;
    public final CartScreenViewModel viewModel;

    public SetFlagSuspendLambda(CartScreenViewModel cartScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cartScreenViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SetFlagSuspendLambda lambda = new SetFlagSuspendLambda(this.viewModel, continuation);
        // Unboxes the argument, so a null Boolean throws here.
        lambda.enabled = ((Boolean) obj).booleanValue();
        return lambda;
    }

    @Override
    public final Object invoke(Boolean bool, Continuation<? super Unit> continuation) {
        return ((SetFlagSuspendLambda) create(bool, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Mask 111 is binary 1101111, with every bit but bit 4 set. Only the fifth parameter takes
        // the value passed, this.enabled, and all other fields keep their current values.
        this.viewModel.cartState.setValue(CartUiState.copy$default(this.viewModel.getCartState(), null, null, null, false, this.enabled, false, null, 111));
        return Unit.INSTANCE;
    }
}
