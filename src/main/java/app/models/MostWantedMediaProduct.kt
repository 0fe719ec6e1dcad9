/*
 * Declares the MostWantedMediaProduct data model for kotlinx.serialization, with snake_case keys
 * for the reference price, its date and the image URLs.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MostWantedMediaProduct(
    val ean: String,
    val type: ProductType?,
    val title: String,
    val price: Double,
    @SerialName("reference_price") val referencePrice: Double?,
    @SerialName("reference_price_date") val referencePriceDate: String?,
    @Contextual
    val currency: Currency,
    @SerialName("thumbnail_image_url") val thumbnailImageUrl: String,
    @SerialName("full_size_image_url") val fullSizeImageUrl: String?,
) {
    /**
     * Nine entries, one per property. Only index 6, currency, is set, to a contextual serializer
     * with no fallback, which the serializers module must supply.
     */
    companion object {
        // element serializers used by MostWantedMediaProductSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, null, null, null, ContextualSerializer(Currency::class, null, emptyArray()), null, null)
    }
}
