/*
 * Coroutine body that logs add_shipping_info, with business_category taken from the cart type
 * captured at construction. create rebuilds the lambda around a new continuation and copies the
 * tracker and cart type, invoke runs it with Unit, and invokeSuspend maps the cart type through
 * ContentTypeMappingKt.toContentType and hands the resulting string to z on the tracker's logger,
 * returning at once.
 */
package analytics;

import kotlinx.coroutines.CoroutineScope;
import app.cart.CartType;
import app.checkout.shipping.ContentTypeMappingKt;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class AddShippingInfoEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;
    public final CartType cartType;

    public AddShippingInfoEvent(AnalyticsTracker analyticsTracker, CartType cartType, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
        this.cartType = cartType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddShippingInfoEvent(tracker, cartType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddShippingInfoEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result, so the event is logged only when the run starts
        // normally.
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = tracker;
        analyticsTracker.analytics.z("add_shipping_info", new Pair("business_category", ContentTypeMappingKt.toContentType(cartType).value));
        return Unit.INSTANCE;
    }
}
