/*
 * Sends marketing attribution to the Adjust SDK, choosing event tokens and codes from the
 * marketplace string in MarketplaceSettings. sendConsent registers the Braze device id as a global
 * partner parameter before sharing Google DMA consent, so events tracked afterwards carry it too.
 * trackPurchase builds one AdjustEvent per call. It sends that event only when the
 * "userTrackingStatistics" preference is true.
 */
package analytics

import android.content.Context
import app.marketplace.MarketplaceSettings
import app.fashion.SettingsPreferences
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.AdjustThirdPartySharing
import com.braze.Braze

class AdjustTracker(
    private val marketplace: MarketplaceSettings,
    private val sharedPrefs: SettingsPreferences,
    private val context: Context
) {

    /**
     * Only "melrefen_fr" gets the RACHAT codes; every other marketplace falls through to the SALE
     * codes.
     */
    fun resolveCode(isNc: Boolean): String = when (marketplace.marketplace) {
        "melrefen_fr" -> if (isNc) "RACHAT_NCL_ANDROID" else "RACHAT_ACL_ANDROID"
        else -> if (isNc) "SALE_NC_ANDROID" else "SALE_EC_ANDROID"
    }

    fun sendConsent(consent: Boolean, userDataConsent: Boolean) {
        val adPersonalization = if (consent) "1" else "0"
        // ad_user_data is granted if either flag is true, while npa is the inverse of consent;
        // e.g. consent=false, userDataConsent=true yields ad_personalization "0", ad_user_data
        // "1", npa "1".
        val adUserData = if (consent || userDataConsent) "1" else "0"
        val npa = if (consent) "0" else "1"

        Adjust.addGlobalPartnerParameter(
            "braze_device_id",
            Braze.getInstance(context).deviceId
        )

        // Google DMA consent signals shared with Adjust
        val ts = AdjustThirdPartySharing(null)
        // The eea option is sent as "1" whatever the inputs are.
        ts.addGranularOption("google_dma", "eea", "1")
        ts.addGranularOption("google_dma", "ad_personalization", adPersonalization)
        ts.addGranularOption("google_dma", "ad_user_data", adUserData)
        ts.addGranularOption("google_dma", "npa", npa)

        Adjust.trackThirdPartySharing(ts)
    }

    fun trackPurchase(info: ProductInfo) {
        // Only these five marketplaces select a token field; any other marketplace, or a null
        // field, leaves eventToken null and nothing is sent.
        val eventToken = when (marketplace.marketplace) {
            "melrefen_at" -> info.gads
            "melrefen_de" -> info.fb
            "melrefen_es" -> info.instantInteraction
            "melrefen_fr" -> info.rtBing
            "melrefen_it" -> info.tiktok
            else -> null
        }

        if (eventToken != null) {
            val adjustEvent = AdjustEvent(eventToken)
            // Revenue is reported in EUR whenever revenue is set.
            info.revenue?.let {
                adjustEvent.setRevenue(it.toDouble(), "EUR")
            }

            // The marketplace parameter is re-added with the same value for every product and
            // content entry.
            info.products?.forEach {
                adjustEvent.addCallbackParameter(it.category, it.label)
                adjustEvent.addCallbackParameter("marketplace", marketplace.marketplace)
            }
            info.contents?.forEach {
                adjustEvent.addCallbackParameter(it.category, it.label)
                adjustEvent.addCallbackParameter("marketplace", marketplace.marketplace)
            }

            // The preference defaults to false, so a missing setting drops the event.
            if (sharedPrefs.getBooleanSetting("userTrackingStatistics", false)) {
                Adjust.trackEvent(adjustEvent)
            }
        }
    }

}
