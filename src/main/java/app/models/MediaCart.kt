/*
 * A cart model with nine properties, serialized through MediaCartSerializer. Its nullable
 * properties have no defaults, so callers must pass them explicitly.
 */
package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = MediaCartSerializer::class)
data class MediaCart(
    val marketplace: String,
    val currency: @Serializable(with = CurrencyEnumSerializer::class) Currency?,
    val minAmount: @Contextual BigDecimal,
    val redeemedVoucher: @Serializable(with = RedeemedVoucherSerializer::class) RedeemedVoucher?,
    val voucher: @Serializable(with = DeprecatedCartVoucherSerializer::class) DeprecatedCartVoucher?,
    val minItemsForPickup: Int,
    val minItemsForPopup: Int,
    val bonus: @Serializable(with = CartBonusSerializer::class) CartBonus?,
    val items: List<@Serializable(with = MediaCartItemSerializer::class) MediaCartItem>,
) {
    companion object {
        /**
         * Entries line up with element indices. A null entry means the serializer code names that
         * element's serializer directly. Index 2 resolves BigDecimal from the format's serializers
         * module at runtime, and index 8 handles the item list.
         */
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                null,
                ContextualSerializer(BigDecimal::class, null, emptyArray()),
                null,
                null,
                null,
                null,
                null,
                ListSerializer(MediaCartItemSerializer),
            )
    }
}
