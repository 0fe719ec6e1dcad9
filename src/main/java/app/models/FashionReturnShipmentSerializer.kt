/*
 * Converts FashionReturnShipment to and from a structure of tracking_code, provider and
 * tracking_url, all three required. The strings are written directly. provider passes through a
 * contextual serializer, so a serializers module can replace how ShippingProvider is encoded, with
 * ProviderEnumSerializer used otherwise. deserialize collects elements in any order, tracks them
 * in a three-bit mask and rejects input that lacks any of them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.ContextualSerializer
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

object FashionReturnShipmentSerializer : GeneratedSerializer<FashionReturnShipment> {
  private val FashionReturnShipmentSerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionReturnShipment", this, 3).apply {
        addElement("tracking_code", false)
        addElement("provider", false)
        addElement("tracking_url", false)
      }

  // Contextual lookup first, falling back to the enum serializer.
  private val providerSerializer: KSerializer<ShippingProvider> =
      ContextualSerializer(ShippingProvider::class, ProviderEnumSerializer, arrayOf())

  public override val descriptor: SerialDescriptor = FashionReturnShipmentSerialDescriptor

  override fun serialize(encoder: Encoder, obj: FashionReturnShipment) {
    val output = encoder.beginStructure(FashionReturnShipmentSerialDescriptor)
    output.encodeStringElement(FashionReturnShipmentSerialDescriptor, 0, obj.trackingCode)
    // The same providerSerializer instance is used here, in deserialize and in childSerializers.
    // An override registered in the module in use therefore applies to encoding and decoding
    // alike.
    output.encodeSerializableElement(FashionReturnShipmentSerialDescriptor, 1, providerSerializer, obj.provider)
    output.encodeStringElement(FashionReturnShipmentSerialDescriptor, 2, obj.trackingUrl)
    output.endStructure(FashionReturnShipmentSerialDescriptor)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, providerSerializer, StringSerializer)

  override fun deserialize(decoder: Decoder): FashionReturnShipment {
    var bitMask0 = 0
    var local0: String? = null
    var local1: ShippingProvider? = null
    var local2: String? = null
    val input = decoder.beginStructure(FashionReturnShipmentSerialDescriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(FashionReturnShipmentSerialDescriptor)) {
        0 -> {
          local0 = input.decodeStringElement(FashionReturnShipmentSerialDescriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          // local1 is passed as the previous value for a repeated provider key.
          local1 = input.decodeSerializableElement(FashionReturnShipmentSerialDescriptor, 1, providerSerializer, local1)
          bitMask0 = bitMask0 or 0b10
        }
        2 -> {
          local2 = input.decodeStringElement(FashionReturnShipmentSerialDescriptor, 2)
          bitMask0 = bitMask0 or 0b100
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(FashionReturnShipmentSerialDescriptor)
    // Example: input lacking tracking_url leaves bitMask0 at 0b011, which differs from 0b111, so
    // the exception lists tracking_url.
    if (0b111 != (bitMask0 and 0b111)) {
      throwMissingFieldException(bitMask0, 0b111, FashionReturnShipmentSerialDescriptor)
    }
    // Each assertion holds because all three bits were set.
    return FashionReturnShipment(local0!!, local1!!, local2!!)
  }
}
