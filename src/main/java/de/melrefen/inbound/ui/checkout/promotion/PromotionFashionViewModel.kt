/*
 * Holds an analytics tracker for a view model that has no state or behavior of its own.
 */
package de.melrefen.inbound.ui.checkout.promotion

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker

class PromotionFashionViewModel(private val analyticsManager: AnalyticsTracker) : ViewModel()
