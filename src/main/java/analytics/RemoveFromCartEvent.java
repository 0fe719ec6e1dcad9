/*
 * Coroutine body that logs remove_from_cart with two values: a business category mapped from the
 * captured cart type and a remove_all flag. create copies the tracker, cart type and flag into a
 * new instance for the caller's continuation, invoke starts it with Unit, and invokeSuspend builds
 * both pairs and passes them to z on the tracker's logger in one step.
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

public final class RemoveFromCartEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalyticsTracker tracker;
    public final CartType cartType;
    public final boolean removeAll;

    public RemoveFromCartEvent(AnalyticsTracker analyticsTracker, CartType cartType, boolean z, Continuation continuation) {
        super(2, continuation);
        tracker = analyticsTracker;
        this.cartType = cartType;
        removeAll = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RemoveFromCartEvent(tracker, cartType, removeAll, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RemoveFromCartEvent) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        AnalyticsTracker analyticsTracker = tracker;
        // The flag is boxed to a Boolean in the pair, so removing everything logs remove_all true
        // next to the cart type's ContentType string.
        analyticsTracker.analytics.z("remove_from_cart", new Pair("business_category", ContentTypeMappingKt.toContentType(cartType).value), new Pair("remove_all", removeAll));
        return Unit.INSTANCE;
    }
}
