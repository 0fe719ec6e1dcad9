package de.melrefen.ui.base.listeners

/**
 * Progress view interface used for communication between Presenter and View and also for base presenter
 * <p>
 * All View interfaces who intend to show progress bar must implements this interface
 */
interface ProgressView {

    /**
     * The message may be null when no text should be shown.
     */
    fun showProgress(message: String?)

    fun hideProgress()

}
