// The descriptor and exception classes used here are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Writes and reads FashionItem as seven elements in constructor order. Price and announced price
 * go through serializers taken from FashionItem.childSerializers at indexes 1 and 2.
 */
object FashionItemSerializer : GeneratedSerializer<FashionItem> {
    /**
     * Only rejection_reason_id is optional. Status and rejection_reason are nullable yet required,
     * so their keys must be present even when the value is null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionItem", this, 7).apply {
        addElement("id", false)
        addElement("price", false)
        addElement("announced_price", false)
        addElement("status", false)
        addElement("rejection_reason_id", true)
        addElement("product", false)
        addElement("rejection_reason", false)
    }

    override fun serialize(encoder: Encoder, value: FashionItem) {
        // These are cast to KSerializer<Any?> so that they can encode the price values whatever
        // element type the array declares.
        val typeSerial0 = FashionItem.childSerializers[1] as KSerializer<Any?>
        val typeSerial1 = FashionItem.childSerializers[2] as KSerializer<Any?>
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeSerializableElement(descriptor, 1, typeSerial0, value.price)
        output.encodeSerializableElement(descriptor, 2, typeSerial1, value.announcedPrice)
        // Status is written even when null, because the element is not optional.
        output.encodeNullableSerializableElement(descriptor, 3, FashionItemStatusSerializer, value.status)
        // rejectionReasonId is left out when null unless the format writes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.rejectionReasonId != null) output.encodeNullableSerializableElement(descriptor, 4, IntSerializer, value.rejectionReasonId)
        output.encodeSerializableElement(descriptor, 5, ProductSerializer, value.product)
        // rejectionReason, like status, is always written, as an explicit null when it has no
        // value.
        output.encodeNullableSerializableElement(descriptor, 6, FashionRejectionReasonSerializer, value.rejectionReason)
        output.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val typeSerial0 = FashionItem.childSerializers[1] as KSerializer<Any?>
        val typeSerial1 = FashionItem.childSerializers[2] as KSerializer<Any?>
        // PluginGeneratedSerialDescriptor reads its element descriptors from this array, so the
        // order must match the addElement calls. The nullable wrappers mark the elements that
        // accept null.
        return arrayOf(IntSerializer, typeSerial0, typeSerial1, FashionItemStatusSerializer.nullable, IntSerializer.nullable, ProductSerializer, FashionRejectionReasonSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): FashionItem {
        val typeSerial0 = FashionItem.childSerializers[1] as KSerializer<Any?>
        val typeSerial1 = FashionItem.childSerializers[2] as KSerializer<Any?>
        // Bit n (1 shl n) marks that element n was decoded. local0 starts at 0, but it only
        // reaches the result after bit 1 confirms that an id was read.
        var bitMask0 = 0
        var local0 = 0
        var local1: BigDecimal? = null
        var local2: BigDecimal? = null
        var local3: FashionItemStatus? = null
        var local4: Int? = null
        var local5: Product? = null
        var local6: FashionRejectionReason? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // decodeIntElement yields a primitive, so id needs no null handling.
                    local0 = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // Through the cast serializer, decodeSerializableElement returns Any?, which
                    // is why the value is cast to BigDecimal?. A repeated key replaces the earlier
                    // value.
                    local1 = input.decodeSerializableElement(descriptor, 1, typeSerial0, local1) as BigDecimal?
                    bitMask0 = bitMask0 or 2
                }
                2 -> {
                    local2 = input.decodeSerializableElement(descriptor, 2, typeSerial1, local2) as BigDecimal?
                    bitMask0 = bitMask0 or 4
                }
                3 -> {
                    // A null status in input is accepted and still sets bit 8, which satisfies the
                    // required check.
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, FashionItemStatusSerializer, local3)
                    bitMask0 = bitMask0 or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, IntSerializer, local4)
                    bitMask0 = bitMask0 or 16
                }
                5 -> {
                    local5 = input.decodeSerializableElement(descriptor, 5, ProductSerializer, local5)
                    bitMask0 = bitMask0 or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, FashionRejectionReasonSerializer, local6)
                    bitMask0 = bitMask0 or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Every bit but rejection_reason_id's (16) is required before the item is built.
        if ((bitMask0 and 0x6F) != 0x6F) throwMissingFieldException(bitMask0, 0x6F, descriptor)
        // For example, input without rejection_reason_id gives bitMask0 0x6F, passes the check and
        // leaves local4 null. Input without status gives 0x67 and throws before this line.
        return FashionItem(local0, local1!!, local2!!, local3, local4, local5!!, local6)
    }
}
