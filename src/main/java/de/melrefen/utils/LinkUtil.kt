/*
 * Builds a bold, primary-coloured clickable Link for the given text with the caller's click
 * listener.
 */
package de.melrefen.utils

import android.app.Activity
import com.klinker.android.link_builder.Link
import de.melrefen.R

fun getClickableLink(
    activity: Activity,
    text: String,
    clickListener: (Link.OnClickListener)
): Link {
    // Plain and highlighted colours are the same.
    return Link(text).setTextColor(ResourcesUtil.getColor(R.color.colorPrimary))
        .setTextColorOfHighlightedLink(
            ResourcesUtil.getColor(R.color.colorPrimary)
        )
        .setBold(true)
        .setHighlightAlpha(.4f)
        .setOnClickListener(clickListener)
}
