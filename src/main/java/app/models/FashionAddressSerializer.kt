/*
 * Converts FashionAddress to and from a structured format element by element, using the eight
 * names and indices fixed in descriptor. serialize always writes the seven address strings and
 * writes additional_info only when needed. deserialize reads elements in whatever order the
 * decoder yields them and records each one as a bit in a mask. childSerializers supplies the
 * serializer for each element in the same index order as the descriptor, so adding or moving a
 * field means changing the descriptor, both methods and that array together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object FashionAddressSerializer : GeneratedSerializer<FashionAddress> {
        /**
         * Indices 0 to 6 are required (false) and index 7 is optional (true); every encode and
         * decode call below uses these same indices.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("de.melrefen.mxapi.models.FashionAddress", this, 8).apply {
                addElement("first_name", false)
                addElement("last_name", false)
                addElement("street", false)
                addElement("house_number", false)
                addElement("postal_code", false)
                addElement("city", false)
                addElement("country", false)
                addElement("additional_info", true)
            }

        override fun serialize(encoder: Encoder, value: FashionAddress) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            output.encodeStringElement(desc, 0, value.firstName)
            output.encodeStringElement(desc, 1, value.lastName)
            output.encodeStringElement(desc, 2, value.street)
            output.encodeStringElement(desc, 3, value.houseNumber)
            output.encodeStringElement(desc, 4, value.postalCode)
            output.encodeStringElement(desc, 5, value.city)
            output.encodeStringElement(desc, 6, value.country)
            // additional_info is skipped when it is null and the encoder does not ask for
            // defaults, so a null note normally leaves no key at all; a non-null value is always
            // written.
            if (output.shouldEncodeElementDefault(desc, 7) || value.additionalInfo != null) output.encodeNullableSerializableElement(
                desc,
                7,
                StringSerializer,
                value.additionalInfo
            )

            output.endStructure(desc)
        }

        /**
         * Position i must hold the serializer for element i; only the last entry is nullable,
         * because additional_info is the one property that may be null.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer,
            StringSerializer.nullable
        )

        override fun deserialize(decoder: Decoder): FashionAddress {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var index: Int
            var read0 = true
            var seen = 0
            var firstName: String? = null
            var lastName: String? = null
            var street: String? = null
            var houseNumber: String? = null
            var postalCode: String? = null
            var city: String? = null
            var country: String? = null
            var additionalInfo: String? = null
            // The loop runs until decodeElementIndex reports -1, meaning no elements remain; an
            // element repeated in the input simply overwrites the earlier value.
            while (read0) {
                index = input.decodeElementIndex(desc)
                when (index) {
                    -1 -> read0 = false
                    0 -> {
                        firstName = `input`.decodeStringElement(desc, 0)
                        seen = seen or 1
                    }
                    1 -> {
                        lastName = `input`.decodeStringElement(desc, 1)
                        seen = seen or 2
                    }
                    2 -> {
                        street = `input`.decodeStringElement(desc, 2)
                        seen = seen or 4
                    }
                    3 -> {
                        houseNumber = `input`.decodeStringElement(desc, 3)
                        seen = seen or 8
                    }
                    4 -> {
                        postalCode = `input`.decodeStringElement(desc, 4)
                        seen = seen or 0x10
                    }
                    5 -> {
                        city = `input`.decodeStringElement(desc, 5)
                        seen = seen or 0x20
                    }
                    6 -> {
                        country = `input`.decodeStringElement(desc, 6)
                        seen = seen or 0x40
                    }
                    7 -> {
                        // The current additionalInfo is passed as the previous value, and it is
                        // null unless this element already appeared earlier in the input.
                        additionalInfo = `input`.decodeNullableSerializableElement(desc, 7, StringSerializer, additionalInfo)
                        seen = seen or 0x80
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            input.endStructure(desc)
            // The seven required bits are checked; additional_info stays null when its bit is clear.
            if ((seen and 0x7F) != 0x7F) throwMissingFieldException(seen, 0x7F, desc)
            // Example: an input with every element except postal_code gives seen 0xEF, and 0xEF
            // and 0x7F is 0x6F, not 0x7F, so the check above throws; once past it, every required
            // local holds a decoded string and these !! cannot fail.
            return FashionAddress(
                firstName!!,
                lastName!!,
                street!!,
                houseNumber!!,
                postalCode!!,
                city!!,
                country!!,
                additionalInfo
            )
        }
    }
