/*
 * Converts FashionTracking to and from a structured format with two keys: an order count and a
 * nullable voucher marketing channel number. Serialization writes both in index order, and the
 * count goes through the primitive encodeIntElement. Deserialization reads keys in any order and
 * marks each one in a bit mask. It throws unless both keys were present, then builds the object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

internal object FashionTrackingSerializer : GeneratedSerializer<FashionTracking> {
    /**
     * Both elements pass false for optional, and the count 2 must equal both the number of
     * addElement calls and the childSerializers entries.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionTracking", this, 2)
            .apply {
                addElement("order_count", false)
                addElement("voucher_marketing_channel_number", false)
            }

    override fun serialize(encoder: Encoder, value: FashionTracking) {
        val output: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // orderCount is a non-null Int, written without a serializer object; only the channel
        // number can be written as null.
        output.encodeIntElement(descriptor, 0, value.orderCount)
        output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.voucherMarketingChannelNumber)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 0 is plain IntSerializer and index 1 is its nullable form, matching how serialize
        // and deserialize treat the two keys.
        return arrayOf(IntSerializer, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): FashionTracking {
        var input: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        // orderCount starts at 0; only bit 1 of seenMask shows whether the key was actually read.
        var orderCount = 0
        var voucherMarketingChannelNumber: Int? = null
        // bit mask of the elements read so far
        var seenMask = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> reading = false
                0 -> {
                    orderCount = input.decodeIntElement(descriptor, 0)
                    seenMask = seenMask or 1
                }
                1 -> {
                    voucherMarketingChannelNumber = input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, voucherMarketingChannelNumber)
                    seenMask = seenMask or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Both keys are required; for example, input with only order_count gives seenMask 1 and fails.
        if ((seenMask and 3) != 3) throwMissingFieldException(seenMask, 3, descriptor)
        return FashionTracking(orderCount, voucherMarketingChannelNumber)
    }
}
