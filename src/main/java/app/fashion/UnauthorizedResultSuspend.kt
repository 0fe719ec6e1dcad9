/*
 * Emits a single failure that carries a 401 request error, with no idle state before it and no
 * network call.
 */
package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.presentation.Request
import app.offer.state.Failure
import app.offer.state.FetchResult

class UnauthorizedResultSuspend() {

    suspend fun collect(collector: FlowCollector<FetchResult<*>>) {

        val state = Failure(Request(401))

        collector.emit(state)

    }

}
