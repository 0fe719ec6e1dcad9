/*
 * Starts token verification as soon as the view model is created. It reads the token navigation
 * argument, takes the value of that token's first key=value pair, and passes it with this view
 * model to VerifyTokenCoroutine inside viewModelScope. The screen state starts as LOADING.
 */
package de.melrefen.inbound.ui.auth.registration.verify

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fashion.UserSessionManager
import app.ui3.ResultStatus
import app.verification.VerificationState
import app.verification.VerificationStatus
import app.verification.VerifyTokenCoroutine
import kotlinx.coroutines.launch

class VerifyViewModel(
    savedStateHandle: SavedStateHandle,
    private val authRepository: UserSessionManager
) : ViewModel() {

    // ------------------ SCREEN STATE ------------------
    private val _verifyState = mutableStateOf(VerificationState(ResultStatus(VerificationStatus.LOADING)))


    /**
     * A missing token argument throws IllegalStateException here, so the view model cannot be
     * constructed without one.
     */
    init {

        // ------------------ GET TOKEN FROM NAV ------------------
        val token : String = savedStateHandle["token"] ?: throw IllegalStateException("Required value was null.")

        // The verification token is the value of the first "&"-separated "key=value" pair
        val verificationToken = token
            .split("&").getOrNull(0)?.split("=")?.getOrNull(1)

        // For example, "t=abc&u=1" yields "abc", while "abc" has no "=" and yields null, so
        // nothing is launched and the state stays LOADING.
        verificationToken?.let {
            viewModelScope.launch {
                VerifyTokenCoroutine(viewModel = this@VerifyViewModel, token = it)
            }
        }
    }
}
