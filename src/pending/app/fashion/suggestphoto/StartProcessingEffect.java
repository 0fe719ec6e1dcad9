/*
 * Coroutine that moves the suggest-photo state to the processing step with tips off, replacing the
 * step through SuggestPhotoUiState.copy. invoke expects a FlowCollector as its first argument but
 * discards it after the cast, and create carries only the view model into each new instance. The
 * body returns Unit without suspending.
 */
package app.fashion.suggestphoto;

import flows.FlowCollector;

import app.checkout.shipping.ResultKt;

import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class StartProcessingEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FashionSuggestPhotoViewModel viewModel;

    public StartProcessingEffect(FashionSuggestPhotoViewModel fashionSuggestPhotoViewModel, Continuation continuation) {

        super(2, continuation);
        this.viewModel = fashionSuggestPhotoViewModel;
    }


    public final Continuation create(Object obj, Continuation continuation) {
        return new StartProcessingEffect(this.viewModel, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((StartProcessingEffect) create((FlowCollector) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object obj) {
        Object parent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FashionSuggestPhotoViewModel viewModel = this.viewModel;
        // Step value 2 prints as PROCESSING in TakePhoto.toString; the flag false turns off
        // showTipsOnStart.
        viewModel.setState(SuggestPhotoUiState.copy((SuggestPhotoUiState) viewModel.getState(), new TakePhoto(2, false), null, null, 14));
        return Unit.INSTANCE;
    }
}
