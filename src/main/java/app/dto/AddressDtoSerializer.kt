/*
 * Converts AddressDto to and from any kotlinx.serialization format by hand, one field at a time.
 * The descriptor fixes ten element indices, 0 to 9, and their key names. serialize, deserialize
 * and childSerializers all depend on that same index order, so adding, removing or reordering a
 * property means changing all four together. serialize skips fields that equal their defaults
 * unless the format asks for defaults, and deserialize starts from the same defaults, so skipped
 * fields come back unchanged.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object AddressDtoSerializer : GeneratedSerializer<AddressDto> {
    /**
     * The element count of 10 must equal the number of addElement calls below, and element n's key
     * is the name written for index n and mapped back to n when reading.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "de.melrefen.model.AddressDto",
            this,
            10
        ).apply {
            // Every element is flagged optional, in line with deserialize, where a missing key
            // just leaves the field at its starting default instead of failing.
            addElement("additional_info", true)
            addElement("city", true)
            addElement("company", true)
            addElement("country", true)
            addElement("first_name", true)
            addElement("house_number", true)
            addElement("id", true)
            addElement("last_name", true)
            addElement("postal_code", true)
            addElement("street", true)
        }

    /**
     * A field is written only when the format wants defaults or the value differs from its
     * default; for example, AddressDto(city = "Berlin") under a format that omits defaults emits
     * just the city key.
     */
    override fun serialize(encoder: Encoder, value: AddressDto) {
        // beginStructure must come first and endStructure last, because formats use the pair to
        // open and close the object, so every element write has to sit between them.
        val output: CompositeEncoder = encoder.beginStructure(descriptor)

        // Nullable fields go through the nullable element encoder, so when defaults are encoded,
        // additional_info is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) ||
            value.additionalInfo != null
        ) output.encodeNullableSerializableElement(
            descriptor, 0, String.serializer(), value.additionalInfo
        )
        if (output.shouldEncodeElementDefault(descriptor, 1) ||
            value.city != ""
        ) output.encodeStringElement(descriptor, 1, value.city)
        if (output.shouldEncodeElementDefault(descriptor, 2) ||
            value.company != null
        ) output.encodeNullableSerializableElement(
            descriptor, 2, String.serializer(), value.company
        )
        if (output.shouldEncodeElementDefault(descriptor, 3) ||
            value.country != ""
        ) output.encodeStringElement(descriptor, 3, value.country)
        if (output.shouldEncodeElementDefault(descriptor, 4) ||
            value.firstName != ""
        ) output.encodeStringElement(descriptor, 4, value.firstName)
        if (output.shouldEncodeElementDefault(descriptor, 5) ||
            value.houseNumber != ""
        ) output.encodeStringElement(descriptor, 5, value.houseNumber)
        // The int default is 0, so when defaults are omitted, a real id of 0 and an absent id read
        // back the same.
        if (output.shouldEncodeElementDefault(descriptor, 6) ||
            value.id != 0
        ) output.encodeIntElement(descriptor, 6, value.id)
        if (output.shouldEncodeElementDefault(descriptor, 7) ||
            value.lastName != ""
        ) output.encodeStringElement(descriptor, 7, value.lastName)
        if (output.shouldEncodeElementDefault(descriptor, 8) ||
            value.postalCode != ""
        ) output.encodeStringElement(descriptor, 8, value.postalCode)
        if (output.shouldEncodeElementDefault(descriptor, 9) ||
            value.street != ""
        ) output.encodeStringElement(descriptor, 9, value.street)

        output.endStructure(descriptor)
    }

    /**
     * Serializers listed by descriptor index, with the two nullable ones at indices 0 and 2 for
     * additional_info and company; the descriptor takes its element types from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer(),
            String.serializer().nullable,
            String.serializer(),
            String.serializer(),
            String.serializer(),
            Int.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )

    /**
     * Reads elements in whatever order the decoder reports them. Each value goes into a local that
     * starts at the same default as AddressDto, and the object is built once the input is
     * exhausted.
     */
    override fun deserialize(decoder: Decoder): AddressDto {
        val input: CompositeDecoder = decoder.beginStructure(descriptor)

        // These starting values must stay equal to the defaults in AddressDto and to the
        // comparisons in serialize, or an omitted field would read back as a different value.
        var proxyAdditionalInfo: String? = null
        var proxyCity = ""
        var proxyCompany: String? = null
        var proxyCountry = ""
        var proxyFirstName = ""
        var proxyHouseNumber = ""
        var proxyId = 0
        var proxyLastName = ""
        var proxyPostalCode = ""
        var proxyStreet = ""

        var sc = true
        while (sc) {
            // decodeElementIndex returns -1 when no elements remain, which ends the loop, and an
            // index outside 0 to 9 throws UnknownFieldException; a string or int key given twice
            // is decoded twice and the last value is kept.
            when (val i = input.decodeElementIndex(descriptor)) {
                -1 -> sc = false
                0 -> {
                    // The current value is passed in as the previous one, which the decoder may
                    // use when the same key occurs more than once.
                    proxyAdditionalInfo = input.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(),
                        proxyAdditionalInfo
                    )
                }

                1 -> {
                    proxyCity = input.decodeStringElement(descriptor, 1)
                }

                2 -> {
                    proxyCompany = input.decodeNullableSerializableElement(
                        descriptor, 2, String.serializer(),
                        proxyCompany
                    )
                }

                3 -> {
                    proxyCountry = input.decodeStringElement(descriptor, 3)
                }

                4 -> {
                    proxyFirstName = input.decodeStringElement(descriptor, 4)
                }

                5 -> {
                    proxyHouseNumber = input.decodeStringElement(descriptor, 5)
                }

                6 -> {
                    proxyId = input.decodeIntElement(descriptor, 6)
                }

                7 -> {
                    proxyLastName = input.decodeStringElement(descriptor, 7)
                }

                8 -> {
                    proxyPostalCode = input.decodeStringElement(descriptor, 8)
                }

                9 -> {
                    proxyStreet = input.decodeStringElement(descriptor, 9)
                }

                else -> throw UnknownFieldException(i)
            }
        }

        // endStructure is required after the loop so the format can consume the end of the object
        // before the result is returned.
        input.endStructure(descriptor)

        // Arguments are positional and follow the constructor order, which here matches descriptor
        // order, so a new property must be slotted in at the same position.
        return AddressDto(
            proxyAdditionalInfo,
            proxyCity,
            proxyCompany,
            proxyCountry,
            proxyFirstName,
            proxyHouseNumber,
            proxyId,
            proxyLastName,
            proxyPostalCode,
            proxyStreet
        )
    }
}
