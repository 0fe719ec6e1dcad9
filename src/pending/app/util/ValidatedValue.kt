/*
 * Holds a value as a ValidationResult. where returns this when the predicate passes, otherwise a
 * ThreadMark carrying the failure message.
 */
package app.util

import app.auth.password.ValidationResult

class ValidatedValue<T>(
    override val value: T,
    private val verificationMode: Int,
    private val logger: Address?,
) : ValidationResult<T>() {
    override fun where(message: String, predicate: (T) -> Boolean): ValidationResult<T> {
        if (predicate(value)) return this
        return ThreadMark(value, message, logger, verificationMode)
    }
}
