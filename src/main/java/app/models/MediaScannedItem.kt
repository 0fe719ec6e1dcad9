/*
 * Groups the scanned products with the total price, the total scanned price and an optional
 * currency. The serializers module must provide BigDecimal for both totals.
 */
package app.models

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import java.math.BigDecimal

@Serializable
@SerialName("de.melrefen.mxapi.models.MediaScannedItem")
data class MediaScannedItem(
    val scannedItems: List<MediaScannedItemProduct>,
    @Contextual val totalPrice: BigDecimal,
    @Contextual val totalScannedPrice: BigDecimal,
    val currency: Currency?,
) {
    /**
     * The entries follow the property order. The list entry wraps each product's own serializer(),
     * both totals are looked up contextually, and the currency entry accepts null.
     */
    companion object {
        // element serializers used by MediaScannedItemSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            ListSerializer(MediaScannedItemProduct.serializer()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            CurrencyEnumSerializer.nullable,
        )
    }
}
