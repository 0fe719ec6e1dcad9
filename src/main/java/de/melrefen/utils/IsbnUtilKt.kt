@file:JvmName("IsbnUtilKt")

package de.melrefen.utils

fun isValidIsbn(text: String): Boolean {
    // Only the length is checked. 12 is accepted besides 10 and 13, and digits and checksum are
    // never checked.
    val isValidIsbn = text.isNotEmpty() && (
            text.length == Constants.ISBN_10_LENGTH ||
                    text.length == Constants.ISBN_12_LENGTH ||
                    text.length == Constants.ISBN_MAX_LENGTH
            )
    return isValidIsbn
}

fun clearIsbn(isbn: String?): String? {
    // The longer prefixes have to go before "ISBN", otherwise their digits stay behind
    return isbn?.replace("ISBN-10", "")?.replace("ISBN-13", "")
        ?.replace("ISBN", "")?.replace("-", "")
        ?.replace(":", "")?.replace(" ", "")
}
