/*
 * Converts MediaOrder to and from a structure of 24 named elements through the library's internal
 * generated-serializer API, which the file-level suppressions and opt-ins make reachable. The
 * descriptor fixes each element's index, and serialize, childSerializers and deserialize all
 * address elements by those same indices. Date, price and list elements take their serializers
 * from MediaOrder.childSerializers, while nested objects use their Media serializers directly.
 * Decoding accepts elements in any order, records each one it sees in a bit mask, and refuses to
 * build the order unless all 24 were seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.math.BigDecimal
import java.time.OffsetDateTime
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

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object MediaOrderSerializer : GeneratedSerializer<MediaOrder> {
    /**
     * Every element is registered as non-optional, so deserialize demands all 24. The order of the
     * addElement calls sets the indices 0 to 23 that the other methods hard-code, so inserting a
     * name here shifts every later index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaOrder", this, 24).apply {
        addElement("id", false)
        addElement("melrefen_order_id", false)
        addElement("status", false)
        addElement("created", false)
        addElement("currency", false)
        addElement("total_price", false)
        addElement("items_total_price", false)
        addElement("items_announced_price", false)
        addElement("estimated_total_price", false)
        addElement("num_items_received", false)
        addElement("document_url", false)
        addElement("qr_code_image_urls", false)
        addElement("address", false)
        addElement("bank_account", false)
        addElement("paypal_account", false)
        addElement("is_editable", false)
        addElement("shipment", false)
        addElement("items", false)
        addElement("redeemed_voucher", false)
        addElement("cart_bonus", false)
        addElement("return_decision", false)
        addElement("payment_decision", false)
        addElement("payments", false)
        addElement("tracking", false)
    }

    /**
     * Writes the elements in index order. Entries 3, 5 to 8, 11, 17 and 22 of
     * MediaOrder.childSerializers must be non-null, because casting a null entry to a non-null
     * KSerializer throws.
     */
    override fun serialize(encoder: Encoder, value: MediaOrder) {
        val output = encoder.beginStructure(descriptor)
        // Serializers for dates, prices and lists are declared by the model itself
        val serializers = MediaOrder.childSerializers
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeIntElement(descriptor, 1, value.melrefenOrderId)
        // Status is nullable and goes through the enum serializer directly, not through the
        // model's array.
        output.encodeNullableSerializableElement(descriptor, 2, OrderStatusEnumSerializer, value.status)
        // The cast checks only that the entry is a KSerializer, not its type argument, so an entry
        // for the wrong type fails only when it is used.
        output.encodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<OffsetDateTime>, value.created)
        output.encodeStringElement(descriptor, 4, value.currency)
        output.encodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<BigDecimal>, value.totalPrice)
        output.encodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<BigDecimal>, value.itemsTotalPrice)
        output.encodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<BigDecimal>, value.itemsAnnouncedPrice)
        output.encodeSerializableElement(descriptor, 8, serializers[8] as KSerializer<BigDecimal>, value.estimatedTotalPrice)
        output.encodeIntElement(descriptor, 9, value.numItemsReceived)
        output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.documentUrl)
        output.encodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<List<String>>, value.qrCodeImageUrls)
        output.encodeNullableSerializableElement(descriptor, 12, MediaAddressSerializer, value.address)
        output.encodeNullableSerializableElement(descriptor, 13, MediaBankAccountSerializer, value.bankAccount)
        output.encodeNullableSerializableElement(descriptor, 14, MediaPaypalAccountSerializer, value.paypalAccount)
        output.encodeBooleanElement(descriptor, 15, value.isEditable)
        output.encodeNullableSerializableElement(descriptor, 16, MediaShipmentSerializer, value.shipment)
        // The items list, like qr_code_image_urls and payments, relies on the list serializer
        // stored in the model's array.
        output.encodeSerializableElement(descriptor, 17, serializers[17] as KSerializer<List<MediaItem>>, value.items)
        output.encodeNullableSerializableElement(descriptor, 18, MediaRedeemedVoucherSerializer, value.redeemedVoucher)
        output.encodeNullableSerializableElement(descriptor, 19, MediaCartBonusSerializer, value.cartBonus)
        output.encodeNullableSerializableElement(descriptor, 20, MediaReturnDecisionSerializer, value.returnDecision)
        output.encodeNullableSerializableElement(descriptor, 21, MediaPaymentDecisionSerializer, value.paymentDecision)
        output.encodeSerializableElement(descriptor, 22, serializers[22] as KSerializer<List<MediaPayment>>, value.payments)
        // Unlike the other nested objects, tracking is written with the non-nullable call, which
        // matches the !! it gets on decode.
        output.encodeSerializableElement(descriptor, 23, MediaTrackingSerializer, value.tracking)
        output.endStructure(descriptor)
    }

    /**
     * Returns one serializer per index, in descriptor order. The descriptor built with this object
     * as its generated serializer reads its element descriptors from this array, so a position
     * mismatch gives wrong element metadata. Nullable elements are wrapped with .nullable, and !!
     * fails at once if a model-supplied entry is missing.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = MediaOrder.childSerializers
        return arrayOf(
            Int.serializer(),
            Int.serializer(),
            OrderStatusEnumSerializer.nullable,
            serializers[3]!!,
            String.serializer(),
            serializers[5]!!,
            serializers[6]!!,
            serializers[7]!!,
            serializers[8]!!,
            Int.serializer(),
            String.serializer().nullable,
            serializers[11]!!,
            MediaAddressSerializer.nullable,
            MediaBankAccountSerializer.nullable,
            MediaPaypalAccountSerializer.nullable,
            Boolean.serializer(),
            MediaShipmentSerializer.nullable,
            serializers[17]!!,
            MediaRedeemedVoucherSerializer.nullable,
            MediaCartBonusSerializer.nullable,
            MediaReturnDecisionSerializer.nullable,
            MediaPaymentDecisionSerializer.nullable,
            serializers[22]!!,
            MediaTrackingSerializer,
        )
    }

    /**
     * Elements may arrive in any order, and an absent element leaves its local at the default set
     * below. The bit mask records which elements were actually read and is checked before the
     * MediaOrder constructor runs.
     */
    override fun deserialize(decoder: Decoder): MediaOrder {
        // Every element read must come after beginStructure, and endStructure below closes the
        // same structure.
        val input = decoder.beginStructure(descriptor)
        val serializers = MediaOrder.childSerializers
        // Each bit marks an element that was present in the input
        var bitMask0 = 0
        // Primitive locals start at 0 or false rather than null. The mask, not the value, tells
        // whether id, melrefen_order_id, num_items_received or is_editable was present.
        var idValue = 0
        var melrefenOrderIdValue = 0
        // Status starts null, which is the same value an explicit null would give it, so only bit
        // 2 tells an absent status from a decoded null.
        var statusValue: OrderStatus? = null
        // Object locals start as null even for elements that are encoded as non-null. An absent
        // element therefore leaves its local null together with a cleared bit.
        var createdValue: OffsetDateTime? = null
        var currencyValue: String? = null
        var totalPriceValue: BigDecimal? = null
        var itemsTotalPriceValue: BigDecimal? = null
        var itemsAnnouncedPriceValue: BigDecimal? = null
        var estimatedTotalPriceValue: BigDecimal? = null
        var numItemsReceivedValue = 0
        var documentUrlValue: String? = null
        var qrCodeImageUrlsValue: List<String>? = null
        var addressValue: MediaAddress? = null
        var bankAccountValue: MediaBankAccount? = null
        var paypalAccountValue: MediaPaypalAccount? = null
        var isEditableValue = false
        var shipmentValue: MediaShipment? = null
        var itemsValue: List<MediaItem>? = null
        var redeemedVoucherValue: MediaRedeemedVoucher? = null
        var cartBonusValue: MediaCartBonus? = null
        var returnDecisionValue: MediaReturnDecision? = null
        var paymentDecisionValue: MediaPaymentDecision? = null
        var paymentsValue: List<MediaPayment>? = null
        var trackingValue: MediaTracking? = null

        // Loops until the decoder reports DECODE_DONE. Each branch stores the decoded value and
        // sets bit n for index n; for example, index 4 (currency) ORs in 1 shl 4 = 0x10. A
        // repeated key overwrites the earlier value and leaves the bit set.
        while (true) {
            // Any index other than DECODE_DONE and 0 to 23 falls to the else branch and raises
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    idValue = input.decodeIntElement(descriptor, 0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    melrefenOrderIdValue = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    // The current local is passed as the previous value, so a repeated element is
                    // decoded with the earlier result available to the decoder.
                    statusValue = input.decodeNullableSerializableElement(descriptor, 2, OrderStatusEnumSerializer, statusValue)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    createdValue = input.decodeSerializableElement(descriptor, 3, serializers[3] as KSerializer<OffsetDateTime>, createdValue)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    // Currency is read as a plain string, with no serializer and no previous
                    // value.
                    currencyValue = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                5 -> {
                    totalPriceValue = input.decodeSerializableElement(descriptor, 5, serializers[5] as KSerializer<BigDecimal>, totalPriceValue)
                    bitMask0 = bitMask0 or (1 shl 5)
                }
                6 -> {
                    itemsTotalPriceValue = input.decodeSerializableElement(descriptor, 6, serializers[6] as KSerializer<BigDecimal>, itemsTotalPriceValue)
                    bitMask0 = bitMask0 or (1 shl 6)
                }
                7 -> {
                    itemsAnnouncedPriceValue = input.decodeSerializableElement(descriptor, 7, serializers[7] as KSerializer<BigDecimal>, itemsAnnouncedPriceValue)
                    bitMask0 = bitMask0 or (1 shl 7)
                }
                8 -> {
                    estimatedTotalPriceValue = input.decodeSerializableElement(descriptor, 8, serializers[8] as KSerializer<BigDecimal>, estimatedTotalPriceValue)
                    bitMask0 = bitMask0 or (1 shl 8)
                }
                9 -> {
                    numItemsReceivedValue = input.decodeIntElement(descriptor, 9)
                    bitMask0 = bitMask0 or (1 shl 9)
                }
                10 -> {
                    // documentUrl is nullable. Reading a null still sets bit 10, so presence and
                    // value are tracked separately.
                    documentUrlValue = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), documentUrlValue)
                    bitMask0 = bitMask0 or (1 shl 10)
                }
                11 -> {
                    // The list serializer comes from the model's array at index 11, and an
                    // unchecked cast here has the same risk as at index 3.
                    qrCodeImageUrlsValue = input.decodeSerializableElement(descriptor, 11, serializers[11] as KSerializer<List<String>>, qrCodeImageUrlsValue)
                    bitMask0 = bitMask0 or (1 shl 11)
                }
                12 -> {
                    addressValue = input.decodeNullableSerializableElement(descriptor, 12, MediaAddressSerializer, addressValue)
                    bitMask0 = bitMask0 or (1 shl 12)
                }
                13 -> {
                    bankAccountValue = input.decodeNullableSerializableElement(descriptor, 13, MediaBankAccountSerializer, bankAccountValue)
                    bitMask0 = bitMask0 or (1 shl 13)
                }
                14 -> {
                    paypalAccountValue = input.decodeNullableSerializableElement(descriptor, 14, MediaPaypalAccountSerializer, paypalAccountValue)
                    bitMask0 = bitMask0 or (1 shl 14)
                }
                15 -> {
                    isEditableValue = input.decodeBooleanElement(descriptor, 15)
                    bitMask0 = bitMask0 or (1 shl 15)
                }
                16 -> {
                    shipmentValue = input.decodeNullableSerializableElement(descriptor, 16, MediaShipmentSerializer, shipmentValue)
                    bitMask0 = bitMask0 or (1 shl 16)
                }
                17 -> {
                    itemsValue = input.decodeSerializableElement(descriptor, 17, serializers[17] as KSerializer<List<MediaItem>>, itemsValue)
                    bitMask0 = bitMask0 or (1 shl 17)
                }
                18 -> {
                    redeemedVoucherValue = input.decodeNullableSerializableElement(descriptor, 18, MediaRedeemedVoucherSerializer, redeemedVoucherValue)
                    bitMask0 = bitMask0 or (1 shl 18)
                }
                19 -> {
                    cartBonusValue = input.decodeNullableSerializableElement(descriptor, 19, MediaCartBonusSerializer, cartBonusValue)
                    bitMask0 = bitMask0 or (1 shl 19)
                }
                20 -> {
                    returnDecisionValue = input.decodeNullableSerializableElement(descriptor, 20, MediaReturnDecisionSerializer, returnDecisionValue)
                    bitMask0 = bitMask0 or (1 shl 20)
                }
                21 -> {
                    paymentDecisionValue = input.decodeNullableSerializableElement(descriptor, 21, MediaPaymentDecisionSerializer, paymentDecisionValue)
                    bitMask0 = bitMask0 or (1 shl 21)
                }
                22 -> {
                    paymentsValue = input.decodeSerializableElement(descriptor, 22, serializers[22] as KSerializer<List<MediaPayment>>, paymentsValue)
                    bitMask0 = bitMask0 or (1 shl 22)
                }
                23 -> {
                    // Tracking is decoded with the non-nullable call, so a null in the input goes
                    // to MediaTrackingSerializer itself instead of being stored as null.
                    trackingValue = input.decodeSerializableElement(descriptor, 23, MediaTrackingSerializer, trackingValue)
                    bitMask0 = bitMask0 or (1 shl 23)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the completeness check, so the decoder has finished the
        // object even when a missing field then raises an exception.
        input.endStructure(descriptor)
        // 0xffffff has the low 24 bits set, one bit per element. If only currency is absent,
        // bitMask0 is 0xffffef, the comparison fails, and throwMissingFieldException reports the
        // names of the cleared bits. A 25th element would need 0x1ffffff, and past 32 elements a
        // single Int mask no longer suffices.
        if ((bitMask0 and 0xffffff) != 0xffffff) throwMissingFieldException(bitMask0, 0xffffff, descriptor)
        // Every bit is set at this point, so each local marked !! was assigned by a non-nullable
        // decode call and cannot be null. The nullable locals are passed on exactly as they were
        // read.
        return MediaOrder(
            idValue,
            melrefenOrderIdValue,
            statusValue,
            createdValue!!,
            currencyValue!!,
            totalPriceValue!!,
            itemsTotalPriceValue!!,
            itemsAnnouncedPriceValue!!,
            estimatedTotalPriceValue!!,
            numItemsReceivedValue,
            documentUrlValue,
            qrCodeImageUrlsValue!!,
            addressValue,
            bankAccountValue,
            paypalAccountValue,
            isEditableValue,
            shipmentValue,
            itemsValue!!,
            redeemedVoucherValue,
            cartBonusValue,
            returnDecisionValue,
            paymentDecisionValue,
            paymentsValue!!,
            trackingValue!!,
        )
    }
}
