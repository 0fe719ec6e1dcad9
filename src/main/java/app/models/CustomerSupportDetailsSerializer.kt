/*
 * Converts CustomerSupportDetails to and from a four-element structure keyed email, number,
 * working_days and working_hours, and hands both StartsEnds values to StartsEndsSerializer. The
 * descriptor built in init fixes indexes 0 to 3, and serialize, deserialize and childSerializers
 * all follow that order. Decoding takes elements in whatever order the decoder yields them and
 * marks each in a bit mask. It builds the object only once all four bits are set.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object CustomerSupportDetailsSerializer : GeneratedSerializer<CustomerSupportDetails> {
    override val descriptor: SerialDescriptor

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(),
                       String.serializer(),
                       StartsEndsSerializer,
                       StartsEndsSerializer)
    }

    /**
     * Elements are written in index order between beginStructure and endStructure, whatever order
     * they arrived in when decoded.
     */
    override fun serialize(encoder: Encoder, value: CustomerSupportDetails) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.email)
        output.encodeStringElement(descriptor, 1, value.number)
        val startsEndsSerializer = StartsEndsSerializer
        output.encodeSerializableElement(descriptor, 2, startsEndsSerializer, value.workingDays)
        output.encodeSerializableElement(descriptor, 3, startsEndsSerializer, value.workingHours)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): CustomerSupportDetails {
        val input = decoder.beginStructure(descriptor)
        var workingDays: StartsEnds? = null
        var workingHours: StartsEnds? = null
        var email: String? = null
        var number: String? = null
        // Bit 0 is email, bit 1 number, bit 2 working_days and bit 3 working_hours; all four
        // present gives 15.
        var seen = 0
        var reading = true
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                0 -> {
                    email = input.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    number = input.decodeStringElement(descriptor, 1)
                    seen = seen or 2
                }
                2 -> {
                    // The current value is passed as the old value, so a repeated key is decoded
                    // with the earlier one available.
                    workingDays = input.decodeSerializableElement(descriptor, 2, StartsEndsSerializer, workingDays)
                    seen = seen or 4
                }
                3 -> {
                    workingHours = input.decodeSerializableElement(descriptor, 3, StartsEndsSerializer, workingHours)
                    seen = seen or 8
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // All four fields are required
        if ((seen and 15) != 15) {
            // Example: if only email and working_days are read, seen = 5, so the exception names
            // number and working_hours.
            throw MissingFieldException(missingFields(seen, 15), descriptor.serialName)
        }
        // The assertions hold because each bit is set only right after its variable is assigned.
        return CustomerSupportDetails(email!!, number!!, workingDays!!, workingHours!!)
    }

    /**
     * Keeps the indexes that goldenMask requires and whose bit is clear in seen: 15 and not 5 is
     * 10, binary 1010, which gives indexes 1 and 3, mapped to their element names.
     */
    private fun missingFields(seen: Int, goldenMask: Int): List<String> =
            (0 until descriptor.elementsCount)
                    .filter { (goldenMask and seen.inv() and (1 shl it)) != 0 }
                    .map { descriptor.getElementName(it) }

    init {
        // These names are the wire keys, so the snake_case keys differ from the property names;
        // isOptional = false makes every key mandatory.
        val serialClassDesc = buildClassSerialDescriptor("de.melrefen.mxapi.models.CustomerSupportDetails") {
            element("email", String.serializer().descriptor, isOptional = false)
            element("number", String.serializer().descriptor, isOptional = false)
            element("working_days", StartsEndsSerializer.descriptor, isOptional = false)
            element("working_hours", StartsEndsSerializer.descriptor, isOptional = false)
        }
        descriptor = serialClassDesc
    }
}
