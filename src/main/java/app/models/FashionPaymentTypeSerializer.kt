/*
 * Maps FashionPaymentType to four wire names by position: ordinal 0 is auto_bank_transfer, 1
 * user_bank_transfer, 2 user_medimops_voucher and 3 user_ubup_voucher. The descriptor is
 * HashUtil's enum descriptor, sized for four names and seeded with the first one; the other three
 * are then added in order. serialize writes the constant's ordinal, and deserialize indexes
 * values() with the decoded index, so reordering the enum constants changes what is sent and read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.util.HashUtil
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * Encodes FashionPaymentType by ordinal; the names follow the enum's declaration order.
 */
object FashionPaymentTypeSerializer : GeneratedSerializer<FashionPaymentType> {
    override val descriptor: SerialDescriptor =
        HashUtil.enumDescriptor(4, "de.melrefen.mxapi.models.FashionPaymentTypeEnum", "auto_bank_transfer", false).apply {
            addElement("user_bank_transfer", false)
            addElement("user_medimops_voucher", false)
            addElement("user_ubup_voucher", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): FashionPaymentType = FashionPaymentType.values()[decoder.decodeEnum(descriptor)]

    override fun serialize(encoder: Encoder, value: FashionPaymentType) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }
}
