/*
 * Converts FashionCreateOrder to and from a four-element structure. Three elements are required,
 * while the fourth, pickup_date, is optional: serialize may leave it out, and deserialize accepts
 * input without it, leaving pickupDate null. The LocalDate element is looked up by type in the
 * serializers module when encoding or decoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.time.LocalDate
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object FashionCreateOrderSerializer : GeneratedSerializer<FashionCreateOrder> {
  private val FashionCreateOrderSerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionCreateOrder", this, 4).apply {
        addElement("logistic_provider", false)
        addElement("label_count", false)
        addElement("cart_hash", false)
        // true marks pickup_date as optional, which is why its bit is excluded from the required
        // mask in deserialize.
        addElement("pickup_date", true)
      }

  // LocalDate is resolved through the contextual serializers module.
  private val pickupDateSerializer: KSerializer<LocalDate> = ContextualSerializer(LocalDate::class, null, arrayOf())

  public override val descriptor: SerialDescriptor = FashionCreateOrderSerialDescriptor

  override fun serialize(encoder: Encoder, obj: FashionCreateOrder) {
    val output = encoder.beginStructure(FashionCreateOrderSerialDescriptor)
    output.encodeStringElement(FashionCreateOrderSerialDescriptor, 0, obj.logisticProvider)
    output.encodeIntElement(FashionCreateOrderSerialDescriptor, 1, obj.labelCount)
    output.encodeStringElement(FashionCreateOrderSerialDescriptor, 2, obj.cartHash)
    // The key is written when the format encodes defaults or the date is non-null. With default
    // Json settings, a null pickupDate is therefore omitted rather than written as null.
    if (output.shouldEncodeElementDefault(FashionCreateOrderSerialDescriptor, 3) || obj.pickupDate != null) {
      output.encodeNullableSerializableElement(FashionCreateOrderSerialDescriptor, 3, pickupDateSerializer, obj.pickupDate)
    }
    output.endStructure(FashionCreateOrderSerialDescriptor)
  }

  /**
   * Index 3 holds the nullable contextual serializer, matching the nullable encode and decode
   * calls for pickup_date.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, IntSerializer, StringSerializer, pickupDateSerializer.nullable)

  override fun deserialize(decoder: Decoder): FashionCreateOrder {
    var bitMask0 = 0
    var local0: String? = null
    var local1: Int = 0
    var local2: String? = null
    // Stays null when pickup_date is absent, which equals the constructor default.
    var local3: LocalDate? = null
    val input = decoder.beginStructure(FashionCreateOrderSerialDescriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(FashionCreateOrderSerialDescriptor)) {
        0 -> {
          local0 = input.decodeStringElement(FashionCreateOrderSerialDescriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          local1 = input.decodeIntElement(FashionCreateOrderSerialDescriptor, 1)
          bitMask0 = bitMask0 or 0b10
        }
        2 -> {
          local2 = input.decodeStringElement(FashionCreateOrderSerialDescriptor, 2)
          bitMask0 = bitMask0 or 0b100
        }
        3 -> {
          local3 = input.decodeNullableSerializableElement(FashionCreateOrderSerialDescriptor, 3, pickupDateSerializer, local3)
          bitMask0 = bitMask0 or 0b1000
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(FashionCreateOrderSerialDescriptor)
    // Only bits 0 to 2 are required. Example: input with everything but pickup_date gives 0b111
    // and passes. Input missing cart_hash gives 0b1011, and 0b1011 and 0b111 is 0b011, so the
    // check throws and names cart_hash.
    if (0b111 != (bitMask0 and 0b111)) {
      throwMissingFieldException(bitMask0, 0b111, FashionCreateOrderSerialDescriptor)
    }
    return FashionCreateOrder(local0!!, local1, local2!!, local3)
  }
}
