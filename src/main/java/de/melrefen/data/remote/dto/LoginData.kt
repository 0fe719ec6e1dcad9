package de.melrefen.data.remote.dto

/**
 * The stored login: only the email is kept, never the password.
 */
data class LoginData(val email: String?)
