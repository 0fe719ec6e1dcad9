/*
 * One page of MostWantedMediaProduct results; all fields default to null, and next and previous
 * need a contextual URI serializer.
 */
package app.models

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class PaginatedMostWantedMediaProductList(
    public val count: Int? = null,
    public val next: @Contextual URI? = null,
    public val previous: @Contextual URI? = null,
    public val results: List<MostWantedMediaProduct>? = null,
)
