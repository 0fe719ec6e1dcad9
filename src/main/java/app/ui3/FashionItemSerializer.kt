/*
 * By default, an error shows whenever one is set, and no status counts as finished unless an
 * implementer overrides isFinished.
 */
package app.ui3

/**
 * A request's status as the screens read it: the connection error it ended with, if any.
 * [ResultStatus] and [ErrorStatus] implement it and say when the error shows and when the request
 * is finished.
 */
interface FashionItemSerializer<out T> {
    val error: app.ui3.Error?
    val shouldShowError: Boolean get() = error != null
    val isFinished: Boolean get() = false
}
