/*
 * Starts the confirm-email screen from any Activity. The user key is passed as an extra under the
 * key the presenter reads back.
 */
@file:JvmName("ConfirmEmailActivityKt")

package de.melrefen.ui.component.confirmEmail

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.openConfirmEmailActivity(userKey: String) {
    val extras = Bundle()
    val openActivity = Intent(this@openConfirmEmailActivity, ConfirmEmailActivity::class.java)
    // "user_key_email" must match the key read in ConfirmEmailPresenter.initialize, or the
    // presenter sees a null token.
    extras.putString("user_key_email", userKey)
    openActivity.putExtras(extras)
    startActivity(openActivity)
}
