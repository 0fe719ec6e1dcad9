/*
 * A web view setup step that turns on JavaScript in the view's settings.
 */
package app.feedback

import android.webkit.WebView

object JavaScriptEnabler : (WebView) -> Unit {
    override fun invoke(webView: WebView) {
        webView.settings.javaScriptEnabled = true
    }
}
