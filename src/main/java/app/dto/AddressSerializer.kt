/*
 * Converts Address to and from any kotlinx.serialization format by hand, using the library's
 * generated-serializer protocol. The descriptor lists seven optional elements, and their indices 0
 * to 6 tie together the childSerializers array in Address, the when branches in deserialize, the
 * bits of seenFields and the write order in serialize. Decoding reads elements in whatever order
 * the input has and passes the values with the bitmask to Address's secondary constructor.
 * Encoding writes only non-null fields unless the encoder asks for defaults. The file suppression
 * and OptIn let it use the library's internal descriptor and serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dto

import app.cart.ui.SerializerUtils
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddressSerializer : GeneratedSerializer<Address> {
    /**
     * Seven must equal the number of addElement calls below. The serial name is the fixed text
     * that formats see for this structure, and it is not derived from the Kotlin class name.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "de.melrefen.model.RegistrationFormError.Address",
        this,
        7,
    ).apply {
        // The true flag marks each element optional, so a missing key is allowed by the
        // descriptor; deserialize likewise requires no field.
        addElement("first_name", true)
        addElement("last_name", true)
        addElement("street", true)
        addElement("house_number", true)
        addElement("postal_code", true)
        addElement("city", true)
        addElement("country", true)
    }

    /**
     * The descriptor was built with this object and takes element descriptors from this array, so
     * position n must describe element n. Each entry is Address.childSerializers[n] passed through
     * SerializerUtils.asNullableSerializer and typed as the nullable list the properties hold.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val childSerializers = Address.childSerializers
        return arrayOf<KSerializer<*>>(
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[0]),
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[1]),
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[2]),
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[3]),
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[4]),
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[5]),
            SerializerUtils.asNullableSerializer<List<String?>>(childSerializers[6])
        )
    }

    /**
     * Example: input with street ["a"] then city null yields index 2, which sets street and bit
     * 0b100, then index 5, which sets city to null and bit 0b10_0000. seenFields ends at
     * 0b10_0100, and the result keeps street ["a"] and a null city while the rest stay null.
     */
    override fun deserialize(decoder: Decoder): Address {
        val dec = decoder.beginStructure(descriptor)
        val childSerializers = Address.childSerializers

        var firstName: List<String?>? = null
        var lastName: List<String?>? = null
        var street: List<String?>? = null
        var houseNumber: List<String?>? = null
        var postalCode: List<String?>? = null
        var city: List<String?>? = null
        var country: List<String?>? = null
        var flag = true
        var seenFields = 0
        while (flag) {
            // Indices arrive in input order, not declaration order. A repeated key passes the
            // current value back as previousValue, and the decoder decides what replaces it. Any
            // index outside 0 to 6 throws UnknownFieldException.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    flag = false
                }

                0 -> {
                    // The nullable decode call lets an explicit null in the input become a null
                    // property. The bit below is set even then, so an explicit null still counts
                    // as seen.
                    firstName =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            0,
                            childSerializers[0],
                            firstName
                        )
                    seenFields = seenFields or 0b1
                }

                1 -> {
                    lastName =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            1,
                            childSerializers[1],
                            lastName
                        )
                    seenFields = seenFields or 0b10
                }

                2 -> {
                    street =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            2,
                            childSerializers[2],
                            street
                        )
                    seenFields = seenFields or 0b100
                }

                3 -> {
                    houseNumber =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            3,
                            childSerializers[3],
                            houseNumber
                        )
                    seenFields = seenFields or 0b1000
                }

                4 -> {
                    postalCode =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            4,
                            childSerializers[4],
                            postalCode
                        )
                    seenFields = seenFields or 0b1_0000
                }

                5 -> {
                    city =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            5,
                            childSerializers[5],
                            city
                        )
                    seenFields = seenFields or 0b10_0000
                }

                6 -> {
                    country =
                        dec.decodeNullableSerializableElement<List<String?>>(
                            descriptor,
                            6,
                            childSerializers[6],
                            country
                        )
                    seenFields = seenFields or 0b100_0000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must run after DECODE_DONE and before the object is built, closing the
        // structure opened by beginStructure.
        dec.endStructure(descriptor)
        return Address(
            seenFields,
            firstName,
            lastName,
            street,
            houseNumber,
            postalCode,
            city,
            country,
        )
    }

    /**
     * Writes elements in fixed index order 0 to 6, whatever order they were decoded in. A field is
     * written when it is non-null or when shouldEncodeElementDefault is true for it, so with
     * defaults off Address(city = listOf("x")) produces only the city element.
     */
    override fun serialize(encoder: Encoder, value: Address) {
        val enc = encoder.beginStructure(descriptor)
        val childSerializers = Address.childSerializers
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.firstName != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, childSerializers[0], value.firstName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.lastName != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, childSerializers[1], value.lastName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.street != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, childSerializers[2], value.street)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.houseNumber != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, childSerializers[3], value.houseNumber)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.postalCode != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, childSerializers[4], value.postalCode)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.city != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, childSerializers[5], value.city)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.country != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, childSerializers[6], value.country)
        }
        enc.endStructure(descriptor)
    }
}
