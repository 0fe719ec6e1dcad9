/*
 * Wraps two platform calls: one reads whether the user lets this app post notifications, the other
 * sends the user to the per-app notification settings screen, chosen by package name.
 */
package de.melrefen.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

/**
 * Push notification permission state and the way to the system's notification settings of the app.
 */
object PushNotificationUtil {

    /**
     * NotificationManagerCompat answers on every API level, so callers need no version check.
     */
    @JvmStatic
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Opens the system's notification settings of this app, where the user switches push on or off. */
    @JvmStatic
    fun redirectUserForPushNotificaiton(activity: Activity) {
        // The settings action needs EXTRA_APP_PACKAGE to know which app's page to open.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        activity.startActivity(intent)
    }
}
