/*
 * Coroutine lambda that records a chosen logistics step together with the order fetch outcome in
 * the checkout shipping state. The mode, step and step count are fixed at construction and copied
 * into each instance that create makes, while value holds the incoming FetchResult. invokeSuspend
 * picks the step id and maps a Success carrying a MediaOrder through OrderMapper.toOrderDetailsV2.
 * It converts the result with CoroutineCollector.toResultStatus and publishes a copy of the
 * current state that also carries the mode, step id, step and step count.
 */
package checkout.shipping;

import app.auth.password.OrderMapper;
import app.checkout.shipping.CoroutineCollector;
import app.checkout.shipping.ResultKt;
import app.models.LogisticProvider;
import app.models.MediaOrder;
import app.offer.state.Failure;
import app.offer.state.FetchResult;
import app.offer.state.IdleState;
import app.offer.state.Success;
import app.orders.model.OrderDetails;
import app.ui3.ResultStatus;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel;
import kotlin.jvm.functions.Function2;
import graphics.cache.InvalidStateException;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShippingSelectionCollector extends SuspendLambda implements Function2 {
    /**
     * Captured selection data. create passes all three on unchanged, so every run sees the same
     * values.
     */
    public final int $mode;
    public final int $stepCount;
    public final LogisticProvider $step;
    public Object value;
    public final CheckoutShippingViewModel viewModel;

    public ShippingSelectionCollector(CheckoutShippingViewModel viewModel, int mode, LogisticProvider step, int stepCount, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.$mode = mode;
        this.$step = step;
        this.$stepCount = stepCount;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShippingSelectionCollector shippingSelectionCollector = new ShippingSelectionCollector(this.viewModel, this.$mode, this.$step, this.$stepCount, continuation);
        shippingSelectionCollector.value = obj;
        return shippingSelectionCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShippingSelectionCollector) create((FetchResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String stepId;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FetchResult fetchResult = (FetchResult) this.value;
        CheckoutShippingUiState uiState = this.viewModel.getUiState();
        // Only mode 2 reads $step.id, so $step may be null in other modes but must be non-null in
        // mode 2. For example, mode 2 with a step whose id is "p1" gives "p1", while mode 1 gives
        // an empty id whatever $step holds.
        if (this.$mode == 2) {
            stepId = this.$step.id;
        } else {
            stepId = "";
        }
        // A Success is rewrapped around OrderDetails from toOrderDetailsV2, so its value must be a
        // MediaOrder. A Failure is kept as is, IdleState becomes IdleState.INSTANCE, and any other
        // FetchResult throws InvalidStateException.
        if (fetchResult instanceof Success) {
            Success resultStatus = (Success) fetchResult;
            OrderDetails data = OrderMapper.toOrderDetailsV2((MediaOrder) resultStatus.value);
            fetchResult = new Success(data);
        } else if (!(fetchResult instanceof Failure)) {
            boolean isIdle = fetchResult instanceof IdleState;
            if (!isIdle) {
                throw new InvalidStateException(0);
            }
            fetchResult = IdleState.INSTANCE;
        }
        ResultStatus resultStatus2 = CoroutineCollector.toResultStatus(fetchResult, null, null, null, 7);
        // Besides the status, the copy takes $mode, the derived stepId, $step and $stepCount from
        // this lambda rather than from the current state.
        CheckoutShippingUiState newState = CheckoutShippingUiState.copy(uiState, this.$mode, stepId, this.$step, this.$stepCount, 0L, null, null, null, null, false, false, null, null, resultStatus2, false, null, 57312);
        this.viewModel.uiState.setValue(newState);
        return Unit.INSTANCE;
    }
}
