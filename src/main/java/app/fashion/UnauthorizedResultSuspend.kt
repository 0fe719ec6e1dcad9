package app.fashion

import kotlinx.coroutines.flow.FlowCollector
import app.presentation.Request as RequestError
import app.offer.state.Failure
import app.offer.state.FetchResult

class UnauthorizedResultSuspend() {

    suspend fun collect(collector: FlowCollector<FetchResult<*>>) {

        // Makes no request and emits no IdleState, only this fixed 401 failure.
        val state = Failure(RequestError(401))

        collector.emit(state)

    }

}
