/*
 * Converts MediaShippingInfo to and from a structure with a required provider name and label count
 * and an optional pickup date. Decoding collects elements in any order into local variables and
 * marks each index in a bit mask. It checks only the first two bits, so a missing date becomes
 * null. Encoding omits a null date unless the format asks for defaults, and the date itself goes
 * through the LocalDate serializer stored in MediaShippingInfo's companion array.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.models

import java.time.LocalDate
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object MediaShippingInfoSerializer : GeneratedSerializer<MediaShippingInfo> {

  override fun deserialize(decoder: Decoder): MediaShippingInfo {
    var logisticProvider: String? = null
    // The 0 is only a placeholder; bit 2 of the mask is what proves the count was read.
    var labelCount = 0
    var pickupDate: LocalDate? = null
    var seen = 0
    var input = decoder.beginStructure(descriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        0 -> {
          logisticProvider = input.decodeStringElement(descriptor, 0)
          seen = seen or 1
        }
        1 -> {
          labelCount = input.decodeIntElement(descriptor, 1)
          seen = seen or 2
        }
        2 -> {
          pickupDate = input.decodeNullableSerializableElement(descriptor, 2, MediaShippingInfo.serializers[2] as KSerializer<LocalDate>, pickupDate)
          seen = seen or 4
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(descriptor)
    // only pickup_date is optional
    if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
    // Without pickup_date, seen is 3, and 3 and 3 is 3, so the check passes and pickupDate stays
    // null; without label_count, seen is 5, and 5 and 3 is 1, so it throws.
    return MediaShippingInfo(logisticProvider!!, labelCount, pickupDate)
  }

  override fun serialize(encoder: Encoder, value: MediaShippingInfo) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor , 0, value.logisticProvider)
    output.encodeIntElement(descriptor , 1, value.labelCount)
    // Skipping a null date keeps the output in step with the optional flag on element 2.
    if (output.shouldEncodeElementDefault(descriptor, 2) || value.pickupDate != null) {
      output.encodeNullableSerializableElement(descriptor , 2, MediaShippingInfo.serializers[2] as KSerializer<LocalDate>, value.pickupDate)
    }
    output.endStructure(descriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    Int.serializer(),
    (MediaShippingInfo.serializers[2] as KSerializer<LocalDate>).nullable
  )

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaShippingInfo", this, 3).apply {
    addElement("logistic_provider")
    addElement("label_count")
    addElement("pickup_date", isOptional = true)
  }
}
