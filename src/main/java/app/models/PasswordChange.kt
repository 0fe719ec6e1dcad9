/*
 * Pairs an old and a new password; PasswordChangeSerializer gives its wire form.
 */
package app.models

data class PasswordChange(
    val oldPassword : String,
    val newPassword : String,
    ){
    companion object
}
