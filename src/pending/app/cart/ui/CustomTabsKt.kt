/*
 * Opens a URL in a custom tab whose toolbar takes a given color, using TabIntentBuilder to
 * assemble the intent and its start options. The built result's intent receives the URL and is
 * started with the accompanying bundle. When no activity can handle it, nothing happens.
 */
package app.cart.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.ColorInt
import customtabs.TabIntentBuilder
import options.OptionHolder

internal fun openCustomTab(@ColorInt color: Int, context: Context, url: String) {
    try {
        // Forces full alpha, so 0x00336699 becomes 0xFF336699.
        val colorInt = color or 0xFF000000.toInt()
        val customTabsIntent = TabIntentBuilder()
        customTabsIntent.intent = Intent(Intent.ACTION_VIEW)
        customTabsIntent.options = OptionHolder(19)
        customTabsIntent.enabled = true
        (customTabsIntent.intent as Intent).putExtra(
            "android.support.customtabs.extra.TITLE_VISIBILITY",
            1
        )
        customTabsIntent.enabled = true
        val defaultColorSchemeBundle = Bundle()
        defaultColorSchemeBundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt)
        customTabsIntent.colorBundle = defaultColorSchemeBundle

        val builtIntent = customTabsIntent.build()
        val uri = Uri.parse(url)
        val intent = builtIntent.b as Intent
        intent.data = uri
        context.startActivity(intent, builtIntent.c as Bundle?)
    } catch (e: ActivityNotFoundException) {
        // ignore
    }
}
