/*
 * Converts MediaWritePaypalAccount to and from a structure with one required string element,
 * email. serialize always writes the key. deserialize reads keys until the format reports done,
 * sets bit 0 when email is read, and throws a missing-field error if that bit is clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object MediaWritePaypalAccountSerializer : GeneratedSerializer<MediaWritePaypalAccount> {
  private val MediaWritePaypalAccountSerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaWritePaypalAccount", this, 1).apply {
        addElement("email", false)
      }

  public override val descriptor: SerialDescriptor = MediaWritePaypalAccountSerialDescriptor

  override fun serialize(encoder: Encoder, obj: MediaWritePaypalAccount) {
    val output = encoder.beginStructure(MediaWritePaypalAccountSerialDescriptor)
    output.encodeStringElement(MediaWritePaypalAccountSerialDescriptor, 0, obj.email)
    output.endStructure(MediaWritePaypalAccountSerialDescriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): MediaWritePaypalAccount {
    var bitMask0 = 0
    var local0: String? = null
    val input = decoder.beginStructure(MediaWritePaypalAccountSerialDescriptor)
    loop@ while (true) {
      // A repeated email key is decoded again, and the later value replaces the earlier one. Any
      // other index throws UnknownFieldException.
      when (val index = input.decodeElementIndex(MediaWritePaypalAccountSerialDescriptor)) {
        0 -> {
          local0 = input.decodeStringElement(MediaWritePaypalAccountSerialDescriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(MediaWritePaypalAccountSerialDescriptor)
    // Example: an empty object leaves bitMask0 at 0, and 0 and 0b1 is 0, so the exception names
    // email.
    if (0b1 != (bitMask0 and 0b1)) {
      throwMissingFieldException(bitMask0, 0b1, MediaWritePaypalAccountSerialDescriptor)
    }
    // The mask check guarantees local0 was set.
    return MediaWritePaypalAccount(local0!!)
  }
}
