package de.melrefen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

import de.melrefen.ui.component.splash.SplashActivity

/**
 * Routes broadcasts by intent category; only push-notification categories trigger handling.
 */
class CustomsParametersReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Extract Intent Categories
        val categories = intent.categories

        // Extract custom parameters from Intent's Extras
        val extras = intent.extras

        // Check for content of interest
        if (extras != null) {
            // An intent with extras but no categories has a null category set and is skipped.
            for (category in categories.orEmpty()) {
                if (category == "com.ad4screen.sdk.intent.category.PUSH_NOTIFICATIONS") {
                    handlePushCustomParameters(context, extras)
                } else if (category == "com.ad4screen.sdk.intent.category.INAPP_NOTIFICATIONS") {
                }
            }
        }
    }

    private fun handlePushCustomParameters(context: Context, bundle: Bundle) {
        val value = bundle.getString("my-key")

        // Only the exact value "settings" under "my-key" opens the splash screen; any other value
        // is ignored.
        if (value != null && value == "settings") {
            val i = Intent(
                context, SplashActivity::class.java
            )
            // Needed because the activity is started from a receiver context that is not an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(i)
        }
    }

}
