/*
 * TextView extensions that set text and visibility in one call.
 */
package de.melrefen.utils

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

fun TextView.setTextAndVisibility(@StringRes resId: Int) {
	setText(resId)
	visibility = View.VISIBLE
}

fun TextView.setTextAndVisibility(value: String?) {
	// Null is shown as empty text, and null or empty values hide the view with GONE.
	text = value ?: ""
	visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
}
