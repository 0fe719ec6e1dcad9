/*
 * Models a payment with amounts, an optional type, date and status, and a list of vouchers;
 * FashionPaymentSerializer handles its wire form using the element serializers in the companion
 * array.
 */
package app.models

import java.math.BigDecimal
import java.time.LocalDate
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable

@Serializable(with = FashionPaymentSerializer::class)
data class FashionPayment(
    val type : FashionPaymentType?,
    @Contextual val payoutDate : LocalDate?,
    @Contextual val value : BigDecimal,
    val bonusPercentage : Int,
    @Contextual val redeemedVoucherValue : BigDecimal,
    @Contextual val returnShippingFee : BigDecimal,
    val status : FashionPaymentStatus?,
    val vouchers : List<FashionPaymentVoucher>,
) {
    /**
     * Null entries are positions with no contextual or list serializer here; the contextual
     * entries resolve LocalDate and BigDecimal from the format's SerializersModule at runtime and
     * fail if none is registered.
     */
    companion object {
        // element serializers used by FashionPaymentSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null, ContextualSerializer(LocalDate::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()), null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()), null,
            ListSerializer(FashionPaymentVoucherSerializer)
        )
    }
}
