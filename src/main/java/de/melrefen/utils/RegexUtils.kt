package de.melrefen.utils

import java.util.regex.Pattern

object RegexUtils {

    /**
     * checks only for expected pattern and case insensetive
     */
    fun isMatchPattern(string: String, Pattern: String) =
        java.util.regex.Pattern.compile(Pattern, java.util.regex.Pattern.CASE_INSENSITIVE).matcher(string).matches()

    /**
     * checks only for expected pattern and case sensitive
     */
    fun isMatchPatternCaseSensitive(string: String, pattern: String) = Pattern.compile(pattern).matcher(string).matches()
}
