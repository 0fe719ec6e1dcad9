/*
 * Keeps marketplace settings and an analytics tracker but exposes no state or methods of its own.
 */
package de.melrefen.inbound.ui.campaignpromo

import androidx.lifecycle.ViewModel
import analytics.AnalyticsTracker
import app.marketplace.MarketplaceSettings

class CampaignPromoViewModel(
    private val marketplace: MarketplaceSettings,
    private val analyticsManager: AnalyticsTracker
) : ViewModel() {
}
