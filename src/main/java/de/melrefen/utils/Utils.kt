/*
 * Static helpers for screen metrics, masking a bank account string, hiding the soft keyboard and
 * switching crash reporting. The screen helpers read resources through App.context, so it must be
 * set before they run, while convertDpToPixel uses the context it is given. The only shared state
 * is the three size label fields, which screenSize returns.
 */
package de.melrefen.utils

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import de.melrefen.App

object Utils {
    /**
     * The labels are mutable vars, so screenSize returns whatever they hold at call time.
     */
    var SCREENLAYOUT_SIZE_SMALL = "SCREENLAYOUT_SIZE_SMALL"
    var SCREENLAYOUT_SIZE_NORMAL = "SCREENLAYOUT_SIZE_NORMAL"
    var SCREENLAYOUT_SIZE_LARGE = "SCREENLAYOUT_SIZE_LARGE"

    fun convertDpToPixel(dp: Float, context: Context): Float {
        val resources = context.resources
        val metrics = resources.displayMetrics
        // 160 dpi is the baseline density; at 320 dpi, 10dp gives 10 * 2 = 20px.
        val px = dp * (metrics.densityDpi / 160f)
        return px
    }

    fun screenSize(): String {
        val resources = App.context.resources
        // The mask keeps only the size bits. Any other size, such as xlarge or undefined, falls to
        // the final branch and is also reported as large.
        val sizeValue: String = if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            SCREENLAYOUT_SIZE_LARGE
        } else if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            SCREENLAYOUT_SIZE_NORMAL
        } else if ((resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            SCREENLAYOUT_SIZE_SMALL
        } else {
            SCREENLAYOUT_SIZE_LARGE
        }
        return sizeValue
    }

    fun screenHigh(): Int {
        val resources = App.context.resources
        val metrics = resources.displayMetrics
        return metrics.heightPixels
    }

    fun DPLEVEL(): Int {
        val resources = App.context.resources
        val metrics = resources.displayMetrics
        var densityLevel = 120
        // Traced case by case, high density gives 240, only low density keeps 120, and every other
        // density gives 160.
        if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
            densityLevel = 240
        } else if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM || metrics.densityDpi != DisplayMetrics.DENSITY_LOW) {
            densityLevel = 160
        }

        return densityLevel
    }

    fun formatIBAN(bankAccount: String): String {
        // Shorter strings come back unchanged, which also keeps both substring calls in range.
        if (bankAccount.length < 2) return bankAccount
        var formatedIBAN = ""
        // If ObjectUtil.isEmpty reports true, the prefix is skipped and only the last two
        // characters are returned.
        if (!ObjectUtil.isEmpty(bankAccount)) {
            formatedIBAN = bankAccount.substring(startIndex = 0, endIndex = 2)
            // For example, "DE1234" (length 6) keeps "DE", adds a star for each of indices 2 and
            // 3, then appends "34", giving "DE**34".
            for (i in 2 until bankAccount.length - 2) {
                formatedIBAN += "*"
            }
        }
        formatedIBAN += bankAccount.substring(startIndex = bankAccount.length - 2)
        return formatedIBAN
    }

    fun hideSoftKeyBoard(activity: Activity?) {
        try {
            // A null or finishing activity does nothing. Any exception thrown while looking up the
            // window or the service is caught and printed rather than propagated.
            if (activity != null && !activity.isFinishing) {
                val window = activity.window ?: return
                // Falls back to the decor view when nothing has focus, so there is still a window
                // token to pass.
                val view = window.currentFocus ?: window.decorView ?: return
                val inputManager = activity.applicationContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Returns early when no view is currently active in the input method.
                if (!inputManager.isActive) {
                    return
                }
                inputManager.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager =
            view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with SHOW_FORCED. Unlike
        // hideSoftKeyBoard, there is no null or exception guard here.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    fun setFirebaseCrashlyticsEnabled(enabled: Boolean) {
        // Unsent reports are deleted before collection is switched, whichever value is passed.
        FirebaseCrashlytics.getInstance().deleteUnsentReports()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled)
    }
}
