/*
 * Coroutine lambda that copies each FetchResult into the checkout shipping state as a result
 * status with two view-model callbacks attached. create binds a new instance to the same view
 * model and stores the emission in value, and invoke runs it at once. invokeSuspend passes the
 * FetchResult unchanged to CoroutineCollector.toResultStatus, together with a new
 * ShippingRefreshAction and ShippingInputCallback, then writes the copy to viewModel.uiState.
 */
package checkout.shipping;

import app.checkout.shipping.CoroutineCollector;
import app.checkout.shipping.ResultKt;
import app.offer.state.FetchResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShippingSyncCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final CheckoutShippingViewModel viewModel;

    public ShippingSyncCollector(CheckoutShippingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShippingSyncCollector shippingSyncCollector = new ShippingSyncCollector(this.viewModel, continuation);
        shippingSyncCollector.value = obj;
        return shippingSyncCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emission must be a FetchResult, or the cast throws ClassCastException.
        return ((ShippingSyncCollector) create((FetchResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FetchResult fetchResult = (FetchResult) this.value;
        // Unlike ShippingOptionsCollector, this does no Success mapping or IdleState check, so any
        // FetchResult subtype is accepted. New callback objects, built with 1 and 2, are created
        // on every emission.
        CheckoutShippingUiState newState = CheckoutShippingUiState.copy(this.viewModel.getUiState(), 0, null, null, 0, 0L, null, null, null, null, false, false, CoroutineCollector.toResultStatus(fetchResult, new ShippingRefreshAction(this.viewModel, 1), null, new ShippingInputCallback(this.viewModel, 2), 2), null, null, false, null, 63487);
        this.viewModel.uiState.setValue(newState);
        return Unit.INSTANCE;
    }
}
