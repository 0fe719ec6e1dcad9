/*
 * Wraps a UserSessionManager as a public property, with a plain kind constructor parameter.
 */
package app.checkout

import app.fashion.UserSessionManager

class AuthHolder(
    val authRepository: UserSessionManager,
    kind: Int
)
