package app.models

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Both amounts use the contextual BigDecimal serializer; voucher may be null.
 */
@Serializable
data class MediaRedeemedVoucher(
    val code : String,
    @Contextual val value : BigDecimal,
    @Contextual val announcedValue : BigDecimal,
    @Serializable(with = VoucherSerializer::class) val voucher : Voucher?,
)
