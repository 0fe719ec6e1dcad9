/*
 * Keeps one FirebaseRemoteConfig reference behind a lazily built singleton, which Kotlin's default
 * lazy makes thread-safe.
 */
package de.melrefen.tracking

import android.app.Activity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import de.melrefen.ui.base.listeners.BaseCallback

/**
 * Remote feature switches (A/B tests) read by the screens, e.g. "show_iban_scanner". The config
 * stays null until initFirebaseRemoteConfig ran; callers then use their own fallback.
 */
class FirebaseABConfig private constructor() {

    private var remoteConfig: FirebaseRemoteConfig? = null

    /**
     * The getter is renamed for Java so it does not clash with the explicit
     * getFirebaseRemoteConfig() below. Both return the same field.
     */
    @get:JvmName("remoteConfig")
    val firebaseRemoteConfig: FirebaseRemoteConfig?
        get() = remoteConfig

    fun getFirebaseRemoteConfig(): FirebaseRemoteConfig? = remoteConfig

    fun initFirebaseRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
    }

    /** Fetches and activates the values; the callback hears the outcome either way. */
    fun fetchABTestValues(activity: Activity, callback: BaseCallback) {
        val config = remoteConfig
        // Without a prior initFirebaseRemoteConfig, the callback fails at once with a null cause.
        if (config == null) {
            callback.onFail(null)
            return
        }
        // The listener is tied to the activity and is dropped if the activity stops first. On
        // success, task.result tells whether new values were activated.
        config.fetchAndActivate().addOnCompleteListener(activity) { task ->
            if (task.isSuccessful) callback.onSuccess(task.result) else callback.onFail(task.exception)
        }
    }

    companion object {
        /**
         * The same renaming applies here, so Java sees instance() next to getInstance().
         */
        @get:JvmName("instance")
        val instance: FirebaseABConfig by lazy { FirebaseABConfig() }

        fun getInstance(): FirebaseABConfig = instance
    }
}
