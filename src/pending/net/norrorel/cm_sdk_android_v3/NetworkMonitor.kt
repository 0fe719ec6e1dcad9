/*
 * Reports whether the active network offers internet access and can watch for connectivity changes
 * through a registered callback. stopMonitoring unregisters the same callback instance that
 * startMonitoring registered, so the two calls are meant to be used as a pair.
 */
package net.norrorel.cm_sdk_android_v3

import Ua.M_2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest

import androidx.annotation.Keep

@Keep
class NetworkMonitor(private val context: Context) {
    private val connectivityManager: ConnectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    var delegate: NetworkMonitorDelegate? = null
    /**
     * Created once per monitor so that registration and unregistration refer to the same callback
     * object.
     */
    private val networkCallback: ConnectivityManager.NetworkCallback =
        M_2(this)

    /**
     * Checks if the device is currently connected to the network.
     *
     * @return true if connected, false otherwise.
     */
    fun isConnected(): Boolean {
        val activeNetwork = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // A null capabilities result makes the comparison with true fail, so this yields false.
        return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * Starts monitoring for network changes.
     */
    fun startMonitoring() {
        // Only networks that have the internet capability are reported to the callback.
        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, networkCallback)
    }

    /**
     * Stops monitoring for network changes.
     */
    fun stopMonitoring() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
