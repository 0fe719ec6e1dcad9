/*
 * Reads the whole reader into a string in 8 KB chunks and leaves the reader open.
 */
package app.checkout.shipping

import java.io.BufferedReader
import java.io.IOException
import java.io.StringWriter

@Throws(IOException::class)
internal fun BufferedReader.readAll(): String {
    val sb = StringWriter()
    val buf = CharArray(8 * 1024)
    var n = 0
    // read returns -1 only at end of stream, so a zero-length read keeps the loop going.
    while (this.read(buf).also { n = it } >= 0) {
        sb.write(buf, 0, n)
    }
    return sb.toString()
}
