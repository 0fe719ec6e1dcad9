/*
 * Converts FashionPickup to and from a six-element structure of a nullable status, a pickup date,
 * two time strings and two booleans. The status goes through PickupStatusSerializer and the date
 * through FashionPickup.typeSerializers[1]. The descriptor's wire names use snake case, such as
 * pickup_date and is_cancelable, and the constructor call and property reads here map them to the
 * Kotlin names. Deserialize reads elements in the order the format supplies, marks each in a bit
 * mask, and builds the pickup only when all six were seen. Serialize writes them in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import app.cart.ui.SerializerUtils
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@Suppress("UNCHECKED_CAST")
object FashionPickupSerializer : GeneratedSerializer<FashionPickup> {
    /**
     * The six addElement calls define indices 0 to 5, and each branch of deserialize, each encode
     * call and each slot of childSerializers is tied to these positions.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionPickup", this, 6).apply {
        addElement("status", false)
        addElement("pickup_date", false)
        addElement("from_time", false)
        addElement("until_time", false)
        addElement("is_cancelable", false)
        addElement("is_editable", false)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot order here must match the descriptor; the date slot reuses the same typeSerializers
        // entry that deserialize and serialize cast to KSerializer<LocalDate>.
        return arrayOf(SerializerUtils.asNullableSerializer(PickupStatusSerializer), FashionPickup.typeSerializers[1]!!, StringSerializer, StringSerializer, BooleanSerializer, BooleanSerializer)
    }

    override fun deserialize(decoder: Decoder): FashionPickup {
        val decoder = decoder.beginStructure(descriptor = descriptor)
        var field0: PickupStatus? = null
        var field1: LocalDate? = null
        var field2: String? = null
        var field3: String? = null
        var field4: Boolean? = null
        var field5: Boolean? = null
        // one bit per element that was read; every element is required
        var seen = 0

        var readDone = false
        while (!readDone) {
            when (val readIndex = decoder.decodeElementIndex(descriptor = descriptor)) {
                CompositeDecoder.DECODE_DONE -> readDone = true
                0 -> {
                    field0 = decoder.decodeNullableSerializableElement(descriptor, 0, PickupStatusSerializer, field0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier field1 is passed as the previous value, and on a first read it
                    // is null.
                    field1 = decoder.decodeSerializableElement(descriptor, 1, FashionPickup.typeSerializers[1] as KSerializer<LocalDate>, field1)
                    seen = seen or 2
                }
                2 -> {
                    field2 = decoder.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                3 -> {
                    field3 = decoder.decodeStringElement(descriptor, 3)
                    seen = seen or 8
                }
                4 -> {
                    field4 = decoder.decodeBooleanElement(descriptor, 4)
                    seen = seen or 16
                }
                5 -> {
                    field5 = decoder.decodeBooleanElement(descriptor, 5)
                    seen = seen or 32
                }
                else -> throw UnknownFieldException(readIndex)
            }
        }

        decoder.endStructure(descriptor = descriptor)
        // 63 is 1+2+4+8+16+32. For example, input that lacks is_editable gives seen 31, so the
        // call throws before the !! conversions run.
        if (seen != 63) throwMissingFieldException(seen, 63, descriptor)
        // Status stays nullable and is passed without !!, while the other five are non-null once
        // the mask check has passed.
        return FashionPickup(field0, field1!!, field2!!, field3!!, field4!!, field5!!)
    }

    override fun serialize(encoder: Encoder, value: FashionPickup) {
        val encoder = encoder.beginStructure(descriptor = descriptor)
        encoder.encodeNullableSerializableElement(descriptor, 0, PickupStatusSerializer, value.status)
        encoder.encodeSerializableElement(descriptor, 1, FashionPickup.typeSerializers[1] as KSerializer<LocalDate>, value.pickupDate)
        encoder.encodeStringElement(descriptor, 2, value.fromTime)
        encoder.encodeStringElement(descriptor, 3, value.untilTime)
        encoder.encodeBooleanElement(descriptor, 4, value.isCancelable)
        encoder.encodeBooleanElement(descriptor, 5, value.isEditable)
        encoder.endStructure(descriptor = descriptor)
    }
}
