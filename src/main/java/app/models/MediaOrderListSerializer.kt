/*
 * Serializes MediaOrderList as a ten-element structure. It pairs fixed serializers for the int,
 * string and nullable fields with the contextual ones that MediaOrderList.childSerializers holds
 * at indexes 2, 7 and 8. Decoding reads elements in whatever order the decoder yields them, stores
 * each in a local and sets its bit in bitField0. It then rejects the input unless all ten bits are
 * set, and only then builds the object. Encoding writes every element in index order, reusing the
 * same cached serializers through unchecked casts.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

public object MediaOrderListSerializer : GeneratedSerializer<MediaOrderList> {
    /**
     * Element names are the JSON keys, and indexes 0 to 9 must line up with childSerializers, the
     * decode branches and the encode calls.
     */
    override val descriptor: PluginGeneratedSerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaOrderList", this, 10).apply {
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
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // Fixed serializers fill the slots with no cached entry, while slots 2, 7 and 8 take the
        // contextual ones; a null there throws at the !!.
        val cached: kotlin.Array<KSerializer<*>?> = MediaOrderList.childSerializers
        val result = arrayOfNulls<KSerializer<*>?>(10)
        result[0] = IntSerializer
        result[1] = IntSerializer
        result[2] = cached[2]!!
        // Status, bank_account_status and paypal_account_status accept explicit nulls through
        // nullable wrappers.
        result[3] = SerializerUtils.asNullableSerializer(OrderStatusEnumSerializer)
        result[4] = SerializerUtils.asNullableSerializer(StringSerializer)
        result[5] = SerializerUtils.asNullableSerializer(StringSerializer)
        result[6] = IntSerializer
        result[7] = cached[7]!!
        result[8] = cached[8]!!
        result[9] = StringSerializer
        return result as kotlin.Array<KSerializer<*>>
    }

    override fun deserialize(decoder: Decoder): MediaOrderList {
        val cached: kotlin.Array<KSerializer<*>?> = MediaOrderList.childSerializers
        var bitField0 = 0
        // The int locals start at 0 only as placeholders; the mask check still requires their
        // keys.
        var id = 0
        var melrefenOrderId = 0
        var created: OffsetDateTime? = null
        var status: OrderStatus? = null
        var bankAccountStatus: String? = null
        var paypalAccountStatus: String? = null
        var numItems = 0
        var totalPrice: BigDecimal? = null
        var estimatedTotalPrice: BigDecimal? = null
        var currency: String? = null
        // Every decode call goes through the composite decoder opened here and closed by
        // endStructure.
        val input = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    id = input.decodeIntElement(this.descriptor, 0)
                    bitField0 = bitField0 or 0b1
                }

                1 -> {
                    melrefenOrderId = input.decodeIntElement(this.descriptor, 1)
                    bitField0 = bitField0 or 0b10
                }

                2 -> {
                    // The contextual serializer looks up OffsetDateTime in the decoder's
                    // serializers module. The cast back is needed because the cached array is
                    // untyped.
                    created = input.decodeSerializableElement(this.descriptor, 2, cached[2]!!,
                            created) as OffsetDateTime?
                    bitField0 = bitField0 or 0b100
                }

                3 -> {
                    // A null status still sets bit 3, so only an absent key fails the mask check.
                    status = input.decodeNullableSerializableElement(this.descriptor, 3,
                            OrderStatusEnumSerializer, status)
                    bitField0 = bitField0 or 0b1000
                }

                4 -> {
                    bankAccountStatus = input.decodeNullableSerializableElement(this.descriptor, 4, StringSerializer,
                            bankAccountStatus)
                    bitField0 = bitField0 or 0b10000
                }

                5 -> {
                    paypalAccountStatus = input.decodeNullableSerializableElement(this.descriptor, 5, StringSerializer,
                            paypalAccountStatus)
                    bitField0 = bitField0 or 0b100000
                }

                6 -> {
                    numItems = input.decodeIntElement(this.descriptor, 6)
                    bitField0 = bitField0 or 0b1000000
                }

                7 -> {
                    // total_price decodes through the contextual BigDecimal serializer in slot 7,
                    // and estimated_total_price through slot 8.
                    totalPrice = input.decodeSerializableElement(this.descriptor, 7, cached[7]!!,
                            totalPrice) as BigDecimal?
                    bitField0 = bitField0 or 0b10000000
                }

                8 -> {
                    estimatedTotalPrice = input.decodeSerializableElement(this.descriptor, 8, cached[8]!!,
                            estimatedTotalPrice) as BigDecimal?
                    bitField0 = bitField0 or 0b100000000
                }

                9 -> {
                    // Bit 9 (0x200) is the highest of the ten tracked bits.
                    currency = input.decodeStringElement(this.descriptor, 9)
                    bitField0 = bitField0 or 0b1000000000
                }

                // DECODE_DONE leaves the loop; any index outside 0 to 9 aborts with
                // UnknownFieldException.
                DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the presence check, so a missing key is reported only
        // after the input was fully read.
        input.endStructure(descriptor)
        // All ten elements are required
        if (0x3ff != (bitField0 and 0x3ff)) {
            // The mask lets the exception name each absent key; for example, bitField0 0x3fd
            // reports melrefen_order_id.
            throwMissingFieldException(bitField0, 0x3ff, descriptor)
        }
        // The !! calls rely on the mask check having confirmed that created, both prices and
        // currency were decoded.
        return MediaOrderList(
            id = id,
            melrefenOrderId = melrefenOrderId,
            created = created!!,
            status = status,
            bankAccountStatus = bankAccountStatus,
            paypalAccountStatus = paypalAccountStatus,
            numItems = numItems,
            totalPrice = totalPrice!!,
            estimatedTotalPrice = estimatedTotalPrice!!,
            currency = currency!!)
    }

    /**
     * Every element is written, and nulls for status and both account statuses are written
     * explicitly, so decoding still sees those keys.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: MediaOrderList) {
        val cached: kotlin.Array<KSerializer<*>?> = MediaOrderList.childSerializers
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(this.descriptor, 0, value.id)
        output.encodeIntElement(this.descriptor, 1, value.melrefenOrderId)
        // The unchecked casts tell the compiler that the untyped cached entries accept
        // OffsetDateTime and BigDecimal values.
        output.encodeSerializableElement(this.descriptor, 2, cached[2] as KSerializer<OffsetDateTime>, value.created)
        output.encodeNullableSerializableElement(this.descriptor, 3, OrderStatusEnumSerializer, value.status)
        output.encodeNullableSerializableElement(this.descriptor, 4, StringSerializer, value.bankAccountStatus)
        output.encodeNullableSerializableElement(this.descriptor, 5, StringSerializer, value.paypalAccountStatus)
        output.encodeIntElement(this.descriptor, 6, value.numItems)
        output.encodeSerializableElement(this.descriptor, 7, cached[7] as KSerializer<BigDecimal>, value.totalPrice)
        output.encodeSerializableElement(this.descriptor, 8, cached[8] as KSerializer<BigDecimal>,
                value.estimatedTotalPrice)
        output.encodeStringElement(this.descriptor, 9, value.currency)
        output.endStructure(descriptor)
    }


}
