/*
 * Coroutine lambda run in a CoroutineScope that may start a shipping load on the view model. At
 * construction it captures a CheckoutShippingUiState snapshot, the view model, a CartType and a
 * ShippingResult, and create copies these into a new instance. When run, it checks the snapshot's
 * personal-data loading flag. Only when that flag is false does it build a DispatchLambda from the
 * view model, cart type and result and launch a ShippingLoadCoroutine through
 * ServiceFactory.launch.
 */
package checkout.shipping;

import app.checkout.shipping.ResultKt;
import app.cart.CartType;
import app.ui.screens.DispatchLambda;

import androidx.lifecycle.S_2;

import kotlinx.coroutines.CoroutineScope;
import concurrent.ServiceFactory;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShippingSideEffectLauncher extends SuspendLambda implements Function2 {
    public final ShippingResult $result;
    public final CartType $state;
    public final CheckoutShippingUiState $uiState;
    public final CheckoutShippingViewModel viewModel;

    public ShippingSideEffectLauncher(CheckoutShippingUiState uiState, CheckoutShippingViewModel viewModel, CartType state, ShippingResult result, Continuation continuation) {
        super(2, continuation);
        this.$uiState = uiState;
        this.viewModel = viewModel;
        this.$state = state;
        this.$result = result;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The incoming scope object is not stored; only the captured fields carry over to the new
        // instance.
        CartType cartType = this.$state;
        ShippingResult shippingResult = this.$result;
        return new ShippingSideEffectLauncher(this.$uiState, this.viewModel, cartType, shippingResult, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShippingSideEffectLauncher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Tests the captured snapshot, not viewModel.getUiState(), so a loading flag set after
        // construction is not seen here. While loading, nothing is launched and the call just
        // returns Unit.
        if (!this.$uiState.personalData.isLoading) {
            CheckoutShippingViewModel viewModel = this.viewModel;
            CartType request = this.$state;
            ShippingResult shippingResult = this.$result;
            DispatchLambda dispatch = new DispatchLambda(viewModel, request, shippingResult, 20);
            // The DispatchLambda is handed to ShippingLoadCoroutine, which ServiceFactory.launch
            // starts with the view model and that lambda and no further arguments.
            ServiceFactory.launch(S_2.i(viewModel), null, null, new ShippingLoadCoroutine(viewModel, dispatch, null), 3);
        }
        return Unit.INSTANCE;
    }
}
