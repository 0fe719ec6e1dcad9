/*
 * Supplies a plain Dialog on the activity that uses the platform's translucent, title-less,
 * full-screen theme.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog
import androidx.annotation.Keep

@Keep
class DefaultDialogFactory : DialogFactory {
    override fun createDialog(activity: Activity): Dialog {
        return Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
    }
}
