/*
 * Suspend lambda that takes a Pair of (order result, validation result), reduces it to one status
 * and stores it in the bank-account view model's state. create puts the pair into input on a fresh
 * instance, and invoke runs that instance's invokeSuspend at once. Idle on either side wins;
 * otherwise a successful order is used, and if the order did not succeed the validation result
 * decides. A Success is reduced to Success(true), a Failure passes through, Idle becomes the
 * singleton, and any other type throws. The status is handed to CoroutineCollector.collect with a
 * validation wrapper carrying paymentMethod and branch lambdas 0 and 1, and the result goes into a
 * copy of the current UI state.
 */
package app.bankaccount;

import app.checkout.shipping.CoroutineCollector;
import kotlin.ResultKt;
import app.offer.state.FetchResult;
import app.offer.state.Failure;
import app.offer.state.IdleState;
import app.offer.state.Success;

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel;

import kotlin.Pair;
import kotlin.Unit;

import graphics.cache.InvalidStateException;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class UpdateBankAccountStateContinuation extends SuspendLambda implements Function2 {

    public final UpdateBankAccountViewModel viewModel;
    public  final PaymentMethod paymentMethod;
    /**
     * Set only by create; holds the Pair that invokeSuspend unpacks.
     */
    public Object input;

    public UpdateBankAccountStateContinuation(PaymentMethod paymentMethod, UpdateBankAccountViewModel viewModel, Continuation $completion) {
        super(2, $completion);
        this.paymentMethod = paymentMethod;
        this.viewModel = viewModel;
    }


    @Override
    public final Continuation create(Object value, Continuation $completion) {

        var presenter = this.viewModel;
        var UpdateBankAccountStateContinuation = new UpdateBankAccountStateContinuation(this.paymentMethod, presenter, $completion);
        UpdateBankAccountStateContinuation.input = value;
        return UpdateBankAccountStateContinuation;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateBankAccountStateContinuation) create((Pair) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend( Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);
        // invoke casts its argument to Pair before create, so a non-Pair value fails there, not
        // here.
        var pair = (Pair) UpdateBankAccountStateContinuation.this.input;
        FetchResult orderStatus = (FetchResult) pair.getFirst();
        FetchResult validationResult = (FetchResult) pair.getSecond();

        boolean a = orderStatus instanceof IdleState;
        boolean b = orderStatus instanceof Success;
        boolean c = validationResult instanceof IdleState;
        boolean d = validationResult instanceof Success;
        FetchResult status = null;
        // For example, order Failure with validation Success gives the validation Success, while
        // Failure on both sides passes on the validation Failure.
        if (a || c) {
            status = IdleState.INSTANCE;
        } else if (b) {
            status = orderStatus;
        } else {
            status = validationResult;
        }

        // status stays null only when the order result is neither Idle nor Success and the
        // validation result is null; in that case the state is left unchanged.
        if (status != null) {

            var value2 = viewModel.getState();

            FetchResult s = null;
            if (status instanceof Success success) {
                // The original payload is dropped; the UI only learns that the outcome succeeded.
                s = new Success<>(true);

            } else if (status instanceof Failure failure) {
                s = failure;

            } else if (status instanceof IdleState) {
                s = IdleState.INSTANCE;
            } else {
                throw new InvalidStateException(0);
            }

            viewModel.setState(UpdateBankAccountUiState.copy(
                    value2,
                    null,
                    null,
                    null,
                    CoroutineCollector.collect(
                            s,
                            new AccountValidationContinuationWrapper(viewModel, 1, paymentMethod),
                            new AccountBranchLambda(viewModel, 0),
                            new AccountBranchLambda(viewModel, 1)
                    ),
                    false,
                    23
            ));
        }

        return Unit.INSTANCE;
    }


}
