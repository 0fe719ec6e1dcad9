/*
 * Loads pages of orders from the repository for a paging library source, keyed by offset. Each
 * load turns the filter list into joined status and type parameters and fetches up to 20 orders at
 * the requested offset. It maps each result to an OrderItem and reads the previous and next
 * offsets back out of the response links.
 */
package data.fetch

import androidx.paging.PagingSource
import androidx.paging.PagingState
import common.Money
import de.melrefen.mxapi.models.PaginatedOrderList
import java.time.format.DateTimeFormatter
import mapping.OrderFilters
import mapping.OrderStatusMapper
import mapping.QueryParams
import app.orders.model.OrderType
import orderlist.OrderItem
import repository.OrderRepository
import result.Resource

class OrderPagingSource(
    private val orderRepository: OrderRepository,
    private val filters: List<*>,
) : PagingSource<Int, OrderItem>() {
    private val pageSize = 20

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, OrderItem> {
        val statuses = QueryParams.join(OrderFilters.statuses(filters))
        val orderTypes = QueryParams.join(OrderFilters.types(filters))
        // On the first load params.key is null, so the repository is called with a null offset.
        return when (val result = orderRepository.fetchOrders(pageSize, params.key, statuses, orderTypes)) {
            is Resource.Error -> LoadResult.Error(result.error)
            // A Loading result is not expected from this call; if one arrives, it throws
            // IllegalStateException.
            Resource.Loading -> error("Unused")
            is Resource.Success -> {
                val orderList = result.data as PaginatedOrderList
                // A null results list yields an empty page, and any productType other than media
                // maps to Fashion.
                val items = orderList.results?.map {
                    OrderItem(
                        if (it.productType == "media") OrderType.Media else OrderType.Fashion,
                        it.id,
                        it.orderNumber,
                        OrderStatusMapper.toOrderStatus(it.status),
                        it.created.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                        it.itemCount,
                        Money(it.reward),
                        Money(it.reimbursement),
                    )
                } ?: emptyList()
                // page keys are the offsets carried by the previous/next links
                val prevKey = orderList.previous?.let { QueryParams.parse(it).offset }
                // A null next link gives a null nextKey, which ends forward loading.
                val nextKey = orderList.next?.let { QueryParams.parse(it).offset }

                LoadResult.Page(data = items, prevKey = prevKey, nextKey = nextKey)
            }
        }
    }

    // a refresh starts again from the first page
    override fun getRefreshKey(state: PagingState<Int, OrderItem>): Int? = null
}
