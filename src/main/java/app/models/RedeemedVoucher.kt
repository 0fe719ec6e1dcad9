/*
 * Describes a redeemed voucher: a non-null BigDecimal value plus nullable applied item ids, error
 * text and voucher detail. It has a bit-mask constructor and per-field serializers in constructor
 * order.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(RedeemedVoucherSerializer::class)
data class RedeemedVoucher(
    val value: BigDecimal,
    val appliedItems: List<Int>?,
    val error: String?,
    val voucher: VoucherDetail?,
) {
    // Used by the serializer; seen holds one bit per decoded field, all four are required
    constructor(seen: Int, value: BigDecimal?, appliedItems: List<Int>?, error: String?, voucher: VoucherDetail?) : this(
        kotlin.run {
            // 15 covers all four bits, so the error and voucher keys must appear even when null.
            // Only the value is then forced to be non-null.
            if (15 != (seen and 15)) throwMissingFieldException(seen, 15, RedeemedVoucherSerializer.descriptor)
            value!!
        },
        appliedItems,
        error,
        voucher,
    )

    companion object {
        // BigDecimal is resolved through the format's SerializersModule, and applied items use a
        // List<Int> serializer. Indexes 2 and 3 hold null.
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ListSerializer(Int.serializer()),
            null,
            null,
        )
    }
}
