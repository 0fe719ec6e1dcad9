package de.melrefen.utils

/** To remove all the white spaces (“\r\n”, ” “, “\t”) from a string, replace the whitespace characters with an empty string in String.*/
inline fun String.removeWhitespaces() = this.replace("\\s".toRegex(), "")
