/*
 * Reads an HTTP header block from a buffered source, line by line until an empty line, into
 * Headers. The total size of the lines is bounded by a budget kept on the instance.
 */
package app.auth.password

import okhttp3.Headers
import okio.BufferedSource

class HeadersReader(private val source: BufferedSource) {
    private var headerLimit: Long = 262144L

    /** Reads header lines until an empty line and collects them leniently. */
    fun readHeaders(): Headers {
        val result = Headers.Builder()
        while (true) {
            // readUtf8LineStrict throws if no line end comes within the remaining budget.
            val line = source.readUtf8LineStrict(headerLimit)
            // Only line text is charged, not line breaks, and the budget is not restored between
            // calls.
            headerLimit -= line.length.toLong()
            if (line.isEmpty()) {
                return result.build()
            }
            // The search starts at index 1, so a leading colon is not taken as the separator. For
            // example, ":path:x" gives the name ":path" and the value "x".
            val index = line.indexOf(':', 1)
            if (index != -1) {
                result.addLenient(line.substring(0, index), line.substring(index + 1))
                continue
            }
            if (line[0] == ':') {
                result.addLenient("", line.substring(1))
                continue
            }
            result.addLenient("", line)
        }
    }
}
