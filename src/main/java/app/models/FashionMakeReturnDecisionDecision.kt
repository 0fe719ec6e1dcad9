/*
 * Backticks allow the keyword as a constant name; `return` is ordinal 0 and trash is 1.
 */
package app.models

/**
 * Return decision of a fashion order; FashionMakeReturnDecisionDecisionEnumSerializer writes
 * `return` as user_return and trash as user_trash, by ordinal.
 */
enum class FashionMakeReturnDecisionDecision {
    `return`,
    trash,
}
