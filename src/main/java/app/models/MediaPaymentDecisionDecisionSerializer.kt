/*
 * Encodes MediaPaymentDecision2 as an enum by ordinal, and the descriptor names ordinals 0 to 3
 * with the four names listed in init. Decoding turns the index from decodeEnum straight into
 * values()[index]. Reordering either the name list or the enum constants therefore changes which
 * constant a wire name maps to.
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
object MediaPaymentDecisionDecisionSerializer : GeneratedSerializer<MediaPaymentDecision2> {
    override val descriptor: SerialDescriptor

    override fun serialize(encoder: Encoder, value: MediaPaymentDecision2) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun deserialize(decoder: Decoder): MediaPaymentDecision2 {
        // An out-of-range index throws from the array access; no default constant is substituted.
        return MediaPaymentDecision2.values()[decoder.decodeEnum(descriptor)]
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer())
    }

    init {
        val serialName = "de.melrefen.mxapi.models.MediaPaymentDecisionDecisionEnum"
        // Entry names in ordinal order
        descriptor = buildSerialDescriptor(serialName, SerialKind.ENUM) {
            for (name in listOf("auto_bank_transfer",
                                "user_bank_transfer",
                                "user_paypal_transfer",
                                "user_medimops_voucher")) {
                // Each entry is an OBJECT descriptor named after the enum's serial name, a dot and
                // the entry name, for example ending in .auto_bank_transfer.
                element(name, buildSerialDescriptor("$serialName.$name", StructureKind.OBJECT))
            }
        }
    }
}
