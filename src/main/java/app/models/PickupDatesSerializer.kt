/*
 * Converts PickupDates to and from a structure with one required element, dates, which is a list
 * handled by PickupDates.typeSerializers[0], that is ListSerializer(PickupDate.serializer()).
 * Deserialize loops until the format signals the end, accepts only index 0, and builds the object
 * once that element was seen. Serialize writes the list and closes the structure.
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
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
object PickupDatesSerializer : GeneratedSerializer<PickupDates> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.PickupDates", this, 1).apply {
        addElement("dates", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // The typeSerializers array is declared with non-null slots, so this entry is used without
        // !!.
        return arrayOf(PickupDates.typeSerializers[0])
    }

    override fun deserialize(decoder: Decoder): PickupDates {
        val decoder = decoder.beginStructure(descriptor = descriptor)
        var field0: List<PickupDate>? = null
        // one bit per element that was read; every element is required
        var seen = 0

        var readDone = false
        while (!readDone) {
            when (val readIndex = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> readDone = true
                0 -> {
                    // An empty list is a valid value and still sets the bit.
                    field0 = decoder.decodeSerializableElement(descriptor, 0, PickupDates.typeSerializers[0] as KSerializer<List<PickupDate>>, field0)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }

        decoder.endStructure(descriptor = descriptor)
        // With a single element the mask is either 0 or 1, so input with no dates key leaves 0 and
        // throws instead of producing an empty list.
        if (seen != 1) throwMissingFieldException(seen, 1, descriptor)
        return PickupDates(field0!!)
    }

    override fun serialize(encoder: Encoder, value: PickupDates) {
        val encoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeSerializableElement(descriptor, 0, PickupDates.typeSerializers[0] as KSerializer<List<PickupDate>>, value.dates)
        encoder.endStructure(descriptor = descriptor)
    }
}
