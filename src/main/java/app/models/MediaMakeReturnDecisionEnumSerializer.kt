/*
 * Maps MediaMakeReturnDecisionEnum to one of three serial names and back by position. serialize
 * sends the constant's ordinal, and deserialize uses the index the format decodes to pick from
 * values(). The descriptor names must therefore follow the enum's declaration order, so that, for
 * example, user_trash at index 1 decodes to the second constant.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer

object MediaMakeReturnDecisionEnumSerializer : GeneratedSerializer<MediaMakeReturnDecisionEnum> {
  private val MediaMakeReturnDecisionEnumSerialDescriptor =
      EnumDescriptor("de.melrefen.mxapi.models.MediaMakeReturnDecisionDecisionEnum", 3).apply {
        addElement("user_return", false)
        addElement("user_trash", false)
        addElement("user_donation", false)
      }

  public override val descriptor: SerialDescriptor = MediaMakeReturnDecisionEnumSerialDescriptor

  override fun serialize(encoder: Encoder, obj: MediaMakeReturnDecisionEnum) {
    encoder.encodeEnum(MediaMakeReturnDecisionEnumSerialDescriptor, obj.ordinal)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): MediaMakeReturnDecisionEnum = MediaMakeReturnDecisionEnum.values()[decoder.decodeEnum(MediaMakeReturnDecisionEnumSerialDescriptor)]
}
