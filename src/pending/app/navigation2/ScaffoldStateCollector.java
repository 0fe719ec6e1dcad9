/*
 * Converts a marketplace fetch result into a fetch result of ProgressState. It hands that result,
 * with a ScaffoldActionLambda bound to the view model, to CoroutineCollector.mapResult and returns
 * what that call returns. A Success is rebuilt from the marketplace configuration and the view
 * model's country checks. Failure and IdleState pass through unchanged, and any other result
 * throws InvalidStateException.
 */
package app.navigation2;

import app.checkout.shipping.CoroutineCollector;
import app.models.MarketplaceConfiguration;
import app.models.MarketplaceDetails;
import app.offer.state.FetchResult;
import app.offer.state.Failure;
import app.offer.state.IdleState;
import app.offer.state.Success;
import app.ui3.ProgressState;

import de.melrefen.inbound.ui.main.ScaffoldViewModel;

import graphics.cache.InvalidStateException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScaffoldStateCollector extends SuspendLambda implements Function2 {
    public Object value;
    public final ScaffoldViewModel model;

    public ScaffoldStateCollector(ScaffoldViewModel scaffoldViewModel, Continuation continuation) {
        super(2, continuation);
        this.model = scaffoldViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ScaffoldStateCollector scaffoldStateCollector = new ScaffoldStateCollector(this.model, continuation);
        scaffoldStateCollector.value = obj;
        return scaffoldStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ScaffoldStateCollector) create((FetchResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        K5.m0_2.b(obj);
        FetchResult fetchResult = (FetchResult) this.value;
        if (fetchResult instanceof Success) {
            // The data inside a Success is cast to MarketplaceDetails, so any other data type
            // fails with ClassCastException.
            MarketplaceConfiguration marketplaceConfiguration = ((MarketplaceDetails) ((Success) fetchResult).data).configuration;
            // A missing configuration makes every feature flag false rather than failing.
            boolean hasMedia = marketplaceConfiguration != null ? marketplaceConfiguration.hasMedia : false;
            boolean hasFashion = marketplaceConfiguration != null ? marketplaceConfiguration.hasFashion : false;
            boolean paypalMedia = marketplaceConfiguration != null ? marketplaceConfiguration.isPaypalSupportedMedia : false;
            boolean paypalFashion = marketplaceConfiguration != null ? marketplaceConfiguration.isPaypalSupportedFashion : false;
            ScaffoldViewModel scaffoldViewModel = this.model;
            // paypalFashion is passed before paypalMedia. The last flag is true for Germany,
            // Austria or France; for example, an Austrian marketplace gives true even when every
            // configuration flag is false.
            fetchResult = new Success(new ProgressState(hasMedia, hasFashion, paypalFashion, paypalMedia, scaffoldViewModel.marketplace.isGermany() || scaffoldViewModel.marketplace.isAustria() || scaffoldViewModel.marketplace.isFrance()));
        } else if (fetchResult instanceof Failure) {
            fetchResult = (Failure) fetchResult;
        } else {
            if (!(fetchResult instanceof IdleState)) {
                throw new InvalidStateException(0);
            }
            fetchResult = IdleState.INSTANCE;
        }
        return CoroutineCollector.mapResult(fetchResult, new ScaffoldActionLambda(this.model, 2), null, null, 6);
    }
}
