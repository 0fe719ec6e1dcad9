/*
 * Pairs an optional message text with a no-argument callback returning Any?.
 */
package app.ui3

data class MessageHandler(val message: String?, val messageShown: () -> Any?)
