/*
 * Wraps one-shot side effects as parameterless actions that capture their Context and argument now
 * and run app helpers only when invoked.
 */
package orderdetails.ui

import android.content.Context

fun interface DeferredAction {
    operator fun invoke()

    companion object {
        fun openPdf(context: Context, url: String): DeferredAction {
            return DeferredAction { app.cart.ui.openPdf(context, url) }
        }

        fun copyToClipboard(context: Context, text: String): DeferredAction {
            return DeferredAction { app.auth.password.copyToClipboard(context, text) }
        }
    }
}
