/*
 * Suspend lambda that confirms a bank-account step only when an IBAN is loaded or skipping is
 * allowed. It reads the BankAccount held by stateFlow, checks its IBAN against the
 * canSkipBankAccount flag of the UI state and then either calls onConfirm or finishes with no
 * action. create builds a fresh instance from the captured values for each launch, and invoke runs
 * that instance's invokeSuspend at once.
 */
package app.bankaccount;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import app.navigation.ActionLambda;
import app.ui3.ResultStatus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class AccountValidationContinuation extends SuspendLambda implements Function2 {
    public final ResultStatus stateFlow;
    /**
     * Holds the UI state passed as $state; only its canSkipBankAccount flag is read.
     */
    public final UpdateBankAccountUiState options;

    public final ActionLambda onConfirm;

    public AccountValidationContinuation(ResultStatus $stateFlow, UpdateBankAccountUiState $state, ActionLambda $onConfirm, Continuation $completion) {
        super(2, $completion);
        this.stateFlow = $stateFlow;
        this.options = $state;
        this.onConfirm = $onConfirm;
    }

    @Override
    public final Continuation create(Object value, Continuation $completion) {

        var iban = this.options;
        var onConfirm = this.onConfirm;
        // The launch value is ignored; only the three captured references are carried into the new
        // instance.
        return new AccountValidationContinuation(stateFlow, iban, onConfirm, $completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((AccountValidationContinuation) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the coroutine was resumed with a failure, before any state is read.
        ResultKt.throwOnFailure($result);

        // A null data value leaves iban null, which counts the same as an empty IBAN below.
        var info = (BankAccount) this.stateFlow.getData();
        String iban = null;
        if (info != null) {
            iban = info.getIban();
        }

        // For example, an IBAN of "" with skipping disallowed returns without confirming, while a
        // null IBAN with skipping allowed still reaches onConfirm.
        if ((iban == null || iban.length() == 0) && !this.options.getCanSkipBankAccount()) {
            return Unit.INSTANCE;
        } else {
            onConfirm.invoke();
            return Unit.INSTANCE;
        }
    }
}
