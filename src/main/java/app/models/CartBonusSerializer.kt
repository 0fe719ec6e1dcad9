/*
 * Reads and writes CartBonus as a structure of three required BigDecimal elements: percentage,
 * value and min_item_value. The descriptor is built once in init. Both directions pick each
 * element's serializer by index from CartBonus.childSerializers, so the descriptor order and that
 * array's order must agree. Decoding accepts elements in any order, records each arrival as a bit
 * in a mask, and builds the object only when all bits are set. Encoding writes the three elements
 * in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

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
object CartBonusSerializer : GeneratedSerializer<CartBonus>
{
    override val descriptor: SerialDescriptor

    init {
        // The element count 3 must equal the number of addElement calls below. Each call passes
        // false for isOptional, so no element may be left out of the input.
        val serialDesc = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.CartBonus", this, 3)
        serialDesc.addElement("percentage", false)
        serialDesc.addElement("value", false)
        serialDesc.addElement("min_item_value", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        val subSers0 = CartBonus.childSerializers
        // Copies slots 0–2 so that childSerializers() reports the same serializers that
        // deserialize and serialize pick by index.
        return arrayOf(subSers0[0], subSers0[1], subSers0[2])
    }

    override fun deserialize(decoder: Decoder): CartBonus
    {
        // bit set of the elements read so far
        var cmp = 0
        var cmp2: BigDecimal? = null
        var cmp3: BigDecimal? = null
        var cmp4: BigDecimal? = null
        var input = decoder.beginStructure(descriptor)
        val subSers0 = CartBonus.childSerializers
        var readDone = false
        while (!readDone)
        {
            // -1 is the decoder's end-of-structure signal. Indices 0–2 are the descriptor slots in
            // the order they were added.
            when (val index = input.decodeElementIndex(descriptor))
            {
                -1 ->
                    readDone = true
                0 ->
                {
                    cmp = cmp or 1
                    // If a key repeats, the earlier value is passed in as the previous value and
                    // the bit is simply set again.
                    cmp2 = input.decodeSerializableElement(descriptor, 0, subSers0[0], cmp2) as BigDecimal?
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
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bits 1, 2 and 4 add up to 7. For example, input with only percentage and value leaves 3,
        // and 3 and 7 = 3, so the exception reports min_item_value as missing.
        if ((cmp and 7) != 7)
        {
            throwMissingFieldException(cmp, 7, descriptor)
        }
        // The mask check above guarantees that all three values were decoded.
        return CartBonus(cmp2!!, cmp3!!, cmp4!!)
    }

    override fun serialize(encoder: Encoder, value: CartBonus)
    {
        var output = encoder.beginStructure(descriptor)
        var cmp = CartBonus.childSerializers
        // The cast lets a typed property be passed to a serializer whose element type is a
        // wildcard.
        output.encodeSerializableElement(descriptor, 0, cmp[0] as KSerializer<Any?>, value.percentage)
        output.encodeSerializableElement(descriptor, 1, cmp[1] as KSerializer<Any?>, value.value)
        output.encodeSerializableElement(descriptor, 2, cmp[2] as KSerializer<Any?>, value.minItemValue)
        output.endStructure(descriptor)
    }
}
