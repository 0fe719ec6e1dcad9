/*
 * Starts UpdatePasswordActivity and passes the key as the "user_key" extra, which the presenter
 * reads in initialize.
 */
@file:JvmName("UpdatePasswordActivityKt")

package de.melrefen.ui.component.updatePassword

import android.app.Activity
import android.content.Intent
import android.os.Bundle

fun Activity.openUpdatePasswordActivity(UserKey: String) {
    val bundle = Bundle()
    val intent = Intent(this, UpdatePasswordActivity::class.java)
    bundle.putString("user_key", UserKey)
    intent.putExtras(bundle)
    startActivity(intent)
}
