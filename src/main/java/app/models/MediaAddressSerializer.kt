/*
 * Serializer for MediaAddress that gives its eight properties element indices 0 to 7, with only
 * additional_info at index 7 optional and nullable. serialize writes the seven required strings in
 * order. It writes additional_info only when the value is non-null or the format asks for
 * defaults. deserialize collects elements in any order, marks each in a bit mask, and checks only
 * the seven required bits before building the address. MediaAddress names this object as its
 * serializer, so the key names listed here, not the property annotations, decide the encoded keys.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object MediaAddressSerializer : GeneratedSerializer<MediaAddress> {
  /**
   * Indices follow the addElement order. true on additional_info makes it optional, which lets
   * serialize omit it and lets deserialize accept input without it.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaAddress", this, 8).apply {
    addElement("first_name", false)
    addElement("last_name", false)
    addElement("street", false)
    addElement("house_number", false)
    addElement("postal_code", false)
    addElement("city", false)
    addElement("country", false)
    addElement("additional_info", true)
  }

  override fun serialize(encoder: Encoder, `value`: MediaAddress) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.firstName)
    output.encodeStringElement(descriptor, 1, value.lastName)
    output.encodeStringElement(descriptor, 2, value.street)
    output.encodeStringElement(descriptor, 3, value.houseNumber)
    output.encodeStringElement(descriptor, 4, value.postalCode)
    output.encodeStringElement(descriptor, 5, value.city)
    output.encodeStringElement(descriptor, 6, value.country)
    // When the value is null and the format does not encode defaults, the key is left out entirely
    // rather than written as null.
    if (output.shouldEncodeElementDefault(descriptor, 7) || value.additionalInfo != null) {
      output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.additionalInfo)
    }
    output.endStructure(descriptor)
  }

  /**
   * The last entry is nullable because additional_info accepts null.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer.nullable,
  )

  override fun deserialize(decoder: Decoder): MediaAddress {
    // bit i is set once element i has been decoded
    var seen = 0
    var firstName: String? = null
    var lastName: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var postalCode: String? = null
    var city: String? = null
    var country: String? = null
    // additionalInfo starts as null, so when the key is absent the result keeps the same null as
    // the class default.
    var additionalInfo: String? = null

    val input = decoder.beginStructure(descriptor)

    var doInput: Boolean = true
    loop@ while (doInput) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          doInput = false
          break@loop
        }
        0 -> {
          firstName = input.decodeStringElement(descriptor, 0)
          seen = seen or 0b1
        }
        1 -> {
          lastName = input.decodeStringElement(descriptor, 1)
          seen = seen or 0b10
        }
        2 -> {
          street = input.decodeStringElement(descriptor, 2)
          seen = seen or 0b100
        }
        3 -> {
          houseNumber = input.decodeStringElement(descriptor, 3)
          seen = seen or 0b1000
        }
        4 -> {
          postalCode = input.decodeStringElement(descriptor, 4)
          seen = seen or 0b10000
        }
        5 -> {
          city = input.decodeStringElement(descriptor, 5)
          seen = seen or 0b100000
        }
        6 -> {
          country = input.decodeStringElement(descriptor, 6)
          seen = seen or 0b1000000
        }
        7 -> {
          // An explicit null in the input sets additionalInfo to null and still sets bit 7.
          additionalInfo = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, additionalInfo)
          seen = seen or 0b10000000
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // all elements except additional_info are required
    if ((seen and 0b1111111) != 0b1111111) {
      // Example: input with only first_name and last_name gives seen 0b0000011, so the check
      // against 0b1111111 fails and the missing names come from the descriptor. Bit 7 is masked
      // off and never affects the result.
      throwMissingFieldException(seen, 0b1111111, descriptor)
    }

    // The !! conversions rely on the check above. additionalInfo passes through as null when it
    // was absent or null in the input.
    return MediaAddress(
      firstName = firstName!!,
      lastName = lastName!!,
      street = street!!,
      houseNumber = houseNumber!!,
      postalCode = postalCode!!,
      city = city!!,
      country = country!!,
      additionalInfo = additionalInfo,
    )
  }
}
