/*
 * Page of media orders with an optional total count, next and previous page URIs and a result
 * list, all defaulting to null. It uses the plugin-generated serializer, and the companion lists
 * per-element serializers in which the URIs resolve contextually and results go through
 * MediaOrderListSerializer.
 */
package app.models

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
Paginated MediaOrderList class
*/

@Serializable
data class PaginatedMediaOrderListList(
    val count: Int? = null,

    @Contextual val next: URI? = null,

    @Contextual val previous: URI? = null,

    val results: List<MediaOrderList>? = null
) {
    companion object {
        // element serializers used by PaginatedMediaOrderListSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(URI::class, null, emptyArray()),
            ContextualSerializer(URI::class, null, emptyArray()),
            ListSerializer(MediaOrderListSerializer),
        )
    }
}
