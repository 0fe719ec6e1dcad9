/*
 * Turns a version text into a SemanticVersion, or null when the text is blank or does not match.
 */
package app.auth.password

import app.util.SemanticVersion
import java.util.regex.Pattern

    fun parseVersion(version: String?): SemanticVersion? {
        if (version.isNullOrBlank()) return null
        // All three numbers are required, with an optional "-" suffix: "1.2.3-beta" gives 1, 2, 3
        // and "beta", and "1.2" gives null.
        val pattern = Pattern.compile("""(\d+)(?:\.(\d+))(?:\.(\d+))(?:-(.+))?""")
        val matcher = pattern.matcher(version!!)
        return if (matcher.matches()) {
            // toInt throws when the digits go beyond the Int range.
            val major = matcher.group(1)?.toInt() ?: return null
            val minor = matcher.group(2)?.toInt() ?: return null
            val patch = matcher.group(3)?.toInt() ?: return null
            val description = matcher.group(4) ?: ""
            SemanticVersion(description, major, minor, patch)
        } else null
    }
