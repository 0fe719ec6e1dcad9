/*
 * Defines ValueConsumer implementations that pass a delivered value on: to a settable listener, to
 * a navigator as a deep-link intent, to an A_2 listener as a RequestResult, or to every consumer
 * registered under a request id in RequestWorker's pending-reply table.
 */
package R

import android.content.Intent
import androidx.recyclerview.widget.A_2
import callbacks.ValueConsumer
import androidx.navigation.NavHostController as DeepLinkNavigator
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import requests.RequestResult
import requests.RequestWorker

class ResultDispatcher(var listener: ValueConsumer? = null) : ValueConsumer {

    override fun accept(value: Any?) {
        // Throws if accept runs before a listener is assigned; the property is read once into a
        // local so the same listener is checked and called.
        val listener = listener ?: throw NullPointerException("Listener is not set.")

        listener.accept(value)
    }


}

class DeepLinkDispatcher(private val navigator: DeepLinkNavigator) : ValueConsumer {

    override fun accept(value: Any?) {
        // The value must be an Intent; the cast sits outside the try, so a wrong type throws
        // instead of being logged.
        val intent = value as Intent
        try {
            navigator.navigate(intent)
        } catch (e: Exception) {
            // Navigation failures are recorded to Crashlytics rather than rethrown.
            CrashReporter.getInstance().log(e.message ?: "")
        }
    }
}

/**
 * A missing result is passed on as a result with code -3.
 */
class ListenerDispatcher(private val listener: A_2) : ValueConsumer {
    override fun accept(value: Any?) {
        val data: RequestResult = value as RequestResult? ?: RequestResult(-3)

        listener.D(data)
    }
}

/**
 * Hands the result to every listener still waiting on [id] and forgets them.
 */
class RequestDispatcher(private val id: String) : ValueConsumer {

    override fun accept(value: Any?) {
        val data = value as RequestResult?

        val listeners = synchronized(RequestWorker.LOCK) {
            // Lookup and removal happen together under RequestWorker.LOCK, so each pending list is
            // claimed by one dispatch only; with no entry, accept returns without notifying
            // anyone.
            val pending = RequestWorker.PENDING_REPLIES.get(id) as ArrayList<*>? ?: return
            RequestWorker.PENDING_REPLIES.remove(id)
            pending
        }

        // Listeners run after the lock is released, so their work does not block other threads
        // waiting on RequestWorker.LOCK.
        for (i in 0 until listeners.size) {
            (listeners[i] as ValueConsumer).accept(data)
        }
    }
}
