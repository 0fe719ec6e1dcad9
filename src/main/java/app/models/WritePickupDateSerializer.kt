/*
 * Converts WritePickupDate, with its single required element pickup_date, to and from a structured
 * format. Writing, reading and describing the element all use the contextual LocalDate serializer
 * held at index 0 of WritePickupDate.childSerializers. Unlike the other serializers here,
 * deserialize does not check the mask itself; it passes seen and the decoded date to the class's
 * mask-taking constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object WritePickupDateSerializer : GeneratedSerializer<WritePickupDate> {
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.WritePickupDate", this, 1).apply {
                addElement("pickup_date", false)
            }

        override fun serialize(encoder: Encoder, value: WritePickupDate) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            output.encodeSerializableElement(desc, 0, WritePickupDate.childSerializers[0] as KSerializer<LocalDate>, value.pickupDate)
            output.endStructure(desc)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            WritePickupDate.childSerializers[0]
        )

        override fun deserialize(decoder: Decoder): WritePickupDate {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var index: Int
            var read0 = true
            var seen = 0
            var pickupDate: LocalDate? = null
            // The loop stops at -1, and any index other than 0 throws UnknownFieldException.
            while (read0) {
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> read0 = false
                    0 -> {
                        pickupDate = `input`.decodeSerializableElement(desc, 0, WritePickupDate.childSerializers[0] as KSerializer<LocalDate>, pickupDate)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(desc)
            // Example: an empty input leaves seen at 0 and pickupDate null, so the constructor
            // throws a missing-field error for pickup_date instead of a NullPointerException.
            return WritePickupDate(seen, pickupDate)
        }
    }
