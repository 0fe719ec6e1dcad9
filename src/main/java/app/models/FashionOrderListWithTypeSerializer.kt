/*
 * Hand-written kotlinx.serialization serializer for FashionOrderListWithType that maps its ten
 * properties to snake_case elements at fixed indices 0 to 9. The descriptor names the elements,
 * and childSerializers supplies their serializers in the same order. serialize writes every
 * property by index, while deserialize accepts elements in whatever order the decoder reports
 * them. A bitmask records which indices were seen, so any absent key fails the decode before the
 * object is built. OffsetDateTime and BigDecimal go through contextual serializers, so the
 * format's serializers module must provide them at runtime.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
import kotlinx.serialization.ContextualSerializer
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

object FashionOrderListWithTypeSerializer : GeneratedSerializer<FashionOrderListWithType> {
    /**
     * The count argument 10 must equal the number of addElement calls below; passing false marks
     * each element as not optional, which is what turns a missing key into a decode error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionOrderListWithType", this, 10).also {
            // Element indices follow this call order, starting at 0 for id, and every method in
            // this object refers to fields by these numbers, so reordering one place without the
            // others mixes up fields.
            it.addElement("id", false)
            it.addElement("created", false)
            it.addElement("melrefen_order_id", false)
            it.addElement("status", false)
            it.addElement("bank_account_status", false)
            it.addElement("num_items", false)
            it.addElement("total_price", false)
            it.addElement("estimated_total_price", false)
            it.addElement("currency", false)
            it.addElement("product_type", false)
        }

    /**
     * These contextual serializers have no fallback, so they look up the class in the format's
     * serializers module when used, and encoding or decoding these fields fails if none is
     * registered.
     */
    private val createdSerializer = ContextualSerializer(OffsetDateTime::class, null, emptyArray())
    private val totalPriceSerializer = ContextualSerializer(BigDecimal::class, null, emptyArray())
    private val estimatedTotalPriceSerializer = ContextualSerializer(BigDecimal::class, null, emptyArray())

    override fun serialize(encoder: Encoder, value: FashionOrderListWithType) {
        val output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeSerializableElement(descriptor, 1, createdSerializer, value.created)
        output.encodeIntElement(descriptor, 2, value.melrefenOrderId)
        // Nothing is skipped on output: a null status or productType is handed to the encoder as
        // null through the nullable element call.
        output.encodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer, value.status)
        output.encodeStringElement(descriptor, 4, value.bankAccountStatus)
        output.encodeIntElement(descriptor, 5, value.numItems)
        output.encodeSerializableElement(descriptor, 6, totalPriceSerializer, value.totalPrice)
        output.encodeSerializableElement(descriptor, 7, estimatedTotalPriceSerializer, value.estimatedTotalPrice)
        output.encodeStringElement(descriptor, 8, value.currency)
        output.encodeNullableSerializableElement(descriptor, 9, FashionOrderListProductTypeEnumSerializer, value.productType)
        output.endStructure(descriptor)
    }

    /**
     * The order must match the descriptor's indices, because the descriptor builds its element
     * descriptors from this array; the nullable wrappers are what mark status and product_type as
     * nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer(),
            createdSerializer,
            Int.serializer(),
            OrderStatusEnumSerializer.nullable,
            String.serializer(),
            Int.serializer(),
            totalPriceSerializer,
            estimatedTotalPriceSerializer,
            String.serializer(),
            FashionOrderListProductTypeEnumSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): FashionOrderListWithType {
        // Bit n is set once element n is read: id sets 1, created sets 2, and so on up to
        // product_type at 512, so a complete object yields 1023.
        var seen1 = 0
        var id = 0
        var created: OffsetDateTime? = null
        var melrefenOrderId = 0
        var status: OrderStatus? = null
        var bankAccountStatus: String? = null
        var numItems = 0
        var totalPrice: BigDecimal? = null
        var estimatedTotalPrice: BigDecimal? = null
        var currency: String? = null
        var productType: FashionOrderListType? = null
        val input = decoder.beginStructure(this.descriptor)
        var index = -1
        loop@ while (true) {
            // Indices arrive in the order the decoder reports them, not in declaration order; any
            // index outside 0 to 9 reaches the else branch and throws UnknownFieldException.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    id = input.decodeIntElement(descriptor, 0)
                    seen1 = seen1 or 1
                }
                1 -> {
                    created = input.decodeSerializableElement(descriptor, 1, createdSerializer, created)
                    seen1 = seen1 or 2
                }
                2 -> {
                    melrefenOrderId = input.decodeIntElement(descriptor, 2)
                    seen1 = seen1 or 4
                }
                3 -> {
                    status = input.decodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer, status)
                    seen1 = seen1 or 8
                }
                4 -> {
                    bankAccountStatus = input.decodeStringElement(descriptor, 4)
                    seen1 = seen1 or 16
                }
                5 -> {
                    numItems = input.decodeIntElement(descriptor, 5)
                    seen1 = seen1 or 32
                }
                6 -> {
                    totalPrice = input.decodeSerializableElement(descriptor, 6, totalPriceSerializer, totalPrice)
                    seen1 = seen1 or 64
                }
                7 -> {
                    estimatedTotalPrice = input.decodeSerializableElement(descriptor, 7, estimatedTotalPriceSerializer, estimatedTotalPrice)
                    seen1 = seen1 or 128
                }
                8 -> {
                    currency = input.decodeStringElement(descriptor, 8)
                    seen1 = seen1 or 256
                }
                9 -> {
                    productType = input.decodeNullableSerializableElement(descriptor, 9, FashionOrderListProductTypeEnumSerializer, productType)
                    seen1 = seen1 or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // every element is required
        if (0b1111111111 != (seen1 and 0b1111111111)) {
            // Example: if currency is absent, seen1 is 1023 minus 256, which is 767, so the masked
            // comparison fails and the exception receives the seen bits and the mask to identify
            // what is missing.
            throwMissingFieldException(seen1, 0b1111111111, descriptor)
        }
        // The mask check has passed, so every non-null reference field was assigned from the input
        // and the assertions below hold; status and productType may still be null.
        return FashionOrderListWithType(
            id = id,
            created = created!!,
            melrefenOrderId = melrefenOrderId,
            status = status,
            bankAccountStatus = bankAccountStatus!!,
            numItems = numItems,
            totalPrice = totalPrice!!,
            estimatedTotalPrice = estimatedTotalPrice!!,
            currency = currency!!,
            productType = productType,
        )
    }
}
