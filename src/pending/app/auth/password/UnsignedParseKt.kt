/*
 * Parses decimal strings into unsigned integers, returning null for empty input, a lone `+`, a
 * leading `-`, non-digit characters or overflow.
 */
package app.auth.password

fun String.toUIntOrNull(): UInt? {
    checkRadix(10)
    val length = length
    if (length == 0) return null
    var startIndex = 0
    val firstChar = this[0]
    // Both `+` and `-` sort below `0`, but only a `+` followed by at least one more character is
    // accepted.
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        startIndex = 1
    }
    var index = startIndex
    // A Long can hold any UInt value times 10 plus 9, so checking after each digit is enough:
    // "4294967296" passes 4294967295 at its last digit and returns null.
    var total = 0L
    while (index < length) {
        val code = this[index].code
        var digit = Character.digit(code, 10)
        if (digit < 0) return null
        total = total * 10L + digit
        if (total > UInt.MAX_VALUE.toLong()) return null
        index++
    }
    return total.toUInt()
}

fun String.toULongOrNull(): ULong? {
    checkRadix(10)
    val length = length
    if (length == 0) return null
    val maxValueDiv10 = ULong.MAX_VALUE / 10uL
    var startIndex = 0
    val firstChar = this[0]
    if (firstChar < '0') {
        if (length == 1 || firstChar != '+') return null
        startIndex = 1
    }
    var result = 0uL
    for (i in startIndex until length) {
        val code = this[i].code
        val digit = Character.digit(code, 10)
        if (digit < 0) return null
        // The first check catches overflow from multiplying by 10, and the check at `subtracted`
        // catches overflow from adding the digit.
        if (result > maxValueDiv10) return null
        result *= 10uL
        val subtracted = ULong.MAX_VALUE - digit.toULong()
        if (result > subtracted) return null
        result += digit.toULong()
    }
    return result
}
