package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * @param eans String
 */
@Serializable
data class MediaScannedItemsAddToCart(
    val eans: List<String>,
) {
    companion object {
        // element serializers used by MediaScannedItemsAddToCartSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(ListSerializer(String.serializer()))
    }
}
