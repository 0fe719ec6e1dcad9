/*
 * Holds the gender and category trees plus an image URL format string; FashionCategoriesSerializer
 * reads the companion array by descriptor index, so its order must match elements 0 to 2.
 */
package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = FashionCategoriesSerializer::class)
public data class FashionCategories(

    public val genders: List<FashionGenderNode>,

    public val categories: List<FashionCategoryNode>,

    public val imageUrlFormat: String,
) {
    public companion object {
        // Element serializers by descriptor index; null where a built-in serializer is used.
        public val childSerializers: Array<KSerializer<out Any?>?> =
            arrayOf(ListSerializer(FashionGenderNodeSerializer), ListSerializer(FashionCategoryNodeSerializer), null)
    }
}
