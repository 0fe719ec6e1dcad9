/*
 * Holds one locale and its ordered key-to-text overrides, built by parseOverrides.
 */
package localization.dynamic

internal data class OverLocalization(
    val locale: String,
    val overrides: LinkedHashMap<String, String>
)
