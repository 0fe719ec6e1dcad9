/*
 * A single callback that signals that more content should be loaded.
 */
package de.melrefen.ui.base.listeners

interface OnLoadMoreListener {
    fun onLoadMore()
}
