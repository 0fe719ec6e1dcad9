/*
 * Encodes and decodes MediaOrderListWithType as an eleven-element structure with snake_case keys.
 * serialize writes elements in index order 0 to 10, taking the OffsetDateTime and BigDecimal
 * serializers from MediaOrderListWithType.childSerializers, whose positions match the descriptor
 * indices. deserialize accepts elements in any order and records each decoded index as a bit in a
 * mask. It hands that mask to the class's secondary constructor, which throws a missing-field
 * exception unless all eleven bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MediaOrderListWithTypeSerializer : GeneratedSerializer<MediaOrderListWithType> {
    /**
     * These element indices are the ones serialize, childSerializers and the when branches in
     * deserialize use; reordering or inserting an element means updating all three together with
     * the 0x7ff mask in MediaOrderListWithType.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaOrderListWithType", this, 11)
        .apply {
            addElement("id", false)
            addElement("melrefen_order_id", false)
            addElement("created", false)
            addElement("status", false)
            addElement("bank_account_status", false)
            addElement("paypal_account_status", false)
            addElement("num_items", false)
            addElement("total_price", false)
            addElement("estimated_total_price", false)
            addElement("currency", false)
            addElement("product_type", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MediaOrderListWithType) {
        val output = encoder.beginStructure(descriptor)
        // The companion entries are typed KSerializer<*>?, so indices 2, 7 and 8 are cast to their
        // concrete types before use; at runtime they resolve through the encoder's serializers
        // module.
        val f = MediaOrderListWithType.childSerializers
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.melrefenOrderId)
        output.encodeSerializableElement(descriptor, 2, f[2] as KSerializer<OffsetDateTime>, value.created)
        // Nullable properties go through encodeNullableSerializableElement, so a null status,
        // account status or product type is handed to the encoder instead of being skipped here.
        output.encodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer, value.status)
        output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.bankAccountStatus)
        output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.paypalAccountStatus)
        output.encodeIntElement(descriptor, 6, value.numItems)
        output.encodeSerializableElement(descriptor, 7, f[7] as KSerializer<BigDecimal>, value.totalPrice)
        output.encodeSerializableElement(descriptor, 8, f[8] as KSerializer<BigDecimal>, value.estimatedTotalPrice)
        output.encodeStringElement(descriptor, 9, value.currency)
        output.encodeNullableSerializableElement(descriptor, 10, MediaOrderListWithTypeProductTypeSerializer, value.productType)
        output.endStructure(descriptor)
    }

    /**
     * Returned in descriptor index order, with nullable properties wrapped by
     * SerializerUtils.asNullableSerializer; the !! on f[2], f[7] and f[8] relies on those
     * companion entries being non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val f = MediaOrderListWithType.childSerializers
        return arrayOf(
            IntSerializer,
            IntSerializer,
            f[2]!!,
            SerializerUtils.asNullableSerializer(OrderStatusEnumSerializer),
            SerializerUtils.asNullableSerializer(StringSerializer),
            SerializerUtils.asNullableSerializer(StringSerializer),
            IntSerializer,
            f[7]!!,
            f[8]!!,
            StringSerializer,
            SerializerUtils.asNullableSerializer(MediaOrderListWithTypeProductTypeSerializer),
        )
    }

    override fun deserialize(decoder: Decoder): MediaOrderListWithType {
        val input = decoder.beginStructure(descriptor)
        val f = MediaOrderListWithType.childSerializers
        var loop = true
        // Bit i is set once element i is decoded, so decoding only id, created and currency gives
        // 1 or 4 or 512 = 517.
        var flag: Int = 0
        var local0 = 0
        var local1 = 0
        // Object-valued elements are held as Any? and cast only when building the result; each
        // starts null, so an element that never appears stays null.
        var local2: Any? = null
        var local3: Any? = null
        var local4: Any? = null
        var local5: Any? = null
        var local6 = 0
        var local7: Any? = null
        var local8: Any? = null
        var local9: String? = null
        var local10: Any? = null
        while (loop) {
            // decodeElementIndex yields indices in whatever order the input holds them and returns
            // DECODE_DONE at the end of the structure, which is what stops the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local0 = input.decodeIntElement(descriptor, 0)
                    flag = flag or 1
                }
                1 -> {
                    local1 = input.decodeIntElement(descriptor, 1)
                    flag = flag or 2
                }
                2 -> {
                    // The current value is passed back as the previous value, so a repeated key is
                    // decoded with the earlier result available and simply sets the same bit
                    // again.
                    local2 = input.decodeSerializableElement(descriptor, 2, f[2]!!, local2)
                    flag = flag or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer, local3)
                    flag = flag or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, local4)
                    flag = flag or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5)
                    flag = flag or 32
                }
                6 -> {
                    local6 = input.decodeIntElement(descriptor, 6)
                    flag = flag or 64
                }
                7 -> {
                    local7 = input.decodeSerializableElement(descriptor, 7, f[7]!!, local7)
                    flag = flag or 128
                }
                8 -> {
                    local8 = input.decodeSerializableElement(descriptor, 8, f[8]!!, local8)
                    flag = flag or 256
                }
                9 -> {
                    local9 = input.decodeStringElement(descriptor, 9)
                    flag = flag or 512
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, MediaOrderListWithTypeProductTypeSerializer, local10)
                    flag = flag or 1024
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the result is built, so the mask check inside the
        // constructor runs only after all input has been consumed.
        input.endStructure(descriptor)
        // Passing flag first makes the constructor verify all eleven bits before the !! on
        // created, the two prices and currency, so a missing element surfaces as a missing-field
        // exception naming this descriptor.
        return MediaOrderListWithType(flag, local0, local1, local2 as OffsetDateTime?, local3 as OrderStatus?, local4 as String?, local5 as String?, local6, local7 as BigDecimal?, local8 as BigDecimal?, local9, local10 as MediaOrderProductType?)
    }
}
