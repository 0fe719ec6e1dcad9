package app.fashion

/**
 * The session state while a login or registration request runs; it gives way to LoggedIn or
 * ErrorResult when the request ends.
 */
object LoggedOutState : Action()
