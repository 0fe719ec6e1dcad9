/*
 * Maps PickupStatus to and from an enum value whose wire names are canceled, exported and created.
 * Both directions work by position: encoding writes the constant's ordinal, and decoding turns the
 * index of the matched name back into a constant through values().
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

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

object PickupStatusSerializer : GeneratedSerializer<PickupStatus> {

  override fun deserialize(decoder: Decoder): PickupStatus {
    // The format resolves the name to its descriptor index, so exported becomes 1 and yields
    // values()[1]; the constants of PickupStatus therefore have to be declared in the same order
    // as the elements below.
    return PickupStatus.values()[decoder.decodeEnum(descriptor)]
  }

  override fun serialize(encoder: Encoder, value: PickupStatus) {
    encoder.encodeEnum(descriptor, value.ordinal)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

  // enum constants in ordinal order
  override val descriptor: SerialDescriptor = buildSerialDescriptor("de.melrefen.mxapi.models.PickupStatusEnum", SerialKind.ENUM) {
    element("canceled", buildSerialDescriptor("de.melrefen.mxapi.models.PickupStatusEnum.canceled", StructureKind.OBJECT))
    element("exported", buildSerialDescriptor("de.melrefen.mxapi.models.PickupStatusEnum.exported", StructureKind.OBJECT))
    element("created", buildSerialDescriptor("de.melrefen.mxapi.models.PickupStatusEnum.created", StructureKind.OBJECT))
  }
}
