/*
 * Receives the markup string from the page script and calls the client's thank-you callbacks when
 * marker text appears in it.
 */
package app.feedback

import android.webkit.ValueCallback

class ThankYouPageCallback(private val webClient: FeedbackWebViewClient) : ValueCallback<String> {
    override fun onReceiveValue(html: String) {
        if (html.contains("answer_thank_you_page_mobile_channel_view")) {
            webClient.onAnswerThankYou()
        }
        // The two checks are separate, so one page can fire both callbacks.
        if (html.contains("thank-you-link")) {
            webClient.onThankYouLink()
        }
    }
}
