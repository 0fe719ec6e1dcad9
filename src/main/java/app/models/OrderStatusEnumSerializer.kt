/*
 * Serializes OrderStatus as an enum whose descriptor names ten snake_case entries. Values are
 * written and read by ordinal, so the format maps each ordinal to the entry name at the same
 * position in the descriptor. The order of the addEntry calls must therefore match the declaration
 * order of the OrderStatus constants.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

public object OrderStatusEnumSerializer : GeneratedSerializer<OrderStatus> {
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("de.melrefen.mxapi.models.OrderStatusEnum", SerialKind.ENUM) {
            addEntry("pending")
            addEntry("processing")
            addEntry("open_return_decision")
            addEntry("open_payment_decision")
            addEntry("processing_partial_payment")
            addEntry("processing_payment")
            addEntry("payment_failed")
            addEntry("payment_retried")
            addEntry("canceled")
            addEntry("completed")
        }

    override fun serialize(encoder: Encoder, value: OrderStatus) {
        // Only the ordinal is passed; with JSON, for example, ordinal 9 is written as completed,
        // the tenth entry.
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
        )
    }

    override fun deserialize(decoder: Decoder): OrderStatus {
        // decodeEnum returns the position of the matched entry name, which is used directly as an
        // index into OrderStatus.values(), so OrderStatus needs a constant at every entry
        // position.
        return OrderStatus.values()[decoder.decodeEnum(descriptor)]
    }
}

// Each enum entry is described as an object named after the enum and the entry
private fun ClassSerialDescriptorBuilder.addEntry(name: String) {
    // serialName is the enum's own name, e.g. "de.melrefen.mxapi.models.OrderStatusEnum.pending".
    element(name, buildSerialDescriptor("$serialName.$name", StructureKind.OBJECT))
}
