/*
 * Encodes and decodes an order list entry as a nine-element structure of ids, creation time,
 * status, bank account status, item count, two prices and currency. The descriptor fixes names and
 * indices, and childSerializers mirrors them. Serialize writes each element in index order, while
 * deserialize accepts them in any order. The date and price serializers are the entries at indices
 * 1, 6 and 7 of FashionOrderList.serializers, cast to concrete types in both directions.
 * Deserialize tracks presence with a nine-bit mask and builds the object only when all bits are
 * set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import serialization.SerializationHelper
import app.cart.ui.SerializerUtils
import java.time.OffsetDateTime
import java.math.BigDecimal
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for a fashion order list entry with nine required elements. Element 2 is the melrefen
 * order id and element 0 the plain id; the local names in deserialize do not follow that, so map
 * by index, not by name.
 */
object FashionOrderListSerializer : GeneratedSerializer<FashionOrderList> {

    /**
     * Every element is added as non-optional, so status, the only nullable property, still needs
     * its key present. The element at index n maps to bit 2^n in the deserialize mask.
     */
    override val descriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionOrderList", this, 9).apply {
                addElement("id", false)
                addElement("created", false)
                addElement("melrefen_order_id", false)
                addElement("status", false)
                addElement("bank_account_status", false)
                addElement("num_items", false)
                addElement("total_price", false)
                addElement("estimated_total_price", false)
                addElement("currency", false)
            }

    /**
     * Order must match the addElement calls. Only index 3 is wrapped nullable, matching the
     * nullable status, and each !! requires that the looked-up entry exists.
     */
    override fun childSerializers() = arrayOf(
            IntSerializer,
            FashionOrderList.serializers[1]!!,
            IntSerializer,
            SerializerUtils.asNullableSerializer(OrderStatusEnumSerializer),
            StringSerializer,
            IntSerializer,
            FashionOrderList.serializers[6]!!,
            FashionOrderList.serializers[7]!!,
            StringSerializer
                                         )

    override fun serialize(encoder: Encoder, value: FashionOrderList) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeIntElement(descriptor, 0, value.id)
        // Elements 1, 6 and 7 are written with entries from FashionOrderList.serializers cast to
        // their concrete types, so those entries must handle exactly OffsetDateTime and
        // BigDecimal.
        compositeOutput.encodeSerializableElement(descriptor, 1, FashionOrderList.serializers[1] as KSerializer<OffsetDateTime>, value.created)
        compositeOutput.encodeIntElement(descriptor, 2, value.melrefenOrderId)
        // The nullable variant writes the format's null for a null status, so the plain enum
        // serializer is used here.
        compositeOutput.encodeNullableSerializableElement(descriptor, 3, OrderStatusEnumSerializer, value.status)
        compositeOutput.encodeStringElement(descriptor, 4, value.bankAccountStatus)
        compositeOutput.encodeIntElement(descriptor, 5, value.numItems)
        compositeOutput.encodeSerializableElement(descriptor, 6, FashionOrderList.serializers[6] as KSerializer<BigDecimal>, value.totalPrice)
        compositeOutput.encodeSerializableElement(descriptor, 7, FashionOrderList.serializers[7] as KSerializer<BigDecimal>, value.estimatedTotalPrice)
        compositeOutput.encodeStringElement(descriptor, 8, value.currency)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): FashionOrderList {
        var flag = true

        // Bit mask of elements read, from 1 for index 0 up to 256 for index 8; a complete input
        // leaves it at 511.
        var index = 0
        // The int locals start at 0, but presence is judged only by the mask, so a real id, order
        // id or item count of 0 is accepted.
        var templateOrderId = 0
        var created: OffsetDateTime? = null
        var idRequest = 0
        var status: OrderStatus? = null
        var bankAccountStatus: String? = null
        var numItems = 0
        var totalPrice: BigDecimal? = null
        var estimatedTotalPrice: BigDecimal? = null
        var currency: String? = null
        val inputClass = decoder.beginStructure(descriptor)

        // Keys may arrive in any order, and the loop ends only on DECODE_DONE. A repeated key
        // overwrites the earlier value; for the serializable elements, the earlier value is passed
        // in as the previous value.
        while (flag) {
            // Any index outside 0 to 8, including the decoder's marker for an unknown name, ends
            // in UnknownFieldException.
            when (val i = inputClass.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> flag = false
                0 -> {
                    templateOrderId = inputClass.decodeIntElement(descriptor, 0)
                    index = index or 1
                }
                1 -> {
                    // created stays null until its key is read, which is why the constructor call
                    // applies !! only after bit 2 has been checked.
                    created = inputClass.decodeSerializableElement(descriptor, 1, FashionOrderList.serializers[1] as KSerializer<OffsetDateTime>, created)
                    index = index or 2
                }
                2 -> {
                    idRequest = inputClass.decodeIntElement(descriptor, 2)
                    index = index or 4
                }
                3 -> {
                    // A null status is accepted and still sets bit 8, because the key itself was
                    // present.
                    status = inputClass.decodeNullableSerializableElement(
                            descriptor,
                            3,
                            OrderStatusEnumSerializer,
                            status
                                                                         )
                    index = index or 8
                }
                4 -> {
                    bankAccountStatus = inputClass.decodeStringElement(descriptor, 4)
                    index = index or 16
                }
                5 -> {
                    numItems = inputClass.decodeIntElement(descriptor, 5)
                    index = index or 32
                }
                6 -> {
                    totalPrice = inputClass.decodeSerializableElement(
                            descriptor,
                            6,
                            FashionOrderList.serializers[6] as KSerializer<BigDecimal>,
                            totalPrice
                                                                     )
                    index = index or 64
                }
                7 -> {
                    estimatedTotalPrice = inputClass.decodeSerializableElement(
                            descriptor,
                            7,
                            FashionOrderList.serializers[7] as KSerializer<BigDecimal>,
                            estimatedTotalPrice
                                                                              )
                    index = index or 128
                }
                8 -> {
                    currency = inputClass.decodeStringElement(descriptor, 8)
                    index = index or 256
                }
                else -> throw UnknownFieldException(i)
            }
        }
        // The structure is closed before the mask is checked. Example: an entry lacking only
        // currency leaves the mask at 255, and 255 and 256 is 0, so currency is reported missing
        // while the other eight pass.
        inputClass.endStructure(descriptor)

        // Every element is required; any one that was never read raises a missing-field error.
        return FashionOrderList(
                id = if (index and 1 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        1,
                        descriptor
                                                                                         ) else templateOrderId,
                created = if (index and 2 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        2,
                        descriptor
                                                                                              ) else created!!,
                melrefenOrderId = if (index and 4 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        4,
                        descriptor
                                                                                                   ) else idRequest,
                status = if (index and 8 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        8,
                        descriptor
                                                                                             ) else status,
                bankAccountStatus = if (index and 16 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        16,
                        descriptor
                                                                                                         )
                else bankAccountStatus!!,
                numItems = if (index and 32 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        32,
                        descriptor
                                                                                               ) else numItems,
                totalPrice = if (index and 64 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        64,
                        descriptor
                                                                                                  ) else totalPrice!!,
                estimatedTotalPrice = if (index and 128 == 0) SerializationHelper
                        .throwMissingFieldException(index, 128, descriptor) else estimatedTotalPrice!!,
                currency = if (index and 256 == 0) SerializationHelper.throwMissingFieldException(
                        index,
                        256,
                        descriptor
                                                                                               ) else currency!!
                                   )
    }
}
