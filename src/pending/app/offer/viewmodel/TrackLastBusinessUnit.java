/*
 * Records the string "Media" under the key "lastBusinessUnitClicked" in the view model's
 * sharedPrefs. Each run that passes the failure check replaces any earlier value. The body never
 * suspends and returns Unit once the write call returns.
 */
package app.offer.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class TrackLastBusinessUnit extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaOfferViewModel viewModel;

    public TrackLastBusinessUnit(MediaOfferViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackLastBusinessUnit(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a new instance through create and runs it at once with Unit as the
        // incoming result.
        return ((TrackLastBusinessUnit) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the write, so nothing is stored on a failed resume.
        ResultKt.throwOnFailure(obj);
        this.viewModel.sharedPrefs.putString("lastBusinessUnitClicked", "Media");
        return Unit.INSTANCE;
    }
}
