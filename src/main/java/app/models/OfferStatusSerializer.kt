/*
 * Encodes OfferStatus by ordinal, and the descriptor names ordinals 0 to 4 offer, no_offer,
 * unknown, product_error and price_error. Decoding indexes values() with the result of decodeEnum,
 * so this list must follow the enum's constant order, which differs from the FashionOfferStatus
 * name order.
 */
package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object OfferStatusSerializer : GeneratedSerializer<OfferStatus> {
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: OfferStatus) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun deserialize(decoder: Decoder): OfferStatus {
        // For example, the wire name unknown decodes to index 2, which becomes
        // OfferStatus.values()[2].
        return OfferStatus.values()[decoder.decodeEnum(descriptor)]
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    init {
        val serialName = "de.melrefen.mxapi.models.OfferStatusEnum"
        // Entry names in ordinal order
        descriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
            for (name in listOf("offer", "no_offer", "unknown", "product_error", "price_error")) {
                // Entries are OBJECT descriptors named after the enum serial name, a dot and the
                // entry name.
                element(name, buildSerialDescriptor("$serialName.$name", StructureKind.OBJECT))
            }
        }
    }
}
