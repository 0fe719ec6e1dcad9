/*
 * Holds four fields, email, first name, last name and password, each an optional list of nullable
 * strings, which UserSerializer builds through the seenFields constructor.
 */
package app.dto

import app.cart.ui.SerializerUtils
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Bits map to properties in declaration order, from bit 0 email to bit 3 password; seenFields
 * 0b1001 keeps email and password and nulls the middle two.
 */
@Serializable(with = UserSerializer::class)
data class User(
    @SerialName("email")
    val email: List<String?>? = null,
     @SerialName("first_name")
    val firstName: List<String?>? = null,
     @SerialName("last_name")
    val lastName: List<String?>? = null,
     @SerialName("password")
    val password: List<String?>? = null,
) {
    // Used by the serializer: a field whose bit is not set in seenFields stays null.
    constructor(
        seenFields: Int,
        email: List<String?>?,
        firstName: List<String?>?,
        lastName: List<String?>?,
        password: List<String?>?,
    ) : this(
        if ((seenFields and 0b1) == 0) null else email,
        if ((seenFields and 0b10) == 0) null else firstName,
        if ((seenFields and 0b100) == 0) null else lastName,
        if ((seenFields and 0b1000) == 0) null else password,
    )

    /**
     * Entry n serves descriptor element n in UserSerializer, so the four entries must follow
     * property order.
     */
    companion object {
        @JvmField
        val childSerializers = arrayOf(
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
            ListSerializer(SerializerUtils.asNullableSerializer(String.serializer())),
        )
    }
}
