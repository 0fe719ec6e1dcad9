package app.auth

/** A user's name and email address */
data class User(val firstName: String, val lastName: String, val email: String)
