/*
 * One-method contract: the caller passes the Activity and gets back the Dialog to use there.
 */
package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.app.Dialog

/** Makes the dialog that hosts the consent layer; DefaultDialogFactory is the one in use. */
interface DialogFactory {
    fun createDialog(activity: Activity): Dialog
}
