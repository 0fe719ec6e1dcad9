/*
 * Composes the bank-account update screen from the view model's current state. It tracks the
 * screen, starts an account-validation effect and a success effect, and shows a status message
 * whose body is a BankAccountScreenLambda. While a saveable boolean flag is true, it also shows a
 * DismissableDialog. The flag starts false from ConstantLambda.FALSE_PROVIDER and is shared by the
 * message body, the dialog's actions and its dismiss action. On exit, a lambda holding every
 * argument is attached to the scope returned by r(), when there is one.
 */
package app.auth.password;

import app.actions.StateUpdateAction;
import app.bankaccount.AccountValidationContinuation;
import app.bankaccount.BankAccountScreenLambda;
import app.bankaccount.ClearErrorAction;
import app.bankaccount.ConstantLambda;
import app.bankaccount.OnSuccessAction;
import app.bankaccount.UpdateBankAccountContentLambda;
import app.bankaccount.UpdateBankAccountUiState;
import app.bankaccount.ViewModelLambda;
import app.cart.ui.SaveableStateUtils;
import app.cart.ui.ScreenTrackingComposables;
import app.checkout.shipping.ConnectionStatusKt;
import app.checkout3.CartType;
import app.checkout3.CheckoutDefaults;
import app.navigation.ActionLambda;
import app.ui3.ResultStatus;
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel;

public abstract class BankAccountContent {
    public static final void content(final UpdateBankAccountViewModel updateBankAccountViewModel, final Integer num, boolean observeBankAccountStatus, final ActionLambda actionLambda, L0.l composer, final int i) {
        L0.p_2 composerImpl = (L0.p_2) composer;
        composerImpl.V(-1738550498);
        // A non-null num tracks the screen as CartType.DEFAULT, a null one as
        // CheckoutDefaults.DEFAULT.
        ScreenTrackingComposables.trackScreen(num != null ? CartType.DEFAULT : CheckoutDefaults.DEFAULT, null, composerImpl, 8, 2);
        UpdateBankAccountUiState value = updateBankAccountViewModel.getState();
        ResultStatus resultStatus = value.isUpdatedStatus;
        Object[] inputs = new Object[0];
        final L0.Z_2 mutableState = (L0.Z_2) SaveableStateUtils.rememberSaveableValue(inputs, null, ConstantLambda.FALSE_PROVIDER, composerImpl, 3080, 6);
        composerImpl.U(1309105698);
        final ResultStatus resultStatus2 = value.bankAccountStatus;
        if (observeBankAccountStatus) {
            // bankAccountStatus goes to L0.b_2.f only when observeBankAccountStatus is set,
            // together with a continuation holding that status, the full state and actionLambda.
            L0.b_2.f(composerImpl, resultStatus2, new AccountValidationContinuation(resultStatus2, value, actionLambda, null));
        }
        composerImpl.p(false);
        boolean changed = composerImpl.g(resultStatus) | composerImpl.g(actionLambda);
        Object remembered = composerImpl.H();
        L0.U_2 compositionKey = L0.k.a;
        // The stored OnSuccessAction is rebuilt only when isUpdatedStatus or actionLambda changed
        // or nothing was stored yet, so an unchanged pair reuses the earlier instance.
        if (changed || remembered == compositionKey) {
            remembered = new OnSuccessAction(resultStatus, actionLambda, null);
            composerImpl.e0(remembered);
        }
        L0.b_2.f(composerImpl, resultStatus, (ta.e_2) remembered);
        ConnectionStatusKt.StatusMessage(null, resultStatus2, null, null, 0L, 0L, 0.0f, 0.0f, T0.d_2.b(composerImpl, -517351643, new BankAccountScreenLambda(updateBankAccountViewModel, num, resultStatus2, mutableState, 1)), composerImpl, 805306368, 509);
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            ClearErrorAction clearErrorAction = new ClearErrorAction(updateBankAccountViewModel, num, mutableState);
            ViewModelLambda viewModelLambda = new ViewModelLambda(updateBankAccountViewModel, 0, mutableState);
            boolean stateChanged = composerImpl.g(mutableState);
            Object onDismiss = composerImpl.H();
            // The dismiss action follows the same reuse rule and depends only on the flag's state
            // object.
            if (stateChanged || onDismiss == compositionKey) {
                onDismiss = new StateUpdateAction(mutableState, 25);
                composerImpl.e0(onDismiss);
            }
            DismissableDialog.Content(clearErrorAction, viewModelLambda, (ta.a_2) onDismiss, composerImpl, 0);
        }
        L0.r0_2 scope = composerImpl.r();
        if (scope == null) {
            return;
        }
        scope.d = new UpdateBankAccountContentLambda(updateBankAccountViewModel, num, observeBankAccountStatus, actionLambda, i, 0);
    }
}
