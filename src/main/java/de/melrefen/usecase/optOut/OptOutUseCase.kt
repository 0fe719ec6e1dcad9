/*
 * Applies and records tracking consent for Firebase Analytics, Adjust, Accengage and Crashlytics.
 * Each set method takes true to enable tracking and switches the matching SDK where it calls one.
 * It then hands the same flag to OptoutPreferences. Each query method only reads that stored flag
 * back.
 */
package de.melrefen.usecase.optOut

import com.ad4screen.sdk.A4S
import com.adjust.sdk.Adjust
import com.google.firebase.analytics.FirebaseAnalytics
import de.melrefen.App
import de.melrefen.data.remote.OptoutPreferences
import javax.inject.Inject

class OptOutUseCase @Inject constructor() : UseCase {

    /**
     * Built directly rather than injected, and kept as a public var, so it can be swapped after
     * construction.
     */
    var optOutPreferences: OptoutPreferences = OptoutPreferences()

    override fun isFirebaseOptOuted(): Boolean {
        return optOutPreferences.getFirebaseOptOut()
    }

    override fun optOutFirebase(isEnable: Boolean) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(App.context)
            firebaseAnalytics.setAnalyticsCollectionEnabled(isEnable)

        optOutPreferences.setFirebaseOptOut(isEnable)
    }

    override fun isAdjustOptOuted(): Boolean {
        return optOutPreferences.getAdjustOptout()
    }

    override fun optOutAdjust(isEnable: Boolean) {
        if (isEnable) Adjust.enable() else Adjust.disable()
        optOutPreferences.setAdjust(isEnable)
    }


    override fun isAccengageOptedOuted(): Boolean {
        return optOutPreferences.getAccengageOptout()
    }

    override fun optOutAccengage(isEnabled: Boolean) {
        if (isEnabled){
            A4S.enableTracking(App.context)
        }else{
            A4S.disableTracking(App.context, true)
        }
        optOutPreferences.setAccengage(isEnabled)
    }

    override fun isCrashlyticsOptOut(): Boolean {
        return optOutPreferences.getCrashlyticsOptout()
    }

    override fun setOptOutCrashlytics(isEnable: Boolean) {
        // Only stores the flag; no Crashlytics call is made here.
        optOutPreferences.setCrashlytics(isEnable)
    }
}
