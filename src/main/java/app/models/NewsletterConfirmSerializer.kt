/*
 * Converts NewsletterConfirm to and from kotlinx.serialization formats as two required elements,
 * email and status. The status serializer is taken from index 1 of
 * NewsletterConfirm.childSerializers, so it can be resolved contextually, with
 * NewsletterConfirmStatusSerializer as the fallback. deserialize records both elements in a bit
 * mask and throws unless both bits (3) are set. Only then does it unwrap the nullable status
 * local.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
object NewsletterConfirmSerializer : GeneratedSerializer<NewsletterConfirm> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.NewsletterConfirm", this, 2) {
        init {
            addElement("email", false)
            addElement("status", false)
        }
    }

    override fun serialize(encoder: Encoder, obj: NewsletterConfirm) {
        val d = descriptor
        val o = encoder.beginStructure(d)
        o.encodeStringElement(d, 0, obj.email)
        // The cast is unchecked and depends on index 1 of the companion array holding the status
        // ContextualSerializer.
        o.encodeSerializableElement(d, 1, NewsletterConfirm.childSerializers[1] as KSerializer<NewsletterConfirmStatus>, obj.status)
        o.endStructure(d)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val c = NewsletterConfirm.childSerializers
        // c[1] is set in the companion, so the !! holds, while index 0 is null there and is
        // replaced by the String serializer here.
        return arrayOf(String.serializer(), c[1]!!)
    }

    override fun deserialize(decoder: Decoder): NewsletterConfirm {
        val d = descriptor
        val o = decoder.beginStructure(d)
        val c = NewsletterConfirm.childSerializers
        lateinit var email: String
        // status is held as a nullable var starting at null, which is passed as the previous value
        // to decodeSerializableElement.
        var status: NewsletterConfirmStatus? = null
        // Bit mask of the elements read so far
        var seen = 0
        loop@ while (true) {
            when (val i = o.decodeElementIndex(d)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> { email = o.decodeStringElement(d, 0); seen = seen or 1 }
                1 -> { status = o.decodeSerializableElement(d, 1, c[1] as KSerializer<NewsletterConfirmStatus>, status); seen = seen or 2 }
                else -> throw UnknownFieldException(i)
            }
        }
        o.endStructure(d)
        // If only email is read, seen is 1, 1 and 3 is 1, not 3, and this throws.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, d)
        // The mask check guarantees that status was assigned, so the !! follows a successful
        // decode.
        return NewsletterConfirm(email, status!!)
    }
}
