/*
 * A shared action that does nothing, used when no callback is given.
 */
package app.feedback

object EmptyAction : () -> Unit {
    override fun invoke() {}
}
