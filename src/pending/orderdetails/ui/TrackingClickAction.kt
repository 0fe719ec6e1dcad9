/*
 * Builds click handlers that open a tracking URL or link URL in a custom tab tinted with the given
 * colour.
 */
package orderdetails.ui

import android.content.Context
import data.Link
import data.Tracking
import links.openCustomTab

/**
 * The tracking URL is turned into a string first, while the link URL below is passed as it is.
 */
fun TrackingClickAction(context: Context, color: Int, tracking: Tracking): () -> Unit = {
    openCustomTab(color, context, tracking.url.toString())
}

fun LinkClickAction(context: Context, color: Int, link: Link): () -> Unit = {
    openCustomTab(color, context, link.url)
}
