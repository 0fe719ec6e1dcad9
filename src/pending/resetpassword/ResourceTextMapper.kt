/*
 * Validates a password and pairs the outcome with the password validation error text. The two
 * shared instances differ only in their mapping value, and both branches apply the same check and
 * message.
 */
package resetpassword

import common.ValidationResult
import common.validationResult
import de.melrefen.inbound.R
import util.isValidPassword

internal class ResourceTextMapper private constructor(private val mapping: Int) : (String) -> ValidationResult {
    override fun invoke(password: String): ValidationResult {
        return when (mapping) {
            0 -> validationResult(R.string.password_validation_error, password.isValidPassword())

            else -> validationResult(R.string.password_validation_error, password.isValidPassword())
        }
    }

    companion object {
        val ERROR_TEXT = ResourceTextMapper(0)
        val ERROR_TEXT_WITH_DETAIL = ResourceTextMapper(1)
    }
}
