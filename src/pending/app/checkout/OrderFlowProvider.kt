/*
 * Routes order-list requests by OrderType to the media or fashion repository and returns that
 * repository's ResultFlow for the page. The companion parses ISO local dates whose digits may come
 * from any Unicode digit set.
 */
package app.checkout

import app.flows.ResultFlow
import app.fashion.OrderRepository
import app.fashion.OrderRepository2
import app.orders.model.OrderType
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal class OrderFlowProvider(
    private val orderRepository: OrderRepository2,
    private val fashionOrderRepository: OrderRepository,
    kind: Int
) {
    fun getOrders(
        orderType: OrderType,
        page: Int
    ): ResultFlow = when (orderType) {
        OrderType.MEDIA -> orderRepository.getMediaOrders(page)
        OrderType.FASHION -> fashionOrderRepository.getFashionOrders(page)
    }

    companion object {
        @JvmStatic
        fun parseLocalDate(value: String): LocalDate {
            var formatter = DateTimeFormatter.ISO_LOCAL_DATE
            // An empty string throws here. A first character that is not a digit, such as a sign,
            // keeps the ASCII formatter.
            val digit = value[0]

            // Parse dates written with non-ASCII digits by using that digit set's zero
            if (Character.isDigit(digit)) {
                val digitOffset = Character.getNumericValue(digit)
                // Subtracting the digit's value from its character gives the zero of its digit
                // set: ASCII '7' minus 7 is '0'.
                val zeroDigit = digit - digitOffset
                formatter = formatter.withDecimalStyle(formatter.decimalStyle.withZeroDigit(zeroDigit))
            }

            return LocalDate.parse(value, formatter)
        }
    }
}
