/*
 * Wraps a single required voucher code; its bit-mask constructor rejects input that lacked the
 * code.
 */
@file:OptIn(InternalSerializationApi::class)

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(MediaOrderAddVoucherSerializer::class)
data class MediaOrderAddVoucher(
    @JvmField @SerialName("voucher_code") val voucherCode: String,
) {
    // Used by the serializer; seen holds one bit per decoded field
    constructor(seen: Int, voucherCode: String?) : this(
        kotlin.run {
            // Bit 1 must be set. A seen value of 0 throws the missing-field exception before the
            // !! is reached.
            if (1 != (seen and 1)) throwMissingFieldException(seen, 1, MediaOrderAddVoucherSerializer.descriptor)
            voucherCode!!
        },
    )
}
