/*
 * Models a redeemed voucher with its code, two amounts and an optional nested Voucher, serialized
 * by MediaRedeemedVoucherSerializer.
 */
package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = MediaRedeemedVoucherSerializer::class)
data class MediaRedeemedVoucher(
    val code : String,
    @Contextual val value : BigDecimal,
    @Contextual val announcedValue : BigDecimal,
    @Serializable(with = VoucherSerializer::class) val voucher : Voucher?,
) {
    /**
     * Entries 1 and 2 resolve BigDecimal through the format's SerializersModule; entries 0 and 3
     * are null, leaving code and voucher to other serializers.
     */
    companion object {
        // element serializers used by MediaRedeemedVoucherSerializer, indexed like the descriptor
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            null,
        )
    }
}
