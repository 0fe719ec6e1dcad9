/*
 * Holds seven address fields, each an optional list of nullable strings, and binds them to
 * AddressSerializer. When decoding, that serializer collects each key into a local, records which
 * keys appeared in a bitmask, and builds the object through the seenFields constructor. The
 * companion's childSerializers array gives it the list serializer for each element by index.
 */
package app.dto

import app.cart.ui.SerializerUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Every property defaults to null, so a missing key and an explicit null give the same value. Bit
 * n of seenFields stands for the nth property in declaration order; for example, 0b101 keeps
 * firstName and street and nulls the other five.
 */
@Serializable(with = AddressSerializer::class)
data class Address(
    @SerialName("first_name")
    val firstName: List<String?>? = null,
     @SerialName("last_name")
    val lastName: List<String?>? = null,
     @SerialName("street")
    val street: List<String?>? = null,
     @SerialName("house_number")
    val houseNumber: List<String?>? = null,
     @SerialName("postal_code")
    val postalCode: List<String?>? = null,
     @SerialName("city")
    val city: List<String?>? = null,
     @SerialName("country")
    val country: List<String?>? = null,
) {
    // Used by the serializer: a field whose bit is not set in seenFields stays null.
    constructor(
        seenFields: Int,
        firstName: List<String?>?,
        lastName: List<String?>?,
        street: List<String?>?,
        houseNumber: List<String?>?,
        postalCode: List<String?>?,
        city: List<String?>?,
        country: List<String?>?,
    ) : this(
        if ((seenFields and 0b1) == 0) null else firstName,
        if ((seenFields and 0b10) == 0) null else lastName,
        if ((seenFields and 0b100) == 0) null else street,
        if ((seenFields and 0b1000) == 0) null else houseNumber,
        if ((seenFields and 0b1_0000) == 0) null else postalCode,
        if ((seenFields and 0b10_0000) == 0) null else city,
        if ((seenFields and 0b100_0000) == 0) null else country,
    )

    /**
     * Entry n serves element n of AddressSerializer.descriptor, from 0 first_name through 6
     * country, so reordering properties or entries must move both together.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf(
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
        )
    }
}
