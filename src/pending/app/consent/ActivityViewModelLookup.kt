package app.consent

import de.melrefen.inbound.ui.MainActivity

/**
 * Supplies values of the host activity:
 *   0    → [defaultViewModelProviderFactory]
 *   1    → [viewModelStore]
 *   else → [defaultViewModelCreationExtras]
 */
internal class ActivityViewModelLookup(private val kind: Int, private val activity: MainActivity) {
    /**
     * Any kind other than 0 or 1 falls through to the creation extras.
     */
    operator fun invoke(): Any = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    }
}
