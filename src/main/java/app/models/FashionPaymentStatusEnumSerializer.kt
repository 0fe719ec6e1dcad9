/*
 * Turns FashionPaymentStatus into an enum-kind value and back. Serialize passes the constant's
 * ordinal to encodeEnum. Deserialize takes the index returned by decodeEnum and looks it up in
 * values(). The descriptor, built once in init, supplies the element names that those indices
 * refer to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import app.util.HashUtil
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Encodes FashionPaymentStatus by ordinal, so descriptor element order must match the enum's
 * declaration order.
 */
@OptIn(InternalSerializationApi::class)
object FashionPaymentStatusEnumSerializer : GeneratedSerializer<FashionPaymentStatus>
{
    override val descriptor: SerialDescriptor

    init {
        // HashUtil.enumDescriptor is given the count 3, the serial name and "failed". The two
        // addElement calls then add "paid" and "processing", in that order.
        val serialDesc = HashUtil.enumDescriptor(3, "de.melrefen.mxapi.models.FashionPaymentStatusEnum", "failed", false)
        serialDesc.addElement("paid", false)
        serialDesc.addElement("processing", false)
        descriptor = serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf(String.serializer())
    }

    override fun deserialize(decoder: Decoder): FashionPaymentStatus
    {
        var local0 = decoder.decodeEnum(descriptor)
        // An index of 1, for example, yields the second declared constant. An index at or beyond
        // the number of constants throws from the array access.
        return FashionPaymentStatus.values()[local0]
    }

    override fun serialize(encoder: Encoder, value: FashionPaymentStatus)
    {
        encoder.encodeEnum(descriptor, value.ordinal)
    }
}
