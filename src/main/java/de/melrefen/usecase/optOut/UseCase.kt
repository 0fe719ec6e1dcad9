/*
 * Declares the tracking consent contract as paired query and set methods for Firebase, Adjust,
 * Accengage and Crashlytics.
 */
package de.melrefen.usecase.optOut

interface UseCase {

    fun isFirebaseOptOuted(): Boolean

    fun optOutFirebase(isEnable: Boolean)

    fun isAdjustOptOuted(): Boolean

    fun optOutAdjust(isEnable: Boolean)

    fun isAccengageOptedOuted(): Boolean

    fun optOutAccengage(isEnabled: Boolean)

    fun isCrashlyticsOptOut() : Boolean

    fun setOptOutCrashlytics(isEnable: Boolean)
}
