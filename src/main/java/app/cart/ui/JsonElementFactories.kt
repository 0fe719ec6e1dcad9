/*
 * Builds and reads kotlinx JsonPrimitive values.
 */
package app.cart.ui

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive

fun jsonNumber(number: Number) = JsonPrimitive(number)

/**
 * A null string becomes JsonNull rather than a string primitive.
 */
fun jsonString(string: String?): JsonPrimitive = string?.let(::JsonPrimitive) ?: JsonNull

/**
 * Matching ignores case, so "TRUE" gives true, while any other content, such as "1", gives null.
 */
fun JsonPrimitive.parseJsonBoolean(): Boolean? {
    val content = this.content
    return when {
        content.equals("true", ignoreCase = true) -> true
        content.equals("false", ignoreCase = true) -> false
        else -> null
    }
}
