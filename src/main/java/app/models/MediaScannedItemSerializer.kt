/*
 * Converts MediaScannedItem to and from a structure of four required elements: scanned_items,
 * total_price, total_scanned_price and currency. The list and both prices are decoded and encoded
 * through slots 0–2 of MediaScannedItem.childSerializers. Currency goes through
 * CurrencyEnumSerializer using the nullable-element calls. Decoding accepts the elements in any
 * order, sets one bit per element, and builds the object only when all four bits are present.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import java.math.BigDecimal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MediaScannedItemSerializer : GeneratedSerializer<MediaScannedItem>
{
    override val descriptor: SerialDescriptor

    init {
        // The count 4 must match the four addElement calls, whose order defines the indices 0–3
        // used below.
        val serialDesc = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaScannedItem", this, 4)
        serialDesc.addElement("scanned_items", false)
        serialDesc.addElement("total_price", false)
        serialDesc.addElement("total_scanned_price", false)
        serialDesc.addElement("currency", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        val subSers0 = MediaScannedItem.childSerializers
        // Slots 0–2 come straight from MediaScannedItem.childSerializers. Slot 3 wraps
        // CurrencyEnumSerializer with SerializerUtils.asNullableSerializer.
        return arrayOf(subSers0[0], subSers0[1], subSers0[2], SerializerUtils.asNullableSerializer(CurrencyEnumSerializer))
    }

    override fun deserialize(decoder: Decoder): MediaScannedItem
    {
        // bit set of the elements read so far
        var cmp: Int = 0
        var cmp2: List<*>? = null
        var cmp3: BigDecimal? = null
        var cmp4: BigDecimal? = null
        var cmp5: Currency? = null
        var input = decoder.beginStructure(descriptor)
        val subSers0 = MediaScannedItem.childSerializers
        var readDone = false
        while (!readDone)
        {
            when (val index = input.decodeElementIndex(descriptor))
            {
                -1 ->
                    readDone = true
                0 ->
                {
                    cmp = cmp or 1
                    // The list is held as List<*>; its element type is set by the slot 0
                    // serializer, not by this cast.
                    cmp2 = input.decodeSerializableElement(descriptor, 0, subSers0[0], cmp2) as List<*>?
                }
                1 ->
                {
                    cmp = cmp or 2
                    cmp3 = input.decodeSerializableElement(descriptor, 1, subSers0[1], cmp3) as BigDecimal?
                }
                2 ->
                {
                    cmp = cmp or 4
                    cmp4 = input.decodeSerializableElement(descriptor, 2, subSers0[2], cmp4) as BigDecimal?
                }
                3 ->
                {
                    cmp = cmp or 8
                    // Currency may be null in the input, but the key itself is still required by
                    // the mask check below.
                    cmp5 = input.decodeNullableSerializableElement(descriptor, 3, CurrencyEnumSerializer, cmp5)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 15 is bits 1, 2, 4 and 8. Input without currency gives 7, so the exception reports
        // currency as missing.
        if ((cmp and 15) != 15)
        {
            throwMissingFieldException(cmp, 15, descriptor)
        }
        // Because of type erasure, the list cast does not check element types at run time. The
        // prices are forced non-null, and currency passes through as decoded.
        return MediaScannedItem(cmp2 as List<MediaScannedItemProduct>, cmp3!!, cmp4!!, cmp5)
    }

    override fun serialize(encoder: Encoder, value: MediaScannedItem)
    {
        var output = encoder.beginStructure(descriptor)
        var cmp = MediaScannedItem.childSerializers
        // Elements are written in index order 0–3. The casts let typed properties be passed to
        // serializers whose element type is a wildcard.
        output.encodeSerializableElement(descriptor, 0, cmp[0] as KSerializer<Any?>, value.scannedItems)
        output.encodeSerializableElement(descriptor, 1, cmp[1] as KSerializer<Any?>, value.totalPrice)
        output.encodeSerializableElement(descriptor, 2, cmp[2] as KSerializer<Any?>, value.totalScannedPrice)
        output.encodeNullableSerializableElement(descriptor, 3, CurrencyEnumSerializer, value.currency)
        output.endStructure(descriptor)
    }
}
