/*
 * Chooses a navigation route name from three Boolean flags and a marketplace fetch result, as a
 * suspend function of five arguments whose last is the continuation. invoke casts and copies the
 * arguments into a fresh instance, then invokeSuspend reads them back and returns a route string
 * without suspending. The fetch result only influences the choice of the fashion route, and only
 * when it is a Success whose marketplace configuration reports fashion.
 */
package app.navigation2;

import app.models.MarketplaceConfiguration;
import app.models.MarketplaceDetails;
import app.offer.state.FetchResult;
import app.offer.state.Success;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function5;

public final class TrackingRouteFunction extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    public boolean tabState;
    public boolean tutorialStart;
    public boolean fashionStep;
    public FetchResult tracking;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object serializable) {
        boolean zBooleanValue = ((Boolean) obj).booleanValue();
        boolean zBooleanValue2 = ((Boolean) obj2).booleanValue();
        boolean zBooleanValue3 = ((Boolean) obj3).booleanValue();
        FetchResult fetchResult = (FetchResult) obj4;
        TrackingRouteFunction trackingRouteFunction = new TrackingRouteFunction(5, (Continuation) serializable);
        trackingRouteFunction.tabState = zBooleanValue;
        trackingRouteFunction.tutorialStart = zBooleanValue2;
        trackingRouteFunction.fashionStep = zBooleanValue3;
        trackingRouteFunction.tracking = fetchResult;
        return trackingRouteFunction.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean tabState = this.tabState;
        boolean tutorialStart = this.tutorialStart;
        boolean fashionStep = this.fashionStep;
        FetchResult fetchResult = this.tracking;
        // Any non-Success result leaves hasFashion false, and so does a Success with null data or
        // a null configuration.
        Success success = fetchResult instanceof Success ? (Success) fetchResult : null;
        boolean hasFashion = false;
        if (success != null) {
            MarketplaceDetails marketplaceDetails = (MarketplaceDetails) success.data;
            if (marketplaceDetails != null) {
                MarketplaceConfiguration marketplaceConfiguration = marketplaceDetails.getConfiguration();
                if (marketplaceConfiguration != null && marketplaceConfiguration.getHasFashion()) {
                    hasFashion = true;
                }
            }
        }
        // Checks run in priority order: tabState false gives tracking whatever the other values
        // are; otherwise tutorialStart wins; otherwise fashion_step1 needs both fashionStep and
        // marketplace fashion; anything else gives media. Example: tabState true, tutorialStart
        // false, fashionStep true and hasFashion false give media.
        return !tabState ? "tracking" : tutorialStart ? "tutorialStart" : (fashionStep && hasFashion) ? "fashion_step1" : "media";
    }

    public TrackingRouteFunction(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
