/*
 * Holds a newsletter sign-up with a required email and optional first and last names that default
 * to null. A second constructor validates a bit mask of the decoded fields.
 */
@file:OptIn(InternalSerializationApi::class)

package app.models

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(NewsletterAnonymousSubscribeSerializer::class)
data class NewsletterAnonymousSubscribe(
    val email: String,
    @SerialName("first_name") val firstName: String? = null,
    @SerialName("last_name") val lastName: String? = null,
) {
    // Used by the serializer; seen holds one bit per decoded field, names left out stay null
    constructor(email: String?, seen: Int, firstName: String?, lastName: String?) : this(
        kotlin.run {
            // Only bit 1, the email, is required. For example, seen 4 (last name only) throws,
            // while seen 5 keeps the last name and sets the first name to null.
            if (1 != (seen and 1)) throwMissingFieldException(seen, 1, NewsletterAnonymousSubscribeSerializer.descriptor)
            email!!
        },
        if ((seen and 2) == 0) null else firstName,
        if ((seen and 4) == 0) null else lastName,
    )
}
