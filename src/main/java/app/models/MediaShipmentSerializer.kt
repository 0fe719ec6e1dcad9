/*
 * Converts MediaShipment to and from a four-element structure: an Int label_count, a nullable
 * logistic provider, a nullable pickup and a required tracking list. The provider and pickup go
 * through LogisticProviderSerializer and MediaPickupSerializer, and the list goes through
 * MediaShipment.typeSerializers[3], cast to KSerializer<List<ShipmentTracking>>. Deserialize
 * accepts elements in any order, records each in a bit mask, and constructs the shipment only
 * after all four were read. Serialize writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
object MediaShipmentSerializer : GeneratedSerializer<MediaShipment> {
    /**
     * Indices 0 to 3 follow the addElement order, and the when branches, encode calls and
     * childSerializers slots all use those same numbers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.MediaShipment", this, 4).apply {
        addElement("label_count", false)
        addElement("logistic_provider", false)
        addElement("pickup", false)
        addElement("tracking", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 3 uses MediaShipment.typeSerializers[3], which must be a non-null list-of-tracking
        // serializer.
        return arrayOf(IntSerializer, SerializerUtils.asNullableSerializer(LogisticProviderSerializer), SerializerUtils.asNullableSerializer(MediaPickupSerializer), MediaShipment.typeSerializers[3]!!)
    }

    override fun deserialize(decoder: Decoder): MediaShipment {
        val decoder = decoder.beginStructure(descriptor = descriptor)
        var field0: Int? = null
        var field1: LogisticProvider? = null
        var field2: MediaPickup? = null
        var field3: List<ShipmentTracking>? = null
        // one bit per element that was read; every element is required
        var seen = 0

        var readDone = false
        while (!readDone) {
            when (val readIndex = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> readDone = true
                0 -> {
                    field0 = decoder.decodeIntElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // Bit 2 is set even when the decoded provider is null, because the mask checks
                    // presence, not value.
                    field1 = decoder.decodeNullableSerializableElement(descriptor, 1, LogisticProviderSerializer, field1)
                    seen = seen or 2
                }
                2 -> {
                    field2 = decoder.decodeNullableSerializableElement(descriptor, 2, MediaPickupSerializer, field2)
                    seen = seen or 4
                }
                3 -> {
                    // field3 carries any earlier decoded list into the call as its previous value,
                    // and it is null on the first read.
                    field3 = decoder.decodeSerializableElement(descriptor, 3, MediaShipment.typeSerializers[3] as KSerializer<List<ShipmentTracking>>, field3)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }

        decoder.endStructure(descriptor = descriptor)
        // 15 is 1+2+4+8. For example, input with no tracking element stops at seen 7 and throws,
        // while an empty tracking list still sets bit 8.
        if (seen != 15) throwMissingFieldException(seen, 15, descriptor)
        // Only labelCount and tracking need !!, because provider and pickup are passed as decoded,
        // possibly null.
        return MediaShipment(field0!!, field1, field2, field3!!)
    }

    override fun serialize(encoder: Encoder, value: MediaShipment) {
        val encoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeIntElement(descriptor, 0, value.labelCount)
        encoder.encodeNullableSerializableElement(descriptor, 1, LogisticProviderSerializer, value.logisticProvider)
        encoder.encodeNullableSerializableElement(descriptor, 2, MediaPickupSerializer, value.pickup)
        encoder.encodeSerializableElement(descriptor, 3, MediaShipment.typeSerializers[3] as KSerializer<List<ShipmentTracking>>, value.tracking)
        encoder.endStructure(descriptor = descriptor)
    }
}
