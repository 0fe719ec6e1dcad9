/*
 * Reports whether the device currently has a connected active network, reading ConnectivityManager
 * through App.context; a missing service or no active network both give false.
 */
package de.melrefen.utils

import android.content.Context
import android.net.ConnectivityManager
import de.melrefen.App

/**
 * Connectivity check made before each remote call.
 */
object NetworkUtils {

    @JvmStatic
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean {
        val manager = App.context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
