/*
 * Wraps another h_2 sink so that each value updates UserSessionManager before it reaches delegate.
 * The mode fixed at construction chooses the update. The repository is always touched first and
 * delegate second.
 */
package app.fashion

import Ga.h_2
import app.offer.state.FetchResult
import app.offer.state.Success
import app.fashion.LoggedIn as LoggedInState

/**
 * Forwards every result to [delegate]; [mode] selects which repository state
 * is updated before forwarding.
 */
class ResultCollector(
    val delegate: h_2<FetchResult<*>>,
    val repository: UserSessionManager,
    val mode: Int
) : h_2<FetchResult<*>> {
    override suspend fun c(value: FetchResult<*>) {

        // Modes 1 and 2 take the same steps, and mode 0 matches the else branch, so 7 acts like 0.
        when(mode)
        {
            0-> {
                // Only Success updates the repository; IdleState and Failure are forwarded
                // unchanged.
                if(value is Success<*>)
                    repository.updateOrderResult(value)
                delegate.c(value)
            }
            1-> {
                if(value is Success<*>)
                    repository.updateStatusResult(value)
                delegate.c(value)
            }
            2-> {
                if(value is Success<*>)
                    repository.updateStatusResult(value)
                delegate.c(value)
            }
            3-> {
                // Mode 3 stores every value, Success or not, as the address of a LoggedIn state.
                val userResult = repository._userResult
                // Each pass re-reads value and retries until l(oldState, newState) returns true; a
                // state that is not LoggedIn is passed as both arguments.
                do {
                    val oldState = userResult.value
                    val newState = when(oldState){
                        is LoggedInState-> oldState.copy(address = value)
                        else -> oldState
                    }
                } while (!userResult.l(oldState, newState))
                delegate.c(value)
            }
            else-> {
                if(value is Success<*>)
                    repository.updateOrderResult(value)
                delegate.c(value)
            }
        }
    }
}
