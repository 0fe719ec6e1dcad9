package de.melrefen.ui.base.listeners

/**
 * Error view interface used for communication between Presenter and View and also for base presenter
 *
 * All View interfaces who intend to show error message have
 * to implement this interface
 *
 */
interface ErrorView {

    /**
     * Receives a ready message string, not an error object.
     */
    fun showError(errorMessage: String)
}
