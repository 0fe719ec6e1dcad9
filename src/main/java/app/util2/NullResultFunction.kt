package app.util2

// Singleton function that always returns null.
object NullResultFunction : () -> Any? {
    /**
     * Ignores any state and gives null on every call.
     */
    override fun invoke(): Any? = null
}
