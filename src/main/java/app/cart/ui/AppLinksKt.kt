/*
 * Hands user actions to other apps through the Android system: copying text to the clipboard, and
 * starting view or settings intents for the Play Store, this app's details screen, a marketplace
 * site or any URL. openMarketplace picks a URL and passes it to openUrl. openUrl swallows
 * ActivityNotFoundException, so a missing handler does nothing.
 */
package app.cart.ui

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.net.toUri
import app.marketplace.MarketplaceSettings

fun Context.copyToClipboard(text: String) {
    val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("", text)
    clipboardManager.setPrimaryClip(clip)
}

/**
 * Tries the market: scheme first and falls back to the web store page when no app handles it. An
 * exception from the fallback start is not caught and reaches the caller.
 */
fun openPlayStore(context: Context, packageName: String) {
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "market://details?id=$packageName".toUri()
            )
        )
    } catch (e: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=$packageName".toUri()
            )
        )
    }
}

fun Context.openAppSettings() {
    // The URI names this app's own package, so the settings screen opens on this app.
    val uri = Uri.fromParts("package", packageName, null)
    val intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    startActivity(intent)
}

fun Context.openMarketplace(marketplace: MarketplaceSettings) {
    openUrl(
        url =
            when {
                // France is tested first, so it wins if both flags are set.
                marketplace.isFrance -> "https://www.shop.example/fr/"
                marketplace.isGermany -> "https://www.shop.example/de/"
                else -> ""
            },
        flags = Intent.FLAG_ACTIVITY_NEW_TASK,
    )
}

internal fun Context.openUrl(
    url: String,
    flags: Int? = null,
) {
    try {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = url.toUri()
        if (flags != null) {
            intent.flags = flags
        }
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // ignore
    }
}
