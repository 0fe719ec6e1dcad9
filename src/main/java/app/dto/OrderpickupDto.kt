package app.dto

import kotlinx.serialization.Serializable

/**
 * all orderpickup fields have default values and therefore they can be made optional
 */
@Serializable(with = OrderpickupDtoSerializer::class)
data class OrderpickupDto(
    val from: String = "",
    val note: String = "",
    val phone: String = "",
    val pickupDate: String = "",
    val status: String = "",
    val until: String = ""
) {

    /**
     * Used when decoding: each bit of [seen] marks a decoded field, fields without their bit get the default.
     */
    constructor(
        seen: Int,
        from: String?,
        note: String?,
        phone: String?,
        pickupDate: String?,
        status: String?,
        until: String?
    ) : this(
        if ((seen and 0x1) == 0) "" else from!!,
        if ((seen and 0x2) == 0) "" else note!!,
        if ((seen and 0x4) == 0) "" else phone!!,
        if ((seen and 0x8) == 0) "" else pickupDate!!,
        if ((seen and 0x10) == 0) "" else status!!,
        if ((seen and 0x20) == 0) "" else until!!
    )
}
