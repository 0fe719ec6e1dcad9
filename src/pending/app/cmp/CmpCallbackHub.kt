/*
 * Keeps one listener for each consent-layer event, plus a consent-mode analytics receiver, in a
 * process-wide singleton and passes each trigger call on to the matching listener. Every listener
 * starts as a CmpCallbackHandler default. updateCallbacks or addAnalyticsInterface can replace
 * them at any time. Each trigger launches a coroutine on the main dispatcher, so the listener runs
 * later on the main thread instead of inside the trigger call.
 */
package app.cmp

import app.consent3.CmpCallbackHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.norrorel.sdk.common.CmpError
import net.norrorel.sdk.common.callbacks.OnButtonClickedCallback
import net.norrorel.sdk.common.callbacks.OnCloseCallback
import net.norrorel.sdk.common.callbacks.OnErrorCallback
import net.norrorel.sdk.common.callbacks.OnNotOpenedCallback
import net.norrorel.sdk.common.callbacks.OnOpenCallback
import net.norrorel.sdk.consentlayer.model.valueObjects.CmpButtonEvent
import net.norrorel.sdk.consentlayer.model.valueObjects.ConsentStatus
import net.norrorel.sdk.consentlayer.model.valueObjects.ConsentType
import net.norrorel.sdk.consentmode.CmpGoogleAnalyticsInterface

object CmpCallbackHub {

    /**
     * Every trigger shares this main-dispatcher scope, so listener calls are queued on the main
     * thread in the order they were triggered.
     */
    private val _scope =
        CoroutineScope(Dispatchers.Main)


    /**
     * The defaults keep every field non-null, so a trigger fired before updateCallbacks still
     * reaches a handler.
     */
    private var _onCloseCallback: OnCloseCallback = CmpCallbackHandler(13)
    private var _onOpenCallback: OnOpenCallback = CmpCallbackHandler(14)
    private var _onNotOpenedCallback: OnNotOpenedCallback = CmpCallbackHandler(15)
    private var _onErrorCallback: OnErrorCallback = CmpCallbackHandler(16)

    private var _onButtonClickedCallback: OnButtonClickedCallback = CmpCallbackHandler(17)
    private var _googleAnalyticsInterface: CmpGoogleAnalyticsInterface = CmpCallbackHandler(18)

    /**
     * A null argument keeps the current listener, so a caller can replace only some listeners. No
     * call here resets a listener to its default.
     */
    fun updateCallbacks(
        onOpenCallback: OnOpenCallback?,
        onCloseCallback: OnCloseCallback?,
        onNotOpenedCallback: OnNotOpenedCallback?,
        onErrorCallback: OnErrorCallback?,
        onButtonClickedCallback: OnButtonClickedCallback?,
    ) {
        if (onOpenCallback != null) _onOpenCallback = onOpenCallback
        if (onCloseCallback != null) _onCloseCallback = onCloseCallback
        if (onNotOpenedCallback != null) _onNotOpenedCallback = onNotOpenedCallback
        if (onErrorCallback != null) _onErrorCallback = onErrorCallback
        if (onButtonClickedCallback != null) _onButtonClickedCallback = onButtonClickedCallback
    }

    /**
     * A null argument is ignored and the previous receiver stays in place.
     */
    fun addAnalyticsInterface(analytics: CmpGoogleAnalyticsInterface?) {
        if (analytics != null) _googleAnalyticsInterface = analytics
    }

    fun triggerErrorCallback(type: CmpError, message: String) {
        // The field is read inside the coroutine, so a listener installed after the trigger but
        // before dispatch is the one that receives the event.
        _scope.launch { _onErrorCallback.onError(type, message) }
    }

    fun triggerConsentModeUpdate(consentMap: Map<ConsentType, ConsentStatus>) {
        _scope.launch {
            _googleAnalyticsInterface.updateConsentMode(
                consentMap
            )
        }
    }

    fun triggerNotOpenActionCallback() {
        _scope.launch {
            _onNotOpenedCallback.onNotOpened()
        }
    }

    fun triggerOpenCallback() {
        _scope.launch {
            _onOpenCallback.onOpen()
        }
    }

    fun triggerButtonClickedCallback(event: CmpButtonEvent) {
        _scope.launch {
            _onButtonClickedCallback.onButtonClicked(event)
        }
    }

    fun triggerCloseCallback() {
        _scope.launch {
            _onCloseCallback.onClose()
        }
    }
}
