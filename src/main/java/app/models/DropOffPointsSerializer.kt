/*
 * Encodes and decodes DropOffPoints as a structure with one required element, drop_off_points. The
 * list serializer for that element comes from DropOffPoints.childSerializers, so the model and
 * this object share it. serialize writes the element between beginStructure and endStructure.
 * deserialize loops over element indices until DECODE_DONE, records each seen element in a
 * bitmask, and fails after the loop if the list never appeared.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

object DropOffPointsSerializer : GeneratedSerializer<DropOffPoints> {
    /**
     * Element index 0 here must match index 0 of DropOffPoints.childSerializers, and the false
     * flag makes the element required.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.DropOffPoints", this, 1).apply {
            addElement("drop_off_points", false)
        }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(
        encoder: Encoder,
        value: DropOffPoints,
    ) {
        val cout = encoder.beginStructure(descriptor)
        cout.encodeSerializableElement(
            descriptor,
            0,
            DropOffPoints.childSerializers[0] as KSerializer<List<DropOffPoint>>,
            value.dropOffPoints,
        )
        cout.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            DropOffPoints.childSerializers[0],
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): DropOffPoints {
        val cin = decoder.beginStructure(descriptor)
        val lservers = DropOffPoints.childSerializers
        var bits0 = 0
        var local0: List<@Serializable(with = DropOffPointSerializer::class) DropOffPoint>? = null
        var done = false
        while (!done) {
            when (val index = cin.decodeElementIndex(descriptor)) {
                0 -> {
                    // A repeated key is decoded again, with the earlier list passed as the
                    // previous value.
                    local0 =
                        cin.decodeSerializableElement(
                            descriptor,
                            0,
                            lservers[0] as KSerializer<List<DropOffPoint>>,
                            local0,
                        )
                    bits0 = bits0 or 0x00000001
                }
                CompositeDecoder.DECODE_DONE -> done = true
                else -> throw UnknownFieldException(index)
            }
        }
        cin.endStructure(descriptor)
        // Example: an input with no drop_off_points key leaves bits0 at 0, which differs from 0x1,
        // so the missing-field exception names that element.
        if (bits0 != 0x00000001) throwMissingFieldException(bits0, 0x00000001, this.descriptor)
        return DropOffPoints(
            dropOffPoints = local0!!,
        )
    }
}
