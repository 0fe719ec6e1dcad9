/*
 * Starts loading an offer by building a FetchOffer for the captured view model and offer id and
 * passing it to Da.A_2.x together with S_2.i(viewModel). This body never suspends itself and
 * returns Unit as soon as that call returns.
 */
package app.offer.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import androidx.lifecycle.S_2;

import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LoadOfferStatus extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaOfferViewModel viewModel;
    public final String offerId;

    public LoadOfferStatus(MediaOfferViewModel viewModel, String offerId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.offerId = offerId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadOfferStatus(this.viewModel, this.offerId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casts the first argument to CoroutineScope, so any other type fails with
        // ClassCastException before the body runs. The scope is not read after that.
        return ((LoadOfferStatus) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the incoming result is rethrown here, so no FetchOffer is built on
        // a failed resume.
        ResultKt.throwOnFailure(obj);
        MediaOfferViewModel viewModel = this.viewModel;
        String offerId = this.offerId;
        Da.A_2.x(S_2.i(viewModel), null, null, new FetchOffer(viewModel, offerId, null), 3);
        return Unit.INSTANCE;
    }
}
