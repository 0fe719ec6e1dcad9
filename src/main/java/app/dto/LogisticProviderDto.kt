package app.dto

import kotlinx.serialization.Serializable

/**
 * fields with default values can then be optional
 */
@Serializable(with = LogisticProviderDtoSerializer::class)
data class LogisticProviderDto (
    val id: String = "",
    val isPickupService: Boolean = false,
    val supportsPaperless: Boolean = false,
    val translatedName: String = "",
    val logoUrl: String = "",
    val pickupDate: Long? = null,
    val pickupTimeText: String? = null,
    val packageAmount: Int = 1,
) : java.io.Serializable {

    /**
     * Used when decoding: each bit of [seen] marks a decoded field, fields without their bit get the default.
     */
    constructor(
        seen: Int,
        id: String?,
        isPickupService: Boolean,
        supportsPaperless: Boolean,
        translatedName: String?,
        logoUrl: String?,
        pickupDate: Long?,
        pickupTimeText: String?,
        packageAmount: Int
    ) : this(
        if ((seen and 0x1) == 0) "" else id!!,
        if ((seen and 0x2) == 0) false else isPickupService,
        if ((seen and 0x4) == 0) false else supportsPaperless,
        if ((seen and 0x8) == 0) "" else translatedName!!,
        if ((seen and 0x10) == 0) "" else logoUrl!!,
        if ((seen and 0x20) == 0) null else pickupDate,
        if ((seen and 0x40) == 0) null else pickupTimeText,
        if ((seen and 0x80) == 0) 1 else packageAmount
    )
}
