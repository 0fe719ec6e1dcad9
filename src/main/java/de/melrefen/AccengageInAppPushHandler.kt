/*
 * Reads string extras from a broadcast intent and passes them on to app-wide state. Voucher codes
 * become BonusCode lists for App.setBonusCodes. Campaign links go to App.setCampaignURL, and the
 * Adjust link also goes to Adjust.processDeeplink. A debug flag is passed on too. Each extra is
 * checked on its own in a fixed order, and an intent without extras changes nothing.
 */
package de.melrefen

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustDeeplink
import com.orhanobut.logger.Logger

import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.dto.cart.BonusCode
import de.melrefen.utils.ObjectUtil

class AccengageInAppPushHandler : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val extras = intent.extras
        if (extras != null) {
            // Check for the key "v"
            val vValue = extras.getString("v")
            val mvValue = extras.getString("mv")
            val debugValue = extras.getString(KEY_DEBUG)
            val melrefenPreferences = MelrefenPreferences()
            if (!ObjectUtil.isEmpty(vValue)) {
                // A single voucher equal to the code MelrefenPreferences already holds is skipped,
                // so only a new code reaches App.setBonusCodes.
                if (vValue != melrefenPreferences.getBonusVoucherCode()) {
                    val bonusCode = BonusCode()
                    bonusCode.code = vValue
                    val bonusCodeList = ArrayList<BonusCode>()
                    bonusCodeList.add(bonusCode)
                    App.setBonusCodes(bonusCodeList)
                    Logger.d(TAG, "Received Voucher: $vValue")
                }
            }

            if (!ObjectUtil.isEmpty(mvValue)) {
                // Comma-separated codes: "A,B" yields two BonusCode objects with codes "A" and
                // "B". This branch runs after the single-voucher one, so when both extras are
                // present App.setBonusCodes is called twice, with the mv list last.
                val splitBonusCodes = mvValue!!.split(",")
                val bonusCodeList = ArrayList<BonusCode>()
                for (bonusCodeText in splitBonusCodes) {
                    val bonusCode = BonusCode()
                    bonusCode.code = bonusCodeText
                    bonusCodeList.add(bonusCode)
                }
                App.setBonusCodes(bonusCodeList)
                Logger.d(TAG, "Received Voucher: $mvValue")
            }

            val adjustUrl = extras.getString(KEY_CAMPAIGN)
            if (!ObjectUtil.isEmpty(adjustUrl)) {
                Logger.d(TAG, "Received campaign data: $adjustUrl")
                App.setCampaignURL(adjustUrl!!)
                // The same URL is stored in App and also handed to the Adjust SDK as a deep link,
                // together with the receiving context.
                Adjust.processDeeplink(AdjustDeeplink(Uri.parse(adjustUrl)), context)
            }

            val nativeDeepLinking = extras.getString(KEY_NATIVE_DEEP_LINKING_KEY)
            if (!ObjectUtil.isEmpty(nativeDeepLinking)) {
                // Runs after the adjust branch, so when both extras exist the a4surl value is the
                // last one passed to App.setCampaignURL.
                App.setCampaignURL(nativeDeepLinking!!)
            }

            // Only the exact lowercase string "yes" sets the flag, and nothing here resets it for
            // other values.
            if (!ObjectUtil.isEmpty(debugValue) && debugValue == "yes") {
                App.setAccenageDebug("yes")
            }
        }
    }

    companion object {
        private const val TAG = "AccengageInAppPushHandler"
        private const val KEY_CAMPAIGN: String = "adjust"
        private const val KEY_P = "p"
        private const val KEY_DEBUG = "debug"
        private const val KEY_NATIVE_DEEP_LINKING_KEY = "a4surl"
    }
}
