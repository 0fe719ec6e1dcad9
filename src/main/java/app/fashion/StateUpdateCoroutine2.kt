package app.fashion

import app.offer.state.FetchResult
import app.offer.state.Success
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.fashion.LoggedIn

// In caso di successo azzera un campo dello stato utente, poi inoltra il risultato
class StateUpdateCoroutine2(
    private val stateHolder: UserSessionManager,
    private val mode: Int,
) {
    /**
     * The result is always forwarded, whether or not the state changed.
     */
    suspend operator fun invoke(collector: FlowCollector<FetchResult<*>>, result: FetchResult<*>) {
        if (result is Success<*>) {
            // update retries the lambda until its compare-and-set succeeds, so the lambda must
            // stay free of side effects.
            stateHolder.userStatus.update { currentState ->
                when (currentState) {
                    is LoggedIn -> {
                        // mode 0 clears payPalAccount; any other value, negatives included, clears
                        // bankData.
                        when (mode) {
                            0 -> currentState.copy(payPalAccount = null)
                            else -> currentState.copy(bankData = null)
                        }
                    }
                    else -> {
                        // Any state other than LoggedIn is left unchanged.
                        currentState
                    }
                }
            }
        }
        collector.emit(result)
    }
}
