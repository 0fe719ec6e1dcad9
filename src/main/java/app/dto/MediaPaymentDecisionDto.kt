package app.dto

import kotlinx.serialization.Serializable

/**
 * these fields have default values and therefore they can be made optional
 * bonus_percentage=0, bonus_value="", decision=null, expiry_time=null, payout_value=""
 */
@Serializable(with = MediaPaymentDecisionDtoSerializer::class)
data class MediaPaymentDecisionDto(
    val bonusPercentage: Int = 0,
    val bonusValue: String = "",
    val decision: String? = null,
    val expiryTime: String? = null,
    val payoutValue: String = ""
) {

    /**
     * Used when decoding: each bit of [seen] marks a decoded field, fields without their bit get the default.
     */
    constructor(
        seen: Int,
        bonusPercentage: Int,
        bonusValue: String?,
        decision: String?,
        expiryTime: String?,
        payoutValue: String?
    ) : this(
        if ((seen and 0x1) == 0) 0 else bonusPercentage,
        if ((seen and 0x2) == 0) "" else bonusValue!!,
        if ((seen and 0x4) == 0) null else decision,
        if ((seen and 0x8) == 0) null else expiryTime,
        if ((seen and 0x10) == 0) "" else payoutValue!!
    )
}
