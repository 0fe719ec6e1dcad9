/*
 * Returns resolveItem's result for whether a string is non-blank, paired with the blank-input
 * error.
 */
package orderdetails.ui

import app.checkout.shipping.resolveItem
import app.ui3.InputErrors

fun interface NotBlankCheck {
    operator fun invoke(value: String): Any?

    companion object {
        val notBlankCheck = NotBlankCheck { value ->
            resolveItem(!value.isBlank(), InputErrors.blank)
        }
    }
}
