/*
 * Shows a full-size WebView that loads a URL built from a string resource plus headless and
 * language query parameters.
 */
package app.cart.ui

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun ChatbotWebView(lang: String) {
    val baseUrl = LocalContext.current.getString(2131886284)
    val url = "$baseUrl&headless=true&language=$lang"

    // The factory runs when AndroidView creates the WebView, so the page load happens there and
    // not on each recomposition.
    val factory = remember(url) {
        { context: Context -> WebView(context).apply { loadUrl(url) } }
    }
    AndroidView(
        factory = factory,
        modifier = Modifier.fillMaxSize()
    )
}
