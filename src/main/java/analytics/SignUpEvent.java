/*
 * Coroutine body that logs sign_up with a business category taken from an optional order type.
 * create carries the tracker and order type into a new instance bound to the caller's
 * continuation, invoke casts its arguments and starts that instance with Unit, and invokeSuspend
 * computes the category and passes it to z on the tracker's FirebaseEventLogger, returning Unit
 * without suspending.
 */
package analytics;

import kotlinx.coroutines.CoroutineScope;
import app.orders.model.OrderType;
import app.checkout.shipping.ContentTypeMappingKt;
import kotlin.ResultKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SignUpEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;
    public final OrderType orderType;

    public SignUpEvent(AnalyticsTracker analyticsTracker, OrderType orderType, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
        this.orderType = orderType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SignUpEvent(tracker, orderType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SignUpEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = tracker;
        FirebaseEventLogger analytics = analyticsTracker.analytics;
        OrderType orderType = this.orderType;
        // With no order type the category falls back to ContentType.Both, so media|fashion is
        // logged; otherwise toContentType maps the order type.
        analytics.z("sign_up", new Pair("business_category", (orderType != null ? ContentTypeMappingKt.toContentType(orderType) : ContentType.Both).value));
        return Unit.INSTANCE;
    }
}
