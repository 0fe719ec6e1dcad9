/*
 * Single-element versions of coroutine context lookup, removal and combination, where an element
 * matches only its own key.
 */
package app.checkout.shipping

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineContext.Element.get(key: CoroutineContext.Key<*>): CoroutineContext.Element? {
    return if (this.key == key) this else null
}

fun CoroutineContext.Element.minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
     return if (this.key == key) EmptyCoroutineContext else this
}

infix operator fun CoroutineContext.Element.plus(context: CoroutineContext): CoroutineContext {
    // Adding an empty context returns the element itself and skips the fold.
    if (context === EmptyCoroutineContext) return this
    // The other context's elements are added one at a time, so an element with a shared key
    // replaces this one.
    return context.fold<CoroutineContext>(this) { acc, element -> acc + element }
}
