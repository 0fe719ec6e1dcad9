/*
 * Turns the feedback page's content and links into callbacks. When each page finishes loading, its
 * markup is read through JavaScript and passed to ThankYouPageCallback, which checks it for
 * thank-you markers.
 */
package app.feedback

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class FeedbackWebViewClient(
        val onAnswerThankYou: () -> Unit = EmptyAction,
        val onThankYouLink: () -> Unit,
        val onPlayStoreLink: () -> Unit
) : AccompanistWebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Reads the rendered page markup to detect the thank-you markers
        view.evaluateJavascript("(function() { return ('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>'); })();", ThankYouPageCallback(this))
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request gives an empty URL, which then gets the default handling.
        val url = request?.url?.toString().orEmpty()
        if (url.startsWith("https://play.google.com")) {
            onPlayStoreLink()
            // Returning true stops the view from loading the Play Store page itself.
            return true
        }
        // Every other URL gets the default client behaviour.
        return super.shouldOverrideUrlLoading(view, request)
    }
}
