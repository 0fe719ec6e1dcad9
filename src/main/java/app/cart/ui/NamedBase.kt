/*
 * Subclasses print and hash as their simple class name; anonymous subclasses have none, so
 * toString throws.
 */
package app.cart.ui

abstract class NamedBase {
    override fun toString(): String = javaClass.kotlin.simpleName!!

    override fun hashCode(): Int {
        return toString().hashCode()
    }
}
