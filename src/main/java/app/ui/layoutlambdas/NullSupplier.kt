/*
 * Shared zero-argument function object; every call returns null.
 */
package app.ui.layoutlambdas

object NullSupplier : () -> Any? {
    override fun invoke(): Any? = null
}
