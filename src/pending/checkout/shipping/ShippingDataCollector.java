/*
 * Coroutine lambda that takes a Success holding a MediaCart and writes an updated
 * CheckoutShippingUiState into the view model. create makes a fresh instance bound to the same
 * view model and stores the incoming value on it. invoke does that and runs invokeSuspend straight
 * away. invokeSuspend reads the current state, decides from the cart's item count whether pickup
 * is allowed, and publishes the copy through viewModel.uiState.
 */
package checkout.shipping;

import app.checkout.Voucher;
import app.checkout.shipping.ResultKt;
import app.models.MediaCart;
import app.offer.state.Success;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ShippingDataCollector extends SuspendLambda implements Function2 {
    /**
     * Incoming emission, set by create before invokeSuspend reads it.
     */
    public Object value;
    public final CheckoutShippingViewModel viewModel;

    public ShippingDataCollector(CheckoutShippingViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ShippingDataCollector shippingDataCollector = new ShippingDataCollector(this.viewModel, continuation);
        shippingDataCollector.value = obj;
        return shippingDataCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Success, or the cast throws ClassCastException.
        return ((ShippingDataCollector) create((Success) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons;
        coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Success success = (Success) this.value;
        CheckoutShippingUiState uiState = this.viewModel.getUiState();
        // success.value must be a MediaCart. Pickup is allowed once the item count reaches
        // minItemsForPickup: with 3 items and a minimum of 2 the flag is true and the Voucher gets
        // (2, 3), while with 1 item the flag is false.
        int size = ((MediaCart) success.value).items.size();
        MediaCart mediaCart = (MediaCart) success.value;
        int i = mediaCart.minItemsForPickup;
        CheckoutShippingUiState newState = CheckoutShippingUiState.copy(uiState, 0, null, null, 0, 0L, null, null, null, null, false, false, null, null, null, size >= i, new Voucher(i, mediaCart.items.size()), 16383);
        this.viewModel.uiState.setValue(newState);
        return Unit.INSTANCE;
    }
}
