/*
 * Backticks let the keyword null name the single constant, which has ordinal 0.
 */
package app.models

/**
 * The one-constant enum of NullEnumSerializer, whose only wire name is "null".
 */
enum class NullEnumSerializer2 {
    `null`,
}
