package app.checkout.shipping

import android.view.View
import de.melrefen.inbound.R

// Walks up the view hierarchy and returns the first tag found.
val View.viewTag: p3.f_2?
    get() = generateSequence(this) { it.parent as? View }
        .mapNotNull { it.getTag(R.id.tag_viewtag) as? p3.f_2 }
        .firstOrNull()

/**
 * A null value clears the tag on this view only. Lookups from children then fall through to
 * ancestors.
 */
fun View.setViewTag(viewTag: p3.f_2?) {
    setTag(R.id.tag_viewtag, viewTag)
}
