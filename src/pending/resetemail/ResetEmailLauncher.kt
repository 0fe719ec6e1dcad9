/*
 * Changes the signed-in customer's email address from the reset-email view model. Once the field
 * check passes, a coroutine publishes a loading status, reads the current login state, copies the
 * customer with the new address and syncs it through the auth repository. The response is reduced
 * to a success flag, mapped to a result status whose retry reruns this launcher, and published to
 * the UI state. When the sync fails, the coroutine tries to parse the error body as a form error
 * and shows its email message on the field.
 */
package resetemail

import app.checkout.shipping.toResultStatus
import app.dto.UpdateEmailFormError
import app.fashion.LoggedIn as LoggedInState
import app.models.Customer
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.ui3.ResultStatus

import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.resetemail.ResetEmailViewModel

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

internal class ResetEmailLauncher(

        private val viewModel: ResetEmailViewModel

): (()->Unit) {

    override fun invoke() {

        viewModel.run {
            // Nothing runs, and the status stays as it is, unless the field's value passes the
            // error handler's check.
            if (errorHandler.isValid()) {
                viewModelScope.launch {

                    // Loading is set first, so the screen shows progress during both the login
                    // lookup and the sync.
                    _uiState.value = uiState.copy(
                        isResetEmailStatus = ResultStatus(isLoading = true)
                    )

                    // Only the first value of the user-status flow is taken, with network off. Any
                    // state other than logged in ends the coroutine and leaves the loading status
                    // published.
                    val loginState = authRepository.fetchUserStatus(allowNetwork = false).first() as? LoggedInState
                            ?: return@launch
                    // The coroutine also ends here, with the same result, when the logged-in state
                    // has no customer.
                    val customer = loginState.customer ?: return@launch
                    val emailAddress = errorHandler.value

                    // Every field comes from the stored customer except the email, which comes
                    // from the form.
                    val customerWithNewEmail = Customer(
                            id = customer.id,
                            email = emailAddress,
                            firstName = customer.firstName,
                            lastName = customer.lastName,
                            language = customer.language,
                            emailStatus = customer.emailStatus,
                            marketplace = customer.marketplace,
                            isTermsAndConditionsConsentNeeded = customer.isTermsAndConditionsConsentNeeded,
                            newsletterSubscription = customer.newsletterSubscription,
                            hasMediaNewsletterInterests = customer.hasMediaNewsletterInterests,
                            hasFashionNewsletterInterests = customer.hasFashionNewsletterInterests,
                            tracking = customer.tracking,
                            orderStats = customer.orderStats,
                            paypalAccount = customer.paypalAccount,
                            bankAccount = customer.bankAccount,
                            address = customer.address
                    )

                    // Only report that the update succeeded, not the returned customer.
                    val response = when (val fetched = authRepository.syncUser(customerWithNewEmail)) {
                        is Success -> Success(true)
                        is Failure -> fetched
                        is IdleState -> IdleState.INSTANCE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // Retry makes a new launcher for the same view model, so it repeats the field
                    // check, the lookup and the sync.
                    val result = response.toResultStatus(
                            retryAction = ResetEmailLauncher(this@ResetEmailLauncher.viewModel),
                            onSuccess = { messageRepository.showMessage(R.string.account_update_profile_info_email_changed_content) },
                            onError = { errorData ->
                                val error = try {
                                    // The error payload is decoded as JSON into the form error
                                    // type.
                                    Json.decodeFromString<UpdateEmailFormError>(errorData)
                                } catch (exception: Exception) {
                                    // A payload that fails to parse is logged and treated as no
                                    // error, so the field shows no message.
                                    exception.printStackTrace()
                                    null
                                }
                                if (null != error) {
                                    errorHandler.showError(error.email)
                                }
                            }
                    )

                    // The loading status is replaced with the mapped result. This line is reached
                    // only when a logged-in customer was found.
                    _uiState.value = uiState.copy(
                        isResetEmailStatus = result)
                }
            }
        }
    }
}
