/*
 * Pairs MarketplaceSettings with an optional messaging client and a plain kind parameter.
 */
package app.checkout

import app.marketplace.MarketplaceSettings
import com.google.firebase.messaging.v_2

class MarketplaceMessaging(
    val marketplace: MarketplaceSettings,
    val messaging: v_2?,
    kind: Int
)
