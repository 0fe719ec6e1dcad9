/*
 * Converts FashionShipment to and from a four-element structure of label_count, logistic_provider,
 * pickup and tracking. Every key is required. logistic_provider and pickup may carry null values,
 * while tracking is a non-null list whose serializer comes from index 3 of
 * FashionShipment.childSerializers. The same trackingSerializer is used for writing, reading and
 * this object's childSerializers, which keeps the three in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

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
import kotlinx.serialization.internal.throwMissingFieldException

object FashionShipmentSerializer : GeneratedSerializer<FashionShipment> {
  private val FashionShipmentSerialDescriptor =
      PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionShipment", this, 4).apply {
        addElement("label_count", false)
        addElement("logistic_provider", false)
        addElement("pickup", false)
        addElement("tracking", false)
      }

  /**
   * Only the KSerializer part of this cast is checked at initialization. The
   * List<ShipmentTracking> argument is unchecked, so a mismatched entry at index 3 would fail only
   * while a tracking value is processed.
   */
  @Suppress("UNCHECKED_CAST")
  private val trackingSerializer = FashionShipment.childSerializers[3] as KSerializer<List<ShipmentTracking>>

  public override val descriptor: SerialDescriptor = FashionShipmentSerialDescriptor

  override fun serialize(encoder: Encoder, obj: FashionShipment) {
    val output = encoder.beginStructure(FashionShipmentSerialDescriptor)
    output.encodeIntElement(FashionShipmentSerialDescriptor, 0, obj.labelCount)
    // A null provider or pickup is written as an explicit null, since all four keys are always
    // emitted.
    output.encodeNullableSerializableElement(FashionShipmentSerialDescriptor, 1, LogisticProviderSerializer, obj.logisticProvider)
    output.encodeNullableSerializableElement(FashionShipmentSerialDescriptor, 2, FashionPickupSerializer, obj.pickup)
    output.encodeSerializableElement(FashionShipmentSerialDescriptor, 3, trackingSerializer, obj.tracking)
    output.endStructure(FashionShipmentSerialDescriptor)
  }

  /**
   * Positions 1 and 2 are nullable wrappers and position 3 is not, mirroring which encode and
   * decode calls use the nullable variants.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(IntSerializer, LogisticProviderSerializer.nullable, FashionPickupSerializer.nullable, trackingSerializer)

  override fun deserialize(decoder: Decoder): FashionShipment {
    var bitMask0 = 0
    var local0: Int = 0
    var local1: LogisticProvider? = null
    var local2: FashionPickup? = null
    var local3: List<ShipmentTracking>? = null
    val input = decoder.beginStructure(FashionShipmentSerialDescriptor)
    loop@ while (true) {
      when (val index = input.decodeElementIndex(FashionShipmentSerialDescriptor)) {
        0 -> {
          local0 = input.decodeIntElement(FashionShipmentSerialDescriptor, 0)
          bitMask0 = bitMask0 or 0b1
        }
        1 -> {
          local1 = input.decodeNullableSerializableElement(FashionShipmentSerialDescriptor, 1, LogisticProviderSerializer, local1)
          bitMask0 = bitMask0 or 0b10
        }
        2 -> {
          local2 = input.decodeNullableSerializableElement(FashionShipmentSerialDescriptor, 2, FashionPickupSerializer, local2)
          bitMask0 = bitMask0 or 0b100
        }
        3 -> {
          // local3 is handed to trackingSerializer as the previous value when the tracking key
          // repeats.
          local3 = input.decodeSerializableElement(FashionShipmentSerialDescriptor, 3, trackingSerializer, local3)
          bitMask0 = bitMask0 or 0b1000
        }
        CompositeDecoder.DECODE_DONE -> break@loop
        else -> throw UnknownFieldException(index)
      }
    }
    input.endStructure(FashionShipmentSerialDescriptor)
    // 0b1111 requires all four bits, including those of the nullable elements. Input where pickup
    // is null but present passes, while input with no pickup key yields 0b1011 and fails.
    if (0b1111 != (bitMask0 and 0b1111)) {
      throwMissingFieldException(bitMask0, 0b1111, FashionShipmentSerialDescriptor)
    }
    return FashionShipment(local0, local1, local2, local3!!)
  }
}
