/*
 * Coroutine that, when the view model's state holds an uploaded photo id, passes that id to the
 * callback and resets the state to a scan step with tips off. create copies the view model and
 * callback into each new instance, and invoke needs a CoroutineScope first argument. The body
 * never suspends and returns Unit either way.
 */
package app.fashion.suggestphoto;

import kotlinx.coroutines.CoroutineScope;

import callbacks.PhotoIdCallback;

import app.checkout.shipping.ResultKt;

import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ConfirmPhotoEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PhotoIdCallback callback;
    public final FashionSuggestPhotoViewModel viewModel;

    public ConfirmPhotoEffect(FashionSuggestPhotoViewModel fashionSuggestPhotoViewModel, PhotoIdCallback photoIdCallback, Continuation continuation) {

        super(2, continuation);
        this.viewModel = fashionSuggestPhotoViewModel;
        this.callback = photoIdCallback;
    }


    public final Continuation create(Object obj, Continuation continuation) {
        return new ConfirmPhotoEffect(this.viewModel, this.callback, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((ConfirmPhotoEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object obj) {
        Object parent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FashionSuggestPhotoViewModel viewModel = this.viewModel;
        String photoId = ((SuggestPhotoUiState) viewModel.getState()).photoIdUploaded;
        // With no uploaded id the effect does nothing: the callback is not called and the state is
        // left as is.
        if (photoId != null) {
            // Hand the uploaded photo id on, then go back to the scan step
            PhotoIdCallback callback = this.callback;
            callback.invoke(photoId);
            // State is read again after the callback, so the copy starts from whatever state is
            // current then; if the callback throws, this reset does not happen.
            viewModel.setState(SuggestPhotoUiState.copy((SuggestPhotoUiState) viewModel.getState(), new TakePhoto(1, false), null, null, 12));
        }
        return Unit.INSTANCE;
    }
}
