/*
 * Reports the integer position of the selected item to a listener.
 */
package de.melrefen.ui.base.listeners

interface RecyclerItemListener {

    fun onItemSelected(position: Int)
}
