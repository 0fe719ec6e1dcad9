/*
 * Converts MediaCartSummary to and from a six-element structure: marketplace, currency,
 * min_amount, total, item_count and bonus. The descriptor built in init marks every element as
 * required, so currency and bonus, which may be null, must still appear in the input, if only as
 * null. Decoding loops over the indices the decoder reports, fills one local per element and sets
 * one bit per element, then checks all six bits after endStructure. Primitive and nullable
 * elements use direct decoder calls, while min_amount and total use slots 2 and 3 of
 * MediaCartSummary.childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import java.math.BigDecimal
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MediaCartSummarySerializer : GeneratedSerializer<MediaCartSummary>
{
    override val descriptor: SerialDescriptor

    init {
        // The count 6 must match the six addElement calls. Their order sets the indices 0–5 used
        // everywhere else in this object.
        val serialDesc = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaCartSummary", this, 6)
        serialDesc.addElement("marketplace", false)
        serialDesc.addElement("currency", false)
        serialDesc.addElement("min_amount", false)
        serialDesc.addElement("total", false)
        serialDesc.addElement("item_count", false)
        serialDesc.addElement("bonus", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        val subSers0 = MediaCartSummary.childSerializers
        // Slots 1 and 5 wrap the currency and bonus serializers with
        // SerializerUtils.asNullableSerializer. Deserialize and serialize instead call those
        // serializers directly through the nullable-element methods.
        return arrayOf(
            String.serializer(),
            SerializerUtils.asNullableSerializer(CurrencyEnumSerializer),
            subSers0[2],
            subSers0[3],
            Int.serializer(),
            SerializerUtils.asNullableSerializer(CartBonusSerializer)
        )
    }

    override fun deserialize(decoder: Decoder): MediaCartSummary
    {
        // bit set of the elements read so far
        var cmp = 0
        var cmp2: String? = null
        var cmp3: Currency? = null
        var cmp4: BigDecimal? = null
        var cmp5: BigDecimal? = null
        // Zero is only a placeholder for item_count. Bit 16 in the mask is what proves it was
        // read.
        var cmp6: Int = 0
        var cmp7: CartBonus? = null
        var input = decoder.beginStructure(descriptor)
        val subSers0 = MediaCartSummary.childSerializers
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
                    cmp2 = input.decodeStringElement(descriptor, 0)
                }
                1 ->
                {
                    cmp = cmp or 2
                    // A null in the input is stored as null here while bit 2 is still set, so an
                    // explicit null counts as present.
                    cmp3 = input.decodeNullableSerializableElement(descriptor, 1, CurrencyEnumSerializer, cmp3)
                }
                2 ->
                {
                    cmp = cmp or 4
                    cmp4 = input.decodeSerializableElement(descriptor, 2, subSers0[2], cmp4) as BigDecimal?
                }
                3 ->
                {
                    cmp = cmp or 8
                    cmp5 = input.decodeSerializableElement(descriptor, 3, subSers0[3], cmp5) as BigDecimal?
                }
                4 ->
                {
                    cmp = cmp or 16
                    cmp6 = input.decodeIntElement(descriptor, 4)
                }
                5 ->
                {
                    cmp = cmp or 32
                    cmp7 = input.decodeNullableSerializableElement(descriptor, 5, CartBonusSerializer, cmp7)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // 63 is 1+2+4+8+16+32. Input lacking only bonus gives 31, and 31 and 63 = 31 is not 63, so
        // the exception names bonus.
        if ((cmp and 63) != 63)
        {
            throwMissingFieldException(cmp, 63, descriptor)
        }
        // Marketplace and the two amounts are forced; nullable fields pass through as decoded.
        return MediaCartSummary(cmp2!!, cmp3, cmp4!!, cmp5!!, cmp6, cmp7)
    }

    override fun serialize(encoder: Encoder, value: MediaCartSummary)
    {
        var output = encoder.beginStructure(descriptor)
        var cmp = MediaCartSummary.childSerializers
        output.encodeStringElement(descriptor, 0, value.marketplace)
        // A null currency or bonus is handed to the encoder as null rather than skipped here; how
        // that null is written depends on the format.
        output.encodeNullableSerializableElement(descriptor, 1, CurrencyEnumSerializer, value.currency)
        output.encodeSerializableElement(descriptor, 2, cmp[2] as KSerializer<Any?>, value.minAmount)
        output.encodeSerializableElement(descriptor, 3, cmp[3] as KSerializer<Any?>, value.total)
        output.encodeIntElement(descriptor, 4, value.itemCount)
        output.encodeNullableSerializableElement(descriptor, 5, CartBonusSerializer, value.bonus)
        output.endStructure(descriptor)
    }
}
