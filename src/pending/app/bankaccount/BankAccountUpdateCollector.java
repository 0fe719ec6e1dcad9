/*
 * Flow collector that turns an order fetch result into a yes/no "account present" result and
 * writes it into the bank-account view model's state. kind picks the check: 0 reads
 * FashionOrder.bankAccount, 1 reads MediaOrder.bankAccount, and any other value reads
 * MediaOrder.paypalAccount. Each branch maps Success to Success(account != null), passes Failure
 * through unchanged, maps IdleState to its singleton and throws for any other result. The mapped
 * status and three action lambdas go to CoroutineCollector.collect, and the returned value is
 * placed into a copy of the current UpdateBankAccountUiState.
 */
package app.bankaccount;

import app.checkout.shipping.CoroutineCollector;
import app.models.FashionOrder;
import app.models.MediaOrder;
import app.offer.state.FetchResult;
import app.offer.state.Failure;
import app.offer.state.IdleState;
import app.offer.state.Success;
import app.ui3.ResultStatus;

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel;

import kotlin.Unit;

import graphics.cache.InvalidStateException;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;

public final class BankAccountUpdateCollector implements FlowCollector {

    /**
     * Selects the branch in emit: 0, 1, or anything else for the default PayPal check.
     */
    public final int kind;

    public final UpdateBankAccountViewModel viewModel;

    /**
     * Passed unchanged to every AccountSaveActionLambda this collector builds.
     */
    public final int index;

    /**
     * The parameter order (viewModel, index, kind) differs from the field order, so callers must
     * pass kind last.
     */
    public BankAccountUpdateCollector(UpdateBankAccountViewModel viewModel, int index,int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.index = index;
    }


    @Override
    public final Object emit(Object result, Continuation $completion) {
        // Each branch reads the current state before building the copy, so the new state is based
        // on what was there when the item arrived.
        switch (this.kind) {
            case 0: {
                FetchResult fr = (FetchResult) result;
                var value = viewModel.getState();
                FetchResult status = null;
                if (fr instanceof Success success) {
                    var fashionOrder = (FashionOrder) success.data;
                    // The payload becomes a Boolean: an order with a bank account gives
                    // Success(true), and one without gives Success(false).
                    status = new Success<>(fashionOrder.bankAccount != null);
                } else if (fr instanceof Failure failure) {
                    status = failure;
                } else if (fr instanceof IdleState idleState) {
                    status = IdleState.INSTANCE;
                } else {
                    // Any FetchResult subtype other than the three handled ones aborts collection
                    // with an exception.
                    throw new InvalidStateException(0);
                }
                viewModel.setState(UpdateBankAccountUiState.copy(
                        value,
                        null,
                        null,
                        null,
                        CoroutineCollector.collect(
                                status,
                                new AccountSaveActionLambda(viewModel, index, 0),
                                new AccountBranchLambda(viewModel, 2),
                                new AccountBranchLambda(viewModel, 3)
                        ),
                        false,
                        23
                ));
                return Unit.INSTANCE;
            }
            case 1: {
                FetchResult fr = (FetchResult) result;
                var value = viewModel.getState();
                FetchResult status = null;
                if (fr instanceof Success success) {
                    var mediaOrder = (MediaOrder) success.data;
                    // Same mapping as kind 0, but the payload is read as a MediaOrder.
                    status = new Success<>(mediaOrder.bankAccount != null);
                } else if (fr instanceof Failure failure) {
                    status = failure;
                } else if (fr instanceof IdleState idleState) {
                    status = IdleState.INSTANCE;
                } else {
                    throw new InvalidStateException(0);
                }
                viewModel.setState(UpdateBankAccountUiState.copy(
                        value,
                        new ResultStatus(null,false,null,5),
                        null,
                        null,
                        CoroutineCollector.collect(
                                status,
                                new AccountSaveActionLambda(viewModel, index, 1),
                                new AccountBranchLambda(viewModel, 4),
                                new AccountBranchLambda(viewModel, 5)
                        ),
                        false,
                        22
                ));
                return Unit.INSTANCE;
            } default: {
                FetchResult fr = (FetchResult) result;
                var value = viewModel.getState();
                FetchResult status = null;
                if (fr instanceof Success success) {
                    var mediaOrder = (MediaOrder) success.data;
                    // The default branch tests the PayPal account instead of the bank account, so
                    // a media order with only a bank account yields Success(false) here.
                    status = new Success<>(mediaOrder.paypalAccount != null);
                } else if (fr instanceof Failure failure) {
                    status = failure;
                } else if (fr instanceof IdleState idleState) {
                    status = IdleState.INSTANCE;
                } else {
                    throw new InvalidStateException(0);
                }
                viewModel.setState(UpdateBankAccountUiState.copy(
                        value,
                        null,
                        null,
                        null,
                       CoroutineCollector.collect(
                                status,
                               new AccountSaveActionLambda(viewModel, index, 2),
                               new AccountBranchLambda(viewModel, 6),
                               new AccountBranchLambda(viewModel, 7)
                        ),
                        false,
                        23
                ));
                return Unit.INSTANCE;
            }
        }

    }
}
