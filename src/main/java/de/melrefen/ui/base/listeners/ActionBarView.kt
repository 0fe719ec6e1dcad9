/*
 * Declares how a view sets its toolbar title and shows or hides the logo.
 */
package de.melrefen.ui.base.listeners

interface ActionBarView {
    fun setTitle(titleKey: String)

    fun showToolbarLogo(show: Boolean)
}
