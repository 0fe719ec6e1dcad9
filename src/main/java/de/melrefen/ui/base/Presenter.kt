/*
 * Generic over the view type. Subclasses that override startCommunications or stopCommunications
 * must call super, or the alive flag no longer follows the screen.
 */
package de.melrefen.ui.base

import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the screens' presenters. The screen sets itself as view; startCommunications and
 * stopCommunications follow the screen's resume and pause, so callbacks that arrive while the
 * screen is paused can check isViewAlive() before they touch the view.
 */
abstract class Presenter<T> {

    /**
     * Starts false, so a view counts as not alive until the first startCommunications.
     */
    private val viewAlive = AtomicBoolean()

    var view: T? = null

    /**
     * The flag object itself is returned, so callers read it with get() and always see its current
     * value.
     */
    fun isViewAlive(): AtomicBoolean = viewAlive

    open fun initialize(extras: Bundle?) {}

    open fun startCommunications() {
        viewAlive.set(true)
    }

    open fun stopCommunications() {
        viewAlive.set(false)
    }

    open fun onPause() {}
}
