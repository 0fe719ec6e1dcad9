/*
 * Serializer for UserLogin that writes email and password as two required string elements at
 * indices 0 and 1 and reads them back in any order. deserialize marks each arrival in a bit mask.
 * It throws a missing-field error unless both are present, so the constructor receives only
 * decoded values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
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

@OptIn(InternalSerializationApi::class)
object UserLoginSerializer : GeneratedSerializer<UserLogin> {
  /**
   * These element names are the keys in the encoded form, and false makes both required.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.UserLogin", this, 2).apply {
    addElement("email", false)
    addElement("password", false)
  }

  override fun serialize(encoder: Encoder, `value`: UserLogin) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.email)
    output.encodeStringElement(descriptor, 1, value.password)
    output.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
  )

  override fun deserialize(decoder: Decoder): UserLogin {
    // bit i is set once element i has been decoded
    var seen = 0
    var email: String? = null
    var password: String? = null

    val input = decoder.beginStructure(descriptor)

    var doInput: Boolean = true
    // A repeated key overwrites the earlier value. Its bit is already set, so the check below is
    // unaffected.
    loop@ while (doInput) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          doInput = false
          break@loop
        }
        0 -> {
          email = input.decodeStringElement(descriptor, 0)
          seen = seen or 0b1
        }
        1 -> {
          password = input.decodeStringElement(descriptor, 1)
          seen = seen or 0b10
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: input with only email leaves seen at 0b01, so the check fails and the error reports
    // password as missing.
    if ((seen and 0b11) != 0b11) {
      throwMissingFieldException(seen, 0b11, descriptor)
    }

    // Both !! operators succeed once the mask check has passed, since each variable then holds a
    // decoded String.
    return UserLogin(
      email = email!!,
      password = password!!,
    )
  }
}
