/*
 * Adapts Android key events for handler lambdas: the view wraps each event and passes it to its
 * preview or main handler, returning false when that handler is unset, and two extensions
 * translate an event's code and action.
 */
package scan.history.ui

import K5.c6_2
import X0.q_2

import android.view.KeyEvent

// Node that forwards key events to the optional handlers
class KeyEventInterceptView : q_2(), KeyEventHandler {
    var previewKeyHandler: ((KeyEventWrapper) -> Boolean)? = null
    var keyHandler: ((KeyEventWrapper) -> Boolean)? = null

    override fun previewKeyEvent(keyEvent: KeyEvent): Boolean {
        return previewKeyHandler?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }

    override fun onKeyEvent(keyEvent: KeyEvent): Boolean {
        return keyHandler?.invoke(KeyEventWrapper(keyEvent)) ?: false
    }
}

fun KeyEvent.toComposeKey(): Long {
    return c6_2.a(keyCode)
}

fun KeyEvent.mapKeyAction(): KeyEventType {
    // Any action other than down or up maps to Unknown.
    return when (this.action) {
        KeyEvent.ACTION_DOWN -> KeyEventType.KeyDown
        KeyEvent.ACTION_UP -> KeyEventType.KeyUp
        else -> KeyEventType.Unknown
    }
}
