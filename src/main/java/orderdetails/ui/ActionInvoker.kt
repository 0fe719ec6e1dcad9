/*
 * Returns a new lambda that calls the given action each time it is invoked.
 */
package orderdetails.ui

fun ActionInvoker(action: () -> Unit): () -> Unit = {
    action()
}
