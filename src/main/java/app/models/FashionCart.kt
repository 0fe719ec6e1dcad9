package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * @param marketplace String
 * @param currency Currency?
 * @param minAmount BigDecimal
 * @param redeemedVoucher RedeemedVoucher?
 * @param voucher DeprecatedCartVoucher?
 * @param items FashionCartItem
 */
@Serializable(with = FashionCartSerializer::class)
data class FashionCart(
    val marketplace: String,
    val currency: Currency?,
    @Contextual
    val minAmount: BigDecimal,
    val redeemedVoucher: RedeemedVoucher?,
    val voucher: DeprecatedCartVoucher?,
    val items: List<FashionCartItem>,
) {
    companion object {
        // element serializers used by FashionCartSerializer, indexed like the descriptor
        val typeSerializers: Array<KSerializer<*>?> = arrayOf(
            null, null, ContextualSerializer(BigDecimal::class, null, emptyArray()), null, null,
            ListSerializer(FashionCartItemSerializer)
        )
    }
}
