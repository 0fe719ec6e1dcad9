/*
 * Holds the latest media order as a StateFlow and fetches paginated order lists. updateState maps
 * a successful FetchResult carrying a MediaOrder into a display Order. fetchOrders calls the
 * all-orders API and turns the response or any exception into Success or Failure, logging HTTP
 * errors and unexpected exceptions to Crashlytics.
 */
package app.fashion

import api.AuthApi
import api.BrandsApiService
import api.BrandsRemoteDataSource
import app.auth.password.toPaymentStatus
import app.cart.ui.parseResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.models.MediaOrder
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.Success
import app.order.Order
import app.orders.model.OrderType
import app.presentation.AppCoroutineDispatchers
import app.presentation.EuroPrice
import app.presentation.NoInternetConnection
import app.presentation.Unexpected as UnexpectedError
import app.models.PaginatedOrderList
import java.net.UnknownHostException
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class OrderRepository2(  private val appCoroutineDispatchers: AppCoroutineDispatchers,
                         val mediaApi: BrandsRemoteDataSource,
                         val fashionApi: BrandsApiService,
                         private val allOrdersApi: AuthApi) {

    /**
     * Null means no order has been loaded yet; it stays null until the first successful
     * updateState.
     */
    val state = MutableStateFlow<Order?>(null)

    fun updateState(result: FetchResult<*>) {
        // Failure and any other result leave the state unchanged.
        if(result is Success<*>) {
            state.update { previousState ->
                val resultItem = result.data as MediaOrder

                Order(
                    OrderType.Media,
                    resultItem.id,
                    resultItem.melrefenOrderId,
                    resultItem.status.toPaymentStatus(),
                    resultItem.created.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")),
                    resultItem.items.size,
                    EuroPrice(resultItem.itemsAnnouncedPrice),
                    EuroPrice(resultItem.itemsTotalPrice)
                )
            }

        }
    }

    suspend fun fetchOrders(
        page: Int?,
        pageSize: Int?,
        filter: String?,
        sort: String?,
    ) = try {
        val response = allOrdersApi.getAllOrders(
            page,
            pageSize,
            filter,
            sort
        )

        when {
            // Null page, pageSize, filter and sort are passed through unchanged; an empty body
            // becomes a default PaginatedOrderList.
            response.isSuccessful -> Success(response.body() ?: PaginatedOrderList())
            else -> {

                FirebaseCrashlytics.getInstance().recordException(Exception("Network Error => ${response.message()} => ${response.body()}"))

                Failure(parseResponse(response))
            }
        }
    } catch (e: UnknownHostException) {

        Failure(NoInternetConnection)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(Exception("Unexpected Error => ${e.localizedMessage}"))
        Failure(UnexpectedError(e))
    }
}
