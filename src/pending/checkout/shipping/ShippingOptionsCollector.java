/*
 * Coroutine lambda that turns each FetchResult carrying a FashionOrder into a result status on the
 * checkout shipping state. create binds a new instance to the same view model and stores the
 * emission, and invoke runs it at once. invokeSuspend normalizes the result into Success, Failure
 * or IdleState and converts it with CoroutineCollector.toResultStatus. It then writes a copy of
 * the current CheckoutShippingUiState back to viewModel.uiState.
 */
package checkout.shipping;

import app.auth.password.OrderMapper;
import app.checkout.shipping.CoroutineCollector;
import app.checkout.shipping.ResultKt;
import app.models.FashionOrder;
import app.offer.state.Failure;
import app.offer.state.FetchResult;
import app.offer.state.IdleState;
import app.offer.state.Success;
import app.orders.model.OrderDetails;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel;
import kotlin.jvm.functions.Function2;
import graphics.cache.InvalidStateException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShippingOptionsCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final CheckoutShippingViewModel viewModel;

    public ShippingOptionsCollector(CheckoutShippingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShippingOptionsCollector shippingOptionsCollector = new ShippingOptionsCollector(this.viewModel, continuation);
        shippingOptionsCollector.value = obj;
        return shippingOptionsCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The emission must be a FetchResult, or the cast fails before create runs.
        return ((ShippingOptionsCollector) create((FetchResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FetchResult fetchResult = (FetchResult) this.value;
        CheckoutShippingUiState uiState = this.viewModel.getUiState();
        // A Success is rebuilt around OrderMapper.toOrderDetails, so its value must be a
        // FashionOrder. A Failure passes through unchanged.
        if (fetchResult instanceof Success) {
            Success resultStatus = (Success) fetchResult;
            OrderDetails data = OrderMapper.toOrderDetails((FashionOrder) resultStatus.value);
            fetchResult = new Success(data);
        } else if (!(fetchResult instanceof Failure)) {
            boolean isIdle = fetchResult instanceof IdleState;
            if (!isIdle) {
                throw new InvalidStateException(0);
            }
            fetchResult = IdleState.INSTANCE;
        }
        // The state was read before the mapping, so any change made to uiState in between is
        // overwritten by this copy.
        CheckoutShippingUiState copy = CheckoutShippingUiState.copy(uiState, 0, null, null, 0, 0L, null, null, null, null, false, false, null, null, CoroutineCollector.toResultStatus(fetchResult, null, null, null, 7), false, null, 57343);
        this.viewModel.uiState.setValue(copy);
        return Unit.INSTANCE;
    }
}
