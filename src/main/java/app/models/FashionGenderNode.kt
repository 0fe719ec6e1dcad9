/*
 * Models a fashion gender node whose slug is resolved contextually and whose infobox is encoded by
 * InfoboxSerializer.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class FashionGenderNode(
    val id: Int,
    val slug: @Contextual AudienceSlug,
    @Serializable(with = InfoboxSerializer::class) val infobox: Infobox
) {
    /**
     * Entry 1 looks AudienceSlug up in the serializers module and falls back to SlugEnumSerializer
     * when none is registered; the null entries mean no prebuilt serializer is supplied for id or
     * infobox.
     */
    companion object {
        // element serializers used by FashionGenderNodeSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ContextualSerializer(AudienceSlug::class, SlugEnumSerializer, emptyArray()), null)
    }
}
