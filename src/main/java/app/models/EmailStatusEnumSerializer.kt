/*
 * Writes EmailStatus as an enum index and reads it back. serialize passes the constant's ordinal
 * to encodeEnum, and deserialize uses the decoded index to pick from EmailStatus.values(), so the
 * element order here must stay the same as the declaration order of the EmailStatus constants.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import app.util.HashUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

/**
Serializer for [EmailStatus], written by ordinal
*/

@OptIn(InternalSerializationApi::class)
object EmailStatusEnumSerializer : GeneratedSerializer<EmailStatus> {

    /**
     * Element 0 is confirmed, 1 is unconfirmed and 2 is pending, so reordering these names changes
     * which constant each ordinal maps to.
     */
    override val descriptor: SerialDescriptor = HashUtil.createEnumDescriptor(3, "de.melrefen.mxapi.models.EmailStatusEnum", "confirmed", isOptional = false).apply {
        addElement("unconfirmed", isOptional = false)
        addElement("pending", isOptional = false)
    }

    override fun serialize(encoder: Encoder, value: EmailStatus) {
        encoder.encodeEnum(this.descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer)

    override fun deserialize(decoder: Decoder): EmailStatus {
        // A decoded index outside 0 until values().size, such as 3, throws
        // ArrayIndexOutOfBoundsException here.
        return EmailStatus.values()[decoder.decodeEnum(this.descriptor)]
    }
}
