/*
 * Encodes FashionOfferStatus as an enum by ordinal, and the descriptor supplies the wire names
 * no_offer, price_error and offer for ordinals 0, 1 and 2. Decoding uses the index from decodeEnum
 * to pick the constant from values(), so the name list and the enum's constant order must stay
 * aligned.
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
object FashionOfferStatusSerializer : GeneratedSerializer<FashionOfferStatus> {
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: FashionOfferStatus) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun deserialize(decoder: Decoder): FashionOfferStatus {
        // An index beyond the enum's constants makes the array access throw; no default constant
        // is returned.
        return FashionOfferStatus.values()[decoder.decodeEnum(descriptor)]
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    init {
        val serialName = "de.melrefen.mxapi.models.FashionOfferStatusEnum"
        // Entry names in ordinal order
        descriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
            for (name in listOf("no_offer", "price_error", "offer")) {
                // Each entry is described as an OBJECT whose serial name is the enum name, a dot
                // and the entry name.
                element(name, buildSerialDescriptor("$serialName.$name", StructureKind.OBJECT))
            }
        }
    }
}
