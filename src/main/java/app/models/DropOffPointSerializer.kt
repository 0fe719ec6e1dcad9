/*
 * Serializer for DropOffPoint that gives its eight properties fixed element indices 0 to 7 in one
 * descriptor. serialize writes all eight elements in index order. deserialize reads elements in
 * whatever order the format delivers them and records each index in a bit mask. Every element is
 * required, so decoding fails with a missing-field error unless all eight bits are set. The
 * descriptor, childSerializers, serialize and deserialize must keep the same index order. The
 * file-level suppression is what allows calls to the library's internal GeneratedSerializer and
 * throwMissingFieldException.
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
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
public object DropOffPointSerializer : GeneratedSerializer<DropOffPoint> {
  /**
   * The element names become the keys in the encoded output, and false marks each one required.
   * Reordering these lines shifts every index used below.
   */
  override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.DropOffPoint", this, 8).apply {
    addElement("name", false)
    addElement("street", false)
    addElement("house_number", false)
    addElement("postal_code", false)
    addElement("city", false)
    addElement("country_id", false)
    addElement("latitude", false)
    addElement("longitude", false)
  }

  override fun serialize(encoder: Encoder, value: DropOffPoint) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.name)
    output.encodeStringElement(descriptor, 1, value.street)
    output.encodeStringElement(descriptor, 2, value.houseNumber)
    output.encodeStringElement(descriptor, 3, value.postalCode)
    output.encodeStringElement(descriptor, 4, value.city)
    output.encodeStringElement(descriptor, 5, value.countryId)
    output.encodeDoubleElement(descriptor, 6, value.latitude)
    output.encodeDoubleElement(descriptor, 7, value.longitude)
    output.endStructure(descriptor)
  }

  /**
   * Entry i must match the type written at index i: strings at 0 to 5 and doubles at 6 and 7.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    StringSerializer,
    DoubleSerializer,
    DoubleSerializer,
  )

  override fun deserialize(decoder: Decoder): DropOffPoint {
    // bit i is set once element i has been decoded
    var seen = 0
    var name: String? = null
    var street: String? = null
    var houseNumber: String? = null
    var postalCode: String? = null
    var city: String? = null
    var countryId: String? = null
    // latitude and longitude start at 0.0 only because a Double cannot be null here. The bit mask,
    // not this value, shows whether they were read.
    var latitude: Double = 0.0
    var longitude: Double = 0.0

    val input = decoder.beginStructure(descriptor)

    var doInput: Boolean = true
    // If a key repeats, the later value overwrites the earlier one, and its bit is already set.
    loop@ while (doInput) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> {
          doInput = false
          break@loop
        }
        0 -> {
          name = input.decodeStringElement(descriptor, 0)
          seen = seen or 0b1
        }
        1 -> {
          street = input.decodeStringElement(descriptor, 1)
          seen = seen or 0b10
        }
        2 -> {
          houseNumber = input.decodeStringElement(descriptor, 2)
          seen = seen or 0b100
        }
        3 -> {
          postalCode = input.decodeStringElement(descriptor, 3)
          seen = seen or 0b1000
        }
        4 -> {
          city = input.decodeStringElement(descriptor, 4)
          seen = seen or 0b10000
        }
        5 -> {
          countryId = input.decodeStringElement(descriptor, 5)
          seen = seen or 0b100000
        }
        6 -> {
          latitude = input.decodeDoubleElement(descriptor, 6)
          seen = seen or 0b1000000
        }
        7 -> {
          longitude = input.decodeDoubleElement(descriptor, 7)
          seen = seen or 0b10000000
        }
        else -> throw UnknownFieldException(index)
      }
    }

    input.endStructure(descriptor)

    // Example: input without longitude leaves seen at 0b01111111. That differs from 0b11111111, so
    // throwMissingFieldException reports the missing element names from the descriptor.
    if ((seen and 0b11111111) != 0b11111111) {
      throwMissingFieldException(seen, 0b11111111, descriptor)
    }

    // The !! operators cannot throw here, because passing the mask check means every string
    // variable was assigned a decoded non-null String.
    return DropOffPoint(
      name = name!!,
      street = street!!,
      houseNumber = houseNumber!!,
      postalCode = postalCode!!,
      city = city!!,
      countryId = countryId!!,
      latitude = latitude,
      longitude = longitude,
    )
  }
}
