/*
 * Converts MediaTracking to and from a three-element structure holding an order count, a redeemed
 * voucher code and a marketing channel number. The last two are nullable, yet every element is
 * declared non-optional, so each key must appear in the input even when its value is null.
 * Decoding reads keys in any order, sets one bit per key, and rejects the structure at its end
 * unless all three bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object MediaTrackingSerializer : GeneratedSerializer<MediaTracking> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "de.melrefen.mxapi.models.MediaTracking", this,
        3,
    ).apply {
        addElement("order_count", false)
        addElement("redeemed_voucher_code", false)
        addElement("voucher_marketing_channel_number", false)
    }

    override fun serialize(encoder: Encoder, value: MediaTracking) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeIntElement(descriptor, 0, value.orderCount)
        // Null values are still written, as the format's null marker, since no element is skipped.
        composite.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.redeemedVoucherCode)
        composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.voucherMarketingChannelNumber)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer(),
        String.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): MediaTracking {
        var binding = true
        var index = 0
        // Zero is only a placeholder because an Int cannot start as null; if order_count is absent
        // the mask check throws before this value reaches the constructor.
        var orderCount = 0
        var redeemedVoucherCode: String? = null
        var voucherMarketingChannelNumber: Int? = null

        val composite = decoder.beginStructure(descriptor)
        while (binding) {
            when (val element = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> binding = false
                0 -> {
                    orderCount = composite.decodeIntElement(descriptor, 0)
                    index = index or 1
                }

                1 -> {
                    // An explicit null counts as present and sets the bit just like a string does.
                    redeemedVoucherCode = composite.decodeNullableSerializableElement(descriptor, 1, String.serializer(), redeemedVoucherCode)
                    index = index or 2
                }

                2 -> {
                    voucherMarketingChannelNumber =
                        composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), voucherMarketingChannelNumber)
                    index = index or 4
                }

                else -> throw UnknownFieldException(element)
            }
        }
        // Example: input with order_count and redeemed_voucher_code but no
        // voucher_marketing_channel_number gives index 3, and 3 and 7 is 3, so decoding throws
        // even though that property is nullable.
        composite.endStructure(descriptor)
        // All three fields are required.
        if ((index and 7) != 7) throwMissingFieldException(index, 7, descriptor)
        return MediaTracking(orderCount, redeemedVoucherCode, voucherMarketingChannelNumber)
    }
}
