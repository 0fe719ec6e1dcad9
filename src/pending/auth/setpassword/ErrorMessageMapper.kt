/*
 * Builds a password error item from the minimum-criteria message and the PasswordRequirements
 * check of that password.
 */
package auth.setpassword

import de.melrefen.inbound.R
import util.createItemOrNull
import app.auth.password.PasswordRequirements

private val ErrorMessageMapper =  { password: String ->
    createItemOrNull(R.string.error_minimum_criteria_password, PasswordRequirements(password))
}
