/*
 * Turns a typed email address into the wrong-email error message, formatted with the result of
 * checking it against the shared email pattern.
 */
package passwordforgotten

import app.checkout.shipping.formatMessage

import de.melrefen.inbound.R

import registration.PostcodeValidators

internal class ErrorMessageMapper : (String) -> Any? {
    override fun invoke(input: String): Any? {
        return R.string.error_wrong_email.formatMessage(PostcodeValidators.emailRegex.validate(input))
    }
}
