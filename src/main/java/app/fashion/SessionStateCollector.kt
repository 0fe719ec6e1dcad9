/*
 * Wraps a collector so each fetch result is first published to the repository with the flag true
 * and only then passed upstream.
 */
package app.fashion

import app.offer.state.FetchResult
import kotlinx.coroutines.flow.FlowCollector

class SessionStateCollector(
	private val kind: Int,
	private val upstream: FlowCollector<FetchResult<*>>,
	private val handler: FashionRepository
) : FlowCollector<FetchResult<*>> {

	override suspend fun emit(value: FetchResult<*>) {
		handler.publishResult(value, true)
		upstream.emit(value)
	}
}
