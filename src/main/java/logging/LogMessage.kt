/*
 * Usable wherever a () -> String message lambda is expected; a null value gives the text "null".
 */
package logging

/**
 * A log line built only when it is logged: the text of [value]. [kind] says which log lambda of
 * the app it stands for (6: a Braze content-cards update event).
 */
class LogMessage(val kind: Int, private val value: Any?) : () -> String {
    override fun invoke(): String = value.toString()
}
