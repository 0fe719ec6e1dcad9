/*
 * Helpers that work on the slice of an array given by an offset and a length: comparing it with a
 * list, rendering it as text, and setting a range to null.
 */
package app.checkout.shipping

internal fun <T> Array<T>.regionMatchesList(offset: Int, length: Int, list: List<T?>): Boolean {
    // The sizes must match first, so a zero length matches only an empty list; after that,
    // elements are compared pairwise with equals.
    if (length != list.size) return false
    for (i in 0 until length) {
        if (this[offset + i] != list[i]) return false
    }
    return true
}

internal fun <T> Array<T>.arrayToString(offset: Int, length: Int, base: MutableCollection<*>): String {
    val sb = StringBuilder(2 + length * 3)
    sb.append("[")
    for (i in 0 until length) {
        if (i > 0) sb.append(", ")
        val element = this[offset + i]
        // An element that is the very collection passed as base prints a placeholder instead, so a
        // collection that contains itself cannot recurse forever.
        if (element === base) sb.append("(this Collection)") else sb.append(element)
    }
    sb.append("]")
    return sb.toString()
}

@Suppress("USELESS_CAST", "UNCHECKED_CAST")
internal fun <T> Array<T>.clearRange(fromIndex: Int, toIndex: Int) {
    // Nulls each slot from fromIndex up to but not including toIndex.
    for (i in fromIndex until toIndex) {
        this[i] = null as T
    }
}
