package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * slug is resolved through the contextual serializers module, which must register AudienceSlug.
 */
@Serializable
data class FashionGenderNode(
    val id: Int,
    val slug: @Contextual AudienceSlug,
    @Serializable(with = InfoboxSerializer::class) val infobox: Infobox
)
