/*
 * A reusable function object that turns on JavaScript in a WebView's settings when invoked.
 */
package fashion.categoryinfo.ui

import android.webkit.WebView

object JavaScriptEnabler : Function1<WebView, Unit> {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true
    }
}
