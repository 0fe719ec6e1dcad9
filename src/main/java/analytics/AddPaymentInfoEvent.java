/*
 * Coroutine body that logs add_payment_info with a business category and a user flow, both chosen
 * by whether an order type was captured. create copies the tracker and order type into a new
 * instance for the caller's continuation, invoke starts it with Unit, and invokeSuspend builds
 * both pairs and hands them to z on the tracker's FirebaseEventLogger in one step.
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

public final class AddPaymentInfoEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;
    public final OrderType orderType;

    public AddPaymentInfoEvent(AnalyticsTracker analyticsTracker, OrderType orderType, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
        this.orderType = orderType;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AddPaymentInfoEvent(tracker, orderType, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AddPaymentInfoEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = tracker;
        FirebaseEventLogger analytics = analyticsTracker.analytics;
        OrderType orderType = this.orderType;
        // A null orderType logs business_category media|fashion (ContentType.Both) and userflow
        // myaccount; any order type logs its mapped ContentType value and userflow checkout.
        analytics.z("add_payment_info", new Pair("business_category", (orderType != null ? ContentTypeMappingKt.toContentType(orderType) : ContentType.Both).value), new Pair("userflow", orderType == null ? "myaccount" : "checkout"));
        return Unit.INSTANCE;
    }
}
