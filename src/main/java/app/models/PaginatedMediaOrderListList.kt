package app.models

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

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
    /**
     * Every field defaults to null, so a page missing any key still decodes without error.
     */
    companion object {
    }
}
