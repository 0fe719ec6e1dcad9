/*
 * Guesses whether a buffer holds text by decoding at most 16 code points from its first 64 bytes.
 * It rejects control characters other than whitespace, and a cut-off multi-byte sequence.
 */
package app.checkout.shipping

import java.io.EOFException
import app.checkout.shipping.Buffer

fun Buffer.isProbablyUtf8(): Boolean {
    try {
        val prefix = Buffer()
        // Copying into a separate buffer leaves this buffer's contents and read position
        // untouched; a 200-byte buffer yields a 64-byte prefix, and a 10-byte one yields all 10.
        this.copyTo(prefix, 0L,
            if (this.size <= 64L) { this.size } else 64L)
        for (i in 0 until 16) {
            if (prefix.exhausted()) break
            val codePoint = prefix.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                return false
            }
        }
        return true
    } catch (_: EOFException) {
        return false // Truncated UTF-8 sequence.
    }
}
