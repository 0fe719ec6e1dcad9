package app.auth

import app.checkout.shipping.collect
import de.melrefen.inbound.ui.auth.AuthViewModel

// Fetches the user and hands the result to the view model's handlers
private suspend fun AuthViewModel.collectAuthState() {
    // The fetched user is copied into a new User holding only first name, last name and email.
    authRepository.fetch().collect(
        onSuccess = { user -> signedInUser = User(user.firstName, user.lastName, user.email) },
        onLoading = { isLoading = it },
    )
}
