/*
 * Collects flow values into the update-bank-account view model's UI state, and kind decides how
 * each value is read. Kind 0 takes loaded payment details, fills the bank and PayPal statuses and
 * their inputs, then picks the global status. Kind 1 handles a result carrying a BankAccount, and
 * any other kind handles one carrying a PayPalAccount. Each state write copies a freshly read
 * currentUiState(), so later steps build on earlier writes and their order decides the final
 * state. A successful result in kinds 1 and other also passes a PaymentDetailsRefreshJob to
 * Da.A_2.x.
 */
package app.bankaccount

import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import entry.BankAccountEntryPoint
import kotlinx.coroutines.flow.FlowCollector
import mapping.toHandledUiStatus
import mapping.toUiStatus
import app.bankaccount.BankAccount
import model.PayPalAccount
import repository.PaymentDetailsLoaded
import repository.PaymentDetailsResult
import result.ErrorState
import result.LoadingState
import result.SuccessState
import uistate.NoDataError
import uistate.UiStatus
import user.PaymentDetailsRefreshJob

/**
 * kind is fixed at construction and chooses the cast applied to every emitted value, so a value of
 * another type throws ClassCastException.
 */
class UpdateBankAccountCollector(
    @JvmField val viewModel: UpdateBankAccountViewModel,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val result = value as PaymentDetailsResult
                // Any other PaymentDetailsResult leaves the UI state untouched.
                if (result is PaymentDetailsLoaded) {
                    val vm = viewModel
                    // The loading global status lasts only until the final globalStatus write at
                    // the end of this branch.
                    vm.updateUiState(vm.currentUiState().copy(globalStatus = UiStatus(isLoading = true)))

                    // Null when the result has no bank resource; success data is reduced to holder
                    // and IBAN, while errors and loading pass through unchanged.
                    val bankAccountStatus = result.bankAccount?.let { resource ->
                        when (resource) {
                            is SuccessState -> {
                                val account = resource.data as BankAccount
                                SuccessState(BankAccountInput(account.holder, account.iban))
                            }
                            is ErrorState -> resource
                            is LoadingState -> LoadingState
                        }.toUiStatus()
                    }

                    // A missing bank account is shown as an empty form
                    val hasNoBankAccount = bankAccountStatus?.error?.type is NoDataError
                    // A null status and a NoDataError status both take the else branch and store
                    // an empty BankAccountInput.
                    if (bankAccountStatus != null && !hasNoBankAccount) {
                        val newState = vm.currentUiState().copy(bankAccountStatus = bankAccountStatus)
                        val input = bankAccountStatus.data as BankAccountInput?
                        if (input != null && input.holder.isNotEmpty() && input.iban.isNotEmpty()) {
                            vm.accountHolderInput.update(input.holder)
                            vm.ibanInput.update(input.iban)
                        }
                        vm.updateUiState(newState)
                    } else {
                        val emptyBankAccount = UiStatus(data = BankAccountInput("", ""))
                        vm.updateUiState(vm.currentUiState().copy(bankAccountStatus = emptyBankAccount))
                    }

                    val payPalStatus = result.payPal?.let { resource ->
                        when (resource) {
                            is SuccessState -> SuccessState(resource.data as PayPalAccount)
                            is ErrorState -> resource
                            is LoadingState -> LoadingState
                        }.toUiStatus()
                    }

                    // As with the bank account, a NoDataError PayPal status is treated like no
                    // PayPal account at all.
                    val hasNoPayPal = payPalStatus?.error?.type is NoDataError
                    if (payPalStatus != null && !hasNoPayPal) {
                        val state = vm.currentUiState()
                        val payPalData = payPalStatus.data
                        // Skipping is allowed only when PayPal data exists and the flag for the
                        // current entry point is true; null flags or any other entry point give
                        // false.
                        val canSkipBankAccount = if (payPalData != null) {
                            when (vm.entryPoint) {
                                BankAccountEntryPoint.CHECKOUT ->
                                    vm.featureFlags.getFlags()?.canSkipBankAccountOnCheckout == true
                                BankAccountEntryPoint.PROFILE ->
                                    vm.featureFlags.getFlags()?.canSkipBankAccountOnProfile == true
                                else -> false
                            }
                        } else {
                            false
                        }
                        val newState = state.copy(
                            payPalAccountStatus = payPalStatus,
                            canSkipBankAccount = canSkipBankAccount,
                        )
                        // The email input is prefilled only for a non-empty email.
                        val payPal = payPalData as PayPalAccount?
                        if (payPal != null && payPal.email.isNotEmpty()) {
                            vm.payPalEmailInput.update(payPal.email)
                        }
                        vm.updateUiState(newState)
                    } else {
                        // This path stores an empty PayPalAccount and leaves canSkipBankAccount at
                        // its previous value, since the copy does not touch it.
                        val emptyPayPal = UiStatus(data = PayPalAccount(""))
                        PayPalAccount("")
                        if ("".isNotEmpty()) {
                            vm.payPalEmailInput.update("")
                        }
                        vm.updateUiState(vm.currentUiState().copy(payPalAccountStatus = emptyPayPal))
                    }

                    // A null status counts as not failed, so a result with no bank resource at all
                    // still selects BANK at the first check below.
                    val bankAccountFailed = bankAccountStatus?.error != null
                    val payPalFailed = payPalStatus?.error != null
                    // Bank is preferred: if its status has no error it becomes the selected
                    // method, and PayPal is chosen only when bank failed; if both fail, a missing
                    // bank account selects the empty bank form, else the bank error is shown first.
                    val globalStatus = when {
                        !bankAccountFailed -> UiStatus(data = PaymentMethod.BANK)
                        !payPalFailed -> UiStatus(data = PaymentMethod.PAY_PAL)
                        hasNoBankAccount -> UiStatus(data = PaymentMethod.BANK)
                        else -> UiStatus(error = bankAccountStatus?.error ?: payPalStatus?.error)
                    }

                    // Replaces the loading status set at the start of this branch.
                    vm.updateUiState(vm.currentUiState().copy(globalStatus = globalStatus))
                }
            }
            1 -> {
                // Success data is cast to BankAccount only as a type check and then reduced to
                // SuccessState(true), so the handled status reports just the outcome.
                val result = value as ResourceStateAlias
                val responseResource = when (result) {
                    is SuccessState -> {
                        result.data as BankAccount
                        SuccessState(true)
                    }
                    is ErrorState -> result
                    is LoadingState -> LoadingState
                }

                val vm = viewModel
                // The callback and two actions are bound to this view model with indices 0, 8 and
                // 9; kind other uses 1, 10 and 11.
                val responseResult = responseResource.toHandledUiStatus(
                    ViewModelCallbackLambda(vm, 0),
                    ViewModelActionLambda(vm, 8),
                    ViewModelActionLambda(vm, 9),
                )
                // On success, the bank status is rebuilt from the original result rather than
                // responseResource, so it keeps holder and IBAN.
                if (responseResult.isSuccess) {
                    val state = vm.currentUiState()
                    val bankAccountResource = when (result) {
                        is SuccessState -> {
                            val account = result.data as BankAccount
                            SuccessState(BankAccountInput(account.holder, account.iban))
                        }
                        is ErrorState -> result
                        is LoadingState -> LoadingState
                    }
                    vm.updateUiState(
                        state.copy(
                            bankAccountStatus = bankAccountResource.toUiStatus(ConstantLambda.UNIT_PROVIDER),
                        ),
                    )
                    val userRepo = vm.userManager
                    // Passes a PaymentDetailsRefreshJob with the user manager's scope and io
                    // dispatcher to Da.A_2.x, only after the success state has been written.
                    Da.A_2.x(
                        userRepo.scope,
                        userRepo.dispatchers.io,
                        null,
                        PaymentDetailsRefreshJob(userRepo, vm.entryPoint, null),
                        2,
                    )
                }

                // isUpdatedStatus is written for every outcome, including errors and loading, and
                // always after the success updates above.
                vm.updateUiState(vm.currentUiState().copy(isUpdatedStatus = responseResult))
            }
            else -> {
                // Same steps as kind 1, but the data must be a PayPalAccount and the stored status
                // is payPalAccountStatus.
                val result = value as ResourceStateAlias
                val responseResource = when (result) {
                    is SuccessState -> {
                        result.data as PayPalAccount
                        SuccessState(true)
                    }
                    is ErrorState -> result
                    is LoadingState -> LoadingState
                }

                val vm = viewModel
                val responseResult = responseResource.toHandledUiStatus(
                    ViewModelCallbackLambda(vm, 1),
                    ViewModelActionLambda(vm, 10),
                    ViewModelActionLambda(vm, 11),
                )
                if (responseResult.isSuccess) {
                    val state = vm.currentUiState()
                    val payPalResource = when (result) {
                        is SuccessState -> SuccessState(result.data as PayPalAccount)
                        is ErrorState -> result
                        is LoadingState -> LoadingState
                    }
                    vm.updateUiState(
                        state.copy(
                            payPalAccountStatus = payPalResource.toUiStatus(ConstantLambda.UNIT_PROVIDER_ALT),
                        ),
                    )
                    val userRepo = vm.userManager
                    Da.A_2.x(
                        userRepo.scope,
                        userRepo.dispatchers.io,
                        null,
                        PaymentDetailsRefreshJob(userRepo, vm.entryPoint, null),
                        2,
                    )
                }

                vm.updateUiState(vm.currentUiState().copy(isUpdatedStatus = responseResult))
            }
        }
    }
}

/**
 * Private alias used for the casts in the kind 1 and other branches.
 */
private typealias ResourceStateAlias = result.ResourceState
