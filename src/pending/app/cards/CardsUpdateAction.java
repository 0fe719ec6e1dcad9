/*
 * A coroutine block built with a snapshot of the checkout state and a three-argument callback.
 * When the order-creation status holds data, it takes the order id, whether the order has any QR
 * code image URLs, and the shipment provider id. It stores the provider's package-stores URL in
 * the static AuthStateHolder.value and then passes those three values to the callback. create
 * ignores its scope argument and reuses the same state and callback. The body runs once without
 * suspending.
 */
package app.cards;

import K5.m0_2;

import auth.AuthStateHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.orders.model.OrderDetails;
import app.orders.model.Shipment;
import app.orders.model.ShipmentProvider;

import app.ui3.ResultStatus;

public final class CardsUpdateAction extends SuspendLambda implements Function2 {
    public final CheckoutSummaryUiState state;
    public final Function3 callback;

    public CardsUpdateAction(CheckoutSummaryUiState checkoutSummaryUiState, Function3 function3, Continuation continuation) {
        super(2, continuation);
        this.state = checkoutSummaryUiState;
        this.callback = function3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CardsUpdateAction(this.state, this.callback, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((CardsUpdateAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String packageStoresUrl;
        Shipment shipment;
        ShipmentProvider shipmentProvider2;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        m0_2.b(obj);
        CheckoutSummaryUiState checkoutSummaryUiState = this.state;
        ResultStatus resultStatus = checkoutSummaryUiState.createOrderStatus;
        // Without data nothing is written and the callback is not called.
        if (resultStatus.hasData) {
            Object data = resultStatus.data;
            Integer orderId = null;
            OrderDetails orderDetails = (OrderDetails) data;
            // A null order passes a null order id to the callback.
            if (orderDetails != null) {
                orderId = orderDetails.orderId;
            }
            OrderDetails orderDetails2 = (OrderDetails) data;
            String packageStoresUrl2 = "";
            // A null order, shipment or provider at any step gives a null URL.
            if (orderDetails2 != null && (shipment = orderDetails2.shipment) != null && (shipmentProvider2 = shipment.provider) != null) {
                packageStoresUrl = shipmentProvider2.packageStoresUrl;
            } else {
                packageStoresUrl = null;
            }
            // A shared static is written before the callback runs, and null is stored as an empty
            // string.
            AuthStateHolder.value = packageStoresUrl == null ? "" : packageStoresUrl;
            // This reads the same status field as the snapshot above, so it is the same data
            // object.
            OrderDetails orderDetails3 = (OrderDetails) checkoutSummaryUiState.createOrderStatus.data;
            boolean z = false;
            List qrCodeImageUrls;
            // The flag is true only when the list exists and has at least one entry. For example,
            // an empty list gives false.
            if (orderDetails3 != null && (qrCodeImageUrls = orderDetails3.qrCodeImageUrls) != null && !qrCodeImageUrls.isEmpty()) {
                z = true;
            }
            OrderDetails orderDetails4 = (OrderDetails) checkoutSummaryUiState.createOrderStatus.data;
            ShipmentProvider shipmentProvider;
            String providerId;
            // Despite its name, packageStoresUrl2 ends up holding the provider id. It stays an
            // empty string when any link in the chain is null.
            if (orderDetails4 != null && (shipment = orderDetails4.shipment) != null && (shipmentProvider = shipment.provider) != null && (providerId = shipmentProvider.providerId) != null) {
                packageStoresUrl2 = providerId;
            }
            // The callback receives the order id, the QR-code flag and the provider id, in that
            // order.
            this.callback.invoke(orderId, Boolean.valueOf(z), packageStoresUrl2);
        }
        return Unit.INSTANCE;
    }
}
