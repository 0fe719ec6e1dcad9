/*
 * Encodes ShippingProvider as an enum by ordinal and decodes it by indexing values() with the
 * position the format returns. The descriptor lists one serial name, dhl, at index 0, so ordinal 0
 * maps to dhl. FashionReturnShipmentSerializer uses this object as the fallback for its contextual
 * provider serializer.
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

object ProviderEnumSerializer : GeneratedSerializer<ShippingProvider> {
  private val ProviderEnumSerialDescriptor =
      EnumDescriptor("de.melrefen.mxapi.models.ProviderEnum", 1).apply {
        // Names are matched to constants by position, so this order must follow ShippingProvider's
        // declaration order.
        addElement("dhl", false)
      }

  public override val descriptor: SerialDescriptor = ProviderEnumSerialDescriptor

  override fun serialize(encoder: Encoder, obj: ShippingProvider) {
    encoder.encodeEnum(ProviderEnumSerialDescriptor, obj.ordinal)
  }

  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

  override fun deserialize(decoder: Decoder): ShippingProvider = ShippingProvider.values()[decoder.decodeEnum(ProviderEnumSerialDescriptor)]
}
