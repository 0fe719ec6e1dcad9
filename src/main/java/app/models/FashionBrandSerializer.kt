/*
 * Maps FashionBrand to a two-element structure: id as Int and name as String, both required. The
 * descriptor built in init fixes the element order that deserialize and serialize index by.
 * Decoding takes the elements in any order, records each one in a bit mask, and throws if either
 * is absent. Encoding writes id, then name, with primitive calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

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
object FashionBrandSerializer : GeneratedSerializer<FashionBrand>
{
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionBrand", this, 2)
        serialDesc.addElement("id", false)
        serialDesc.addElement("name", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        // The order matches the descriptor: the Int serializer for id at index 0 and the String
        // serializer for name at index 1.
        return arrayOf(Int.serializer(), String.serializer())
    }

    override fun deserialize(decoder: Decoder): FashionBrand
    {
        // bit set of the elements read so far
        var cmp = 0
        // Zero is only a placeholder. The mask check, not this value, decides whether id was read.
        var local0 = 0
        var local1: String? = null
        var input = decoder.beginStructure(descriptor)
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
                    local0 = input.decodeIntElement(descriptor, 0)
                }
                1 ->
                {
                    cmp = cmp or 2
                    local1 = input.decodeStringElement(descriptor, 1)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 3 is id (1) plus name (2). Input holding only name leaves 2, which fails the check
        // and reports id as missing.
        if ((cmp and 3) != 3)
        {
            throwMissingFieldException(cmp, 3, descriptor)
        }
        return FashionBrand(local0, local1!!)
    }

    override fun serialize(encoder: Encoder, value: FashionBrand)
    {
        var output = encoder.beginStructure(descriptor)
        output.encodeIntElement(descriptor, 0, value.id)
        output.encodeStringElement(descriptor, 1, value.name)
        output.endStructure(descriptor)
    }
}
