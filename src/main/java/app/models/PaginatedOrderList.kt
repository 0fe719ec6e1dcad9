/*
 * Encoding goes through PaginatedOrderListSerializer, which is named on the class. The companion's
 * childSerializers line up by index with count, next, previous and results. The slot for count is
 * null, both URI slots look up their serializer in the format's context when used, and results
 * uses ListSerializer over OrderSerializer.
 */
package app.models

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * A page of orders. Every element is optional and defaults to null; next and previous need a
 * contextual URI serializer registered in the format's module.
 */
@Serializable(with = PaginatedOrderListSerializer::class)
data class PaginatedOrderList(
    val count: Int? = null,
    @Contextual val next: URI? = null,
    @Contextual val previous: URI? = null,
    val results: List<Order>? = null,
) {
    companion object {
        // element serializers used by PaginatedOrderListSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(URI::class, null, emptyArray()),
            ContextualSerializer(URI::class, null, emptyArray()),
            ListSerializer(OrderSerializer),
        )
    }
}
