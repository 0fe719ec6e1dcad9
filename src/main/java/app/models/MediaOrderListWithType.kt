/*
 * Holds one media order row with its statuses, item count, prices, currency and product type.
 * MediaOrderListWithTypeSerializer builds it through the secondary constructor, which gets a
 * bitmask of decoded elements and checks it before any argument is asserted non-null. The
 * companion array gives the date and price serializers by descriptor index.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.KSerializer
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import java.math.BigDecimal
import java.time.OffsetDateTime

@Serializable(with = MediaOrderListWithTypeSerializer::class)
data class MediaOrderListWithType(
    val id: Int,
    val melrefenOrderId: Int,
    val created: OffsetDateTime,
    val status: OrderStatus?,
    val bankAccountStatus: String?,
    val paypalAccountStatus: String?,
    val numItems: Int,
    val totalPrice: BigDecimal,
    val estimatedTotalPrice: BigDecimal,
    val currency: String,
    val productType: MediaOrderProductType?,
) {
    // Used by the serializer: all eleven fields are required, so every bit of the seen mask must be set.
    constructor(
        seen: Int,
        id: Int,
        melrefenOrderId: Int,
        created: OffsetDateTime?,
        status: OrderStatus?,
        bankAccountStatus: String?,
        paypalAccountStatus: String?,
        numItems: Int,
        totalPrice: BigDecimal?,
        estimatedTotalPrice: BigDecimal?,
        currency: String?,
        productType: MediaOrderProductType?,
    ) : this(
        id.also {
            // 0x7ff covers bits 0 to 10, one per element; seen 0x7fb lacks bit 2 (created) and
            // throws here. Because this runs inside the first argument, it fires before created!!
            // could.
            if (0x7ff != (seen and 0x7ff)) {
                throwMissingFieldException(seen, 0x7ff, MediaOrderListWithTypeSerializer.descriptor)
            }
        },
        melrefenOrderId,
        created!!,
        status,
        bankAccountStatus,
        paypalAccountStatus,
        numItems,
        totalPrice!!,
        estimatedTotalPrice!!,
        currency!!,
        productType,
    )

    companion object {
        // Positions follow descriptor indices; entries 2, 7 and 8 are contextual with no fallback,
        // so the serializers module in use must provide OffsetDateTime and BigDecimal, while null
        // slots get built-in serializers in the serializer object.
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            ContextualSerializer(OffsetDateTime::class, null, emptyArray()),
            null,
            null,
            null,
            null,
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            ContextualSerializer(BigDecimal::class, null, emptyArray()),
            null,
            null
        )
    }
}
