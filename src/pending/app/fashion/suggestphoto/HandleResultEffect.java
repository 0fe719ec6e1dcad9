/*
 * Coroutine that applies a fetch result to the suggest-photo view model. A Failure sends its error
 * message to the message repository and returns the state to a scan step with tips off; a Success
 * stores the offer id, as a string, as the uploaded photo id. Any other result leaves the state
 * untouched. Each run returns Unit without suspending.
 */
package app.fashion.suggestphoto;

import app.checkout.shipping.ResultKt;

import app.models.FashionImageOffer;

import app.offer.state.FetchResult;

import app.offer.state.Failure;

import app.offer.state.Success;

import app.orders.model.Message;

import de.melrefen.inbound.ui.fashion.suggestphoto.FashionSuggestPhotoViewModel;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import java.util.UUID;

public final class HandleResultEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create from the first invoke argument; holds the FetchResult to handle.
     */
    public Object result;

    public final FashionSuggestPhotoViewModel viewModel;

    public HandleResultEffect(FashionSuggestPhotoViewModel fashionSuggestPhotoViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = fashionSuggestPhotoViewModel;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        HandleResultEffect handleResultEffect = new HandleResultEffect(this.viewModel, continuation);
        handleResultEffect.result = obj;
        return handleResultEffect;
    }

    /**
     * The first argument must be a FetchResult, not a scope, since it is the value being handled.
     */
    public final Object invoke(Object obj, Object obj2) {
        return ((HandleResultEffect) create((FetchResult) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }


    public final Object invokeSuspend(Object obj) {
        Object parent = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        FetchResult fetchResult = (FetchResult) this.result;
        boolean z = fetchResult instanceof Failure;
        FashionSuggestPhotoViewModel viewModel = this.viewModel;
        if (z) {
            String message = ((Failure) fetchResult).error.getMessage();
            // An error with no message is sent as an empty-string message.
            if (message == null) {
                message = "";
            }

            viewModel.messageRepository.send(new Message(message));
            viewModel.setState(SuggestPhotoUiState.copy((SuggestPhotoUiState) viewModel.getState(), new TakePhoto(1, false), null, null, 14));
        } else if (fetchResult instanceof Success) {
            SuggestPhotoUiState state = (SuggestPhotoUiState) viewModel.getState();
            UUID uuid = ((FashionImageOffer) ((Success) fetchResult).data).id;
            // A null offer id stores null as the photo id; otherwise the UUID becomes its standard
            // 36-character string form.
            viewModel.setState(SuggestPhotoUiState.copy(state, null, uuid != null ? uuid.toString() : null, null, 13));
        }
        return Unit.INSTANCE;
    }
}
