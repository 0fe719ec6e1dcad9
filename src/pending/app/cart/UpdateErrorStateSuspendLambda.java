/*
 * Reacts to each Action by updating one flag in the cart state. For a LoggedIn action carrying an
 * address fetch result, the flag records whether the fetched address lacks additional info. create
 * stores the action in result, and invokeSuspend reads it back and never suspends.
 */
package app.cart;

import app.checkout.shipping.ResultKt;

import app.fashion.Action;
import app.fashion.LoggedIn;

import app.models.CustomerAddress;

import app.offer.state.FetchResult;
import app.offer.state.Success;

import de.melrefen.inbound.ui.cart.CartScreenViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class UpdateErrorStateSuspendLambda extends SuspendLambda implements Function2<Action, Continuation<? super Unit>, Object> {
    public Object result;
    public final CartScreenViewModel viewModel;

    public UpdateErrorStateSuspendLambda(CartScreenViewModel cartScreenViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = cartScreenViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        UpdateErrorStateSuspendLambda lambda = new UpdateErrorStateSuspendLambda(this.viewModel, continuation);
        lambda.result = obj;
        return lambda;
    }

    @Override
    public final Object invoke(Action action, Continuation<? super Unit> continuation) {
        return ((UpdateErrorStateSuspendLambda) create(action, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        FetchResult state;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The action given to create is read back here; the argument to invokeSuspend is only the
        // resume value.
        Action action = (Action) this.result;
        String str = null;
        // Any other action, or a LoggedIn action with no fetch result, leaves state null, and the
        // cart state is not touched.
        if (action instanceof LoggedIn) {
            state = ((LoggedIn) action).address;
        } else {
            state = null;
        }
        if (state != null) {
            // A result that is not Success still updates the state: str stays null, so the flag
            // becomes true.
            Success success = state instanceof Success ? (Success) state : null;
            if (success != null) {
                CustomerAddress customerAddress = (CustomerAddress) success.data;
                if (customerAddress != null) {
                    str = customerAddress.additionalInfo;
                }
            }
            // Mask 95 is binary 1011111 and clears only bit 5, so just the sixth parameter is
            // replaced. For example, additionalInfo "Apt 4" gives false, while an empty string or
            // a missing address gives true.
            this.viewModel.cartState.setValue(CartUiState.copy$default(this.viewModel.getCartState(), null, null, null, false, false, str == null || str.length() == 0, null, 95));
        }
        return Unit.INSTANCE;
    }
}
