/*
 * Submits the form: reads every field value, starts sign-up tracking, sends a CustomerRegister to
 * saveProfile, maps the response to a result and stores it as isRegisteredStatus.
 */
package registration

import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import kotlinx.coroutines.launch
import app.models.CreateCustomer
import app.models.CustomerAddress
import app.models.CustomerRegister
import app.models.NewsletterSubscriptionStatus
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import util.toResultStatus

suspend fun RegistrationViewModel.submitRegistration() {
    val email = emailField.getData()
    val firstName = firstNameField.getData()
    val lastName = lastNameField.getData()
    val password = passwordField.getData()
    val street = addressField.getData()
    val houseNumber = phoneField.getData()
    val postcode = zipCodeField.getData()
    val city = cityField.getData()
    val countryCode = getState().selectedCounty?.code.orEmpty()
    val addressAddition = addressAdditionField.getData()
    val shouldActivateNewsletter = getState().activateNewsletterSubscription

    val tracker = appHelper.signUpTracker
    val source = signUpSource
    // Tracking is launched on the tracker's own scope and io dispatcher, so the save never waits
    // for it.
    tracker.scope.launch(tracker.dispatchers.io) {
        tracker.trackSignUp(source)
    }

    // The checkbox flag becomes pending or no; the address reuses the customer names and takes
    // houseNumber from phoneField.
    val customerRegister = CustomerRegister(
        CreateCustomer(
            email,
            firstName,
            lastName,
            password,
            if (shouldActivateNewsletter) NewsletterSubscriptionStatus.pending else NewsletterSubscriptionStatus.no,
        ),
        CustomerAddress(firstName, lastName, street, houseNumber, postcode, city, countryCode, null, addressAddition),
    )
    // An id of 0 still yields Success(false), so the status is a success holding false.
    val result = when (val response = appHelper.userApi.saveProfile(customerRegister)) {
        // a positive customer id means the account was created
        is Success<*> -> Success(response.data.customer.id > 0)
        is Failure -> response
        is IdleState -> IdleState.INSTANCE
        else -> throw NoWhenBranchMatchedException()
    }
    // Passes a resubmitting callback, a user-status refresh and the JSON field-error parser; which
    // one runs is up to toResultStatus.
    val registeredStatus = result.toResultStatus(
        RegistrationRefreshLambda(this, 1),
        RegistrationStateLambda(this, 3),
        RegistrationStateLambda(this, 4),
    )
    updateState(getState().copy(isRegisteredStatus = registeredStatus))
}
