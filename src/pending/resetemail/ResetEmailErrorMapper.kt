/*
 * Maps a typed email address to the wrong-email error message, formatted with the outcome of
 * validating it against the shared email pattern.
 */
package resetemail

import app.checkout.shipping.formatMessage

import de.melrefen.inbound.R

import registration.PostcodeValidators

internal class ResetEmailErrorMapper : (String) -> Any? {
    override fun invoke(input: String): Any? {
        return R.string.error_wrong_email.formatMessage(PostcodeValidators.emailRegex.validate(input))
    }
}
