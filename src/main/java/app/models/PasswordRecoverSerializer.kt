/*
 * Reads and writes PasswordRecover as a one-element structure holding the required email string.
 * The descriptor built in init defines index 0, which both directions use. Decoding loops until
 * the decoder signals the end, records email in a one-bit mask, and throws if it never appeared.
 * Encoding writes the string and closes the structure.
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
object PasswordRecoverSerializer : GeneratedSerializer<PasswordRecover>
{
    override val descriptor: SerialDescriptor

    init {
        val serialDesc = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PasswordRecover", this, 1)
        serialDesc.addElement("email", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): PasswordRecover
    {
        // bit set of the elements read so far
        var cmp = 0
        // Stays null unless index 0 is decoded. The mask check below makes sure it is set before
        // the !! runs.
        var local0: String? = null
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
                    // A repeated email key overwrites the earlier value.
                    local0 = input.decodeStringElement(descriptor, 0)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Mask 1 covers the single element. An empty object leaves 0, so the exception names
        // email.
        if ((cmp and 1) != 1)
        {
            throwMissingFieldException(cmp, 1, descriptor)
        }
        return PasswordRecover(local0!!)
    }

    override fun serialize(encoder: Encoder, value: PasswordRecover)
    {
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.email)
        output.endStructure(descriptor)
    }
}
