/*
 * Connects the Braze SDK to the app when start() is called. It subscribes a content-card listener
 * and pushes any cached cards into the card cache. It empties that cache on an SDK data wipe and
 * subscribes a banner listener. Finally it requests a banner refresh for the placement IDs
 * configured for the current country. Listener objects are created only when their field is null
 * and are reused on later calls.
 */
package app.braze

import app.contentcards.ContentCardsUpdateSubscriber
import app.contentcards.ContentCardsCache
import app.checkout.MarketplaceMessaging
import analytics.braze.BrazeUserIdentifier
import config.KeyValueStore

import com.braze.Braze
import com.braze.events.IEventSubscriber
import com.braze.events.SdkDataWipeEvent
import com.braze.support.BrazeLogger.brazelog

import org.json.JSONException
import org.json.JSONObject

/**
 * Translates Braze SDK event subscriptions into events and services
 * used by the rest of the application.
 */
class BrazeSyncManager(
    private val brazeManager: BrazeUserIdentifier,
    private val cardStore: ContentCardsCache,
    private val placementConfig: MarketplaceMessaging
) {
    /**
     * Shared with BannersUpdatedSubscriber, which logs through manager.tag.
     */
    val tag: String = BrazeSyncManager::class.java.simpleName

    private var bannerSubscriber: BannersUpdatedSubscriber? = null

    fun start() {
        // handle anything that needs to be done when the manager first starts up
        val cards = cardStore
        val application = cards.brazeManager.application
        val instance = Braze.getInstance(application)
        // The subscriber is stored on the card cache, so a second start() reuses the existing
        // instance instead of building a new one.
        if (cards.contentCardsSubscriber == null) {
            cards.contentCardsSubscriber = ContentCardsUpdateSubscriber(instance, cards)
        }
        cards.contentCardsSubscriber?.let {
            instance.subscribeToContentCardsUpdates(it)
        }
        val cachedContentCards = instance.cachedContentCards
        // Cached cards reach the cache before the refresh is requested; a null or empty list is
        // skipped.
        if (cachedContentCards != null && cachedContentCards.isNotEmpty()) {
            instance.brazelog { "Found ${cachedContentCards.size} cached content cards" }
            cards.onCardsUpdated(cachedContentCards)
        }
        instance.requestContentCardsRefresh()

        val wipeInstance = Braze.getInstance(application)
        if (cards.dataWipeSubscriber == null) {
            // A data wipe is mirrored by handing the cache an empty list.
            cards.dataWipeSubscriber = IEventSubscriber<SdkDataWipeEvent> {
                cards.onCardsUpdated(emptyList())
            }
        }
        cards.dataWipeSubscriber?.let {
            wipeInstance.addSingleSynchronousSubscription(it, SdkDataWipeEvent::class.java)
        }

        // Kept in a field so repeated start() calls subscribe the same object.
        bannerSubscriber =
            bannerSubscriber ?: BannersUpdatedSubscriber(this)

        bannerSubscriber?.let {
            Braze.getInstance(brazeManager.application).subscribeToBannersUpdates(it)
        }

        val countryKey = placementConfig.marketSettings.countryKey
        val remoteConfig = placementConfig.remoteConfig
        var placementIds: List<String> = emptyList()
        try {
            val json = (remoteConfig.store as KeyValueStore).getString("braze_placement_ids")
            // The config is a JSON object keyed by country: {"US":["a","b"]} with countryKey "US"
            // gives ["a","b"]. A missing country key leaves the list empty.
            val array = JSONObject(json).optJSONArray(countryKey)
            if (array != null) {
                placementIds = buildList {
                    for (i in 0 until array.length()) {
                        val id = array.optString(i)
                        // Blank entries are dropped, so ["a",""] yields ["a"].
                        if (id != null && !id.isBlank()) {
                            add(id)
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            // an unparsable config leaves the placement list empty
        }
        brazelog(tag) { "Requesting banners refresh for placements: $placementIds" }
        // This runs even with an empty list, such as after a parse failure or when the country has
        // no entry.
        Braze.getInstance(brazeManager.application).requestBannersRefresh(placementIds)
    }
}
