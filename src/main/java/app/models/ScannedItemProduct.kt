/*
 * Serializable data class with four non-null properties and a nullable thumbnail_image; its
 * companion pairs each property position with an optional serializer.
 */
package app.models

import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScannedItemProduct(
    val ean: String,
    val type: ProductType,
    val title: String,
    val description: String,

    @SerialName("thumbnail_image") val thumbnailImageUrl: String?,
) {
    companion object{
        /**
         * ContextualSerializer uses a ProductType serializer registered in the SerializersModule
         * when one exists, and falls back to ProductTypeEnumSerializer otherwise.
         */
        private val ProductTypeEnum: KSerializer<ProductType>? =
            ContextualSerializer<ProductType>(
                ProductType::class,
                ProductTypeEnumSerializer,
                arrayOf(),
            )
        /**
         * There are five entries, in constructor order. Null means no serializer is given for that
         * position, so only type has one.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf<KSerializer<*>?>(
                // ean / string
                null,
                // type / enum
                ProductTypeEnum,
                // title / string
                null,
                // description / string
                null,
                // thumbnailImageUrl / string
                null,
            )
    }
}
