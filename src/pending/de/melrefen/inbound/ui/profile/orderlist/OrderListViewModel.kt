/*
 * Drives a paged, filterable order list. The first init block reads the current customer to choose
 * the default filters and whether the optional filter is offered. The paging source factory reads
 * the filters from uiState each time it builds a source. applyFilters stores new filters and
 * invalidates the factory, so the list reloads with them. Kotlin runs the property initializers
 * and init blocks in the order written, so uiState is set before the pager and the later
 * coroutines exist.
 */
package de.melrefen.inbound.ui.profile.orderlist

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.order.LoadOrdersCoroutine
import app.order.OrderListCollectCoroutine
import orderlist.OrderListPagingSource
import app.order.OrderListUiState
import app.order.RefreshOrdersCoroutine
import app.fashion.MarketplaceRepository
import app.fashion.OrderRepository
import app.fashion.OrderRepository2
import app.fashion.UserSessionManager
import app.ui3.ResultStatus

class OrderListViewModel(
    private val fashionOrderRepository: OrderRepository,
    private val orderRepository: OrderRepository2,
    private val authRepository: UserSessionManager,
    marketplaceRepository: MarketplaceRepository
) : ViewModel() {

    fun getUiState() = uiState.value
    val uiState: MutableState<OrderListUiState>

    init {
        // A customer without fashion defaults to ["CATEGORY_MEDIA"]. A null customer fails the ==
        // false test and gets an empty list.
        val customer = marketplaceRepository.currentCustomer()
        val filterDefaults = when {
            customer?.hasFashion == false -> listOf("CATEGORY_MEDIA")
            else -> emptyList()
        }

        // A null customer counts as not having fashion, so the optional filter is hidden.
        val showFilterFrialog = customer?.hasFashion == true
        uiState = mutableStateOf(
            OrderListUiState(
                orders = ResultStatus(),
                openedOrder = null,
                filters = filterDefaults,
                showOptionalFiltersFilter = showFilterFrialog
            )
        )
    }

    /**
     * The lambda reads the filters at the moment a source is created. That is why a source built
     * after invalidate sees the newest filters.
     */
    private val fetchOrdersRefresher = InvalidatingPagingSourceFactory {
        OrderListPagingSource(orderRepository, getUiState().filters)
    }
    private val notifyListFilters = MutableStateFlow(emptyList<String>())

    /**
     * Pages hold 15 items. cachedIn keeps loaded pages in viewModelScope and shares them with
     * later collectors. combine emits the latest paging data whenever either flow emits and
     * ignores the filter value.
     */
    val orderItems = Pager(
        config = PagingConfig(pageSize = 15),
        pagingSourceFactory = fetchOrdersRefresher
    ).flow.cachedIn(viewModelScope).combine(notifyListFilters) { pagingData, _ ->
        pagingData
    }


    /**
     * This block and the two below run after orderItems is built, in the order written, and each
     * launches its own coroutine.
     */
    init {
        viewModelScope.launch { RefreshOrdersCoroutine(this@OrderListViewModel) }
    }

    /**
     * An empty list does nothing. A list holding only "all" entries, such as ["CATEGORY_ALL"],
     * stores no filters and reloads. ["CATEGORY_ALL", "STATUS_OPEN"] keeps ["STATUS_OPEN"].
     */
    fun applyFilters(filters: List<String>) {
        if (filters.isNotEmpty()) {
            // the "all" entries select nothing and are not kept as filters
            uiState.value = getUiState().copy(
                filters =
                    filters.filter { it != "CATEGORY_ALL" && it != "STATUS_ALL" }
            )
            // This must follow the state update, or the new source would read the old filters.
            fetchOrdersRefresher.invalidate()
        }
    }

    init {
        viewModelScope.launch { OrderListCollectCoroutine(this@OrderListViewModel).run() }
    }

    init {
        viewModelScope.launch { LoadOrdersCoroutine(this@OrderListViewModel) }
    }


}
