/*
 * Routes taps on web view links to the given callbacks by URL prefix, and adds a no-cache header
 * to intercepted resource requests. shouldInterceptRequest copies each request's headers, sets
 * Cache-Control and passes a HeaderWebRequest wrapper to the base client. shouldOverrideUrlLoading
 * tests prefixes in a fixed order and returns true when a callback took the link; otherwise the
 * base client decides. Every callback defaults to doing nothing.
 */
package app.presentation

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import app.presentation.HeaderWebRequest
import com.google.accompanist.web.AccompanistWebViewClient

class LinkInterceptingWebViewClient(
    private val onDeepLinkClicked: (String) -> Unit = { },
    private val onWebsiteLinkClicked: (String) -> Unit = { },
    private val onPhoneClicked: (String) -> Unit = { },
    private val onEmailClicked: (String) -> Unit = { },
    private val onMarketClicked: () -> Unit = { },
    private val onAdjustDeeplinkClicked: () -> Unit = { },
) : AccompanistWebViewClient() {
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // With no request there are no headers to copy, so returning null lets the web view load
        // it as usual.
        if (request == null) {
            return null
        }
        // Disable cache via headers
        val cacheHeaders = linkedMapOf<String, String>().apply {
            putAll(request.requestHeaders)
            // This is set after the copy, so a header already stored under this exact key is
            // overwritten.
            put("Cache-Control", "no-cache")
        }
        return super.shouldInterceptRequest(
            view,
            HeaderWebRequest(request, cacheHeaders)
        )
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {

        // A missing request or URL becomes an empty string, which matches no branch and falls
        // through to the base client.
        val linkUrl = request?.url?.toString() ?: ""

        when {
            linkUrl.startsWith("examplestore") -> {
                onDeepLinkClicked(linkUrl)
                return true
            }

            // Prefixes are bare strings without a colon, so anything starting with tel, such as
            // tel:+3912345, reaches onPhoneClicked.
            linkUrl.startsWith("tel") -> {
                onPhoneClicked(linkUrl)
                return true
            }

            linkUrl.startsWith("mailto") -> {
                onEmailClicked(linkUrl)
                return true
            }

            (linkUrl.startsWith("http://www.examplestore"))
                    || (linkUrl.startsWith("https://www.examplestore"))
                    || (linkUrl.startsWith("https://www.stage-examplestore")) -> {
                when {
                    // Newsletter signup pages on these hosts stay in the web view; any other page
                    // there goes to onWebsiteLinkClicked.
                    linkUrl.contains("https://www.examplestore.it.example/newsletter/abbonati?")
                            || linkUrl.contains("https://www.examplestore.it.example/newsletter/abbonati/?")
                            || linkUrl.contains("https://www.examplestore.es.example/newsletter/suscripcion?")
                            || linkUrl.contains("https://www.examplestore.es.example/newsletter/suscripcion/?") -> {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                    else -> {
                        onWebsiteLinkClicked(linkUrl)
                        return true
                    }
                }
            }

            linkUrl.startsWith("market") -> {
                onMarketClicked()
                return true
            }

            linkUrl.startsWith("https://app.adjust.com") -> {
                // Adjust links stay in the web view unless the URL contains both
                // deeplink=examplestore and newsletter.
                when {
                    (linkUrl.contains("deeplink=examplestore")) && (linkUrl.contains("newsletter")) -> {
                        onAdjustDeeplinkClicked()
                        return true
                    }
                    else -> {
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

            else -> return super.shouldOverrideUrlLoading(view, request)
        }

    }
}
