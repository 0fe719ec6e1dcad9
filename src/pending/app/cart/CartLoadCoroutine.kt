/*
 * Calls scrollToPage(1) on the given pager from a suspend context.
 */
package app.cart

import app.lazy.PagerItems

suspend fun CartLoadCoroutine(cartRepository: PagerItems) {
    val saver = PagerItems.saver
    cartRepository.scrollToPage(1)
}
