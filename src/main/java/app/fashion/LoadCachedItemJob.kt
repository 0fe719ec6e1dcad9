/*
 * Serves an offer from the repository's pendingResults map when the entry under key holds a
 * fashionImageOffer. It copies that offer's fields into a FashionOffer and emits one Success, with
 * no IdleState before it. When there is no such entry, it hands over to fetchAttempt.
 */
package app.fashion

import app.models.FashionOffer
import app.offer.state.FetchResult
import app.offer.state.Success
import app.fashion.CatalogRepository
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

suspend fun FlowCollector<FetchResult<*>>.loadCachedItem(
    store: CatalogRepository,
    key: String,
    pageNumber: Int,
    pageSize: Int,
    query: String
) {
    val cachedItem = store.pendingResults[key]
    val cachedUiModel = cachedItem?.fashionImageOffer

    if (cachedUiModel != null) {
        emit(
            Success(
                data = FashionOffer(
                    status = cachedUiModel.status,
                    price = cachedUiModel.price,
                    referencePrice = cachedUiModel.referencePrice,
                    referencePriceDate = cachedUiModel.referencePriceDate,
                    currency = cachedUiModel.currency,
                    product = cachedUiModel.product,
                    id = cachedUiModel.id?.toString()
                )
            )
        )
    } else {
        // The inner flow is collected in this coroutine, so a cache miss emits IdleState and then
        // the network outcome.
        emitAll(flow { fetchAttempt(store, pageNumber, pageSize, query) })
    }
}
