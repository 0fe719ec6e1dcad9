/*
 * Shared singleton callback whose invoke does nothing and returns Unit.
 */
package orderdetails.ui

object NoOpAction : Function0<Unit> {
    override fun invoke() {}
}
