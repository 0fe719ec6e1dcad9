/*
 * Logs the placement IDs from each Braze banner update, using the owning manager's tag so the
 * entries group with its other logs.
 */
package app.braze

import com.braze.events.BannersUpdatedEvent
import com.braze.events.IEventSubscriber
import com.braze.support.BrazeLogger.brazelog

class BannersUpdatedSubscriber(val manager: BrazeSyncManager) :
    IEventSubscriber<BannersUpdatedEvent> {
    override fun trigger(event: BannersUpdatedEvent) {
        brazelog(manager.tag) { "BannersUpdatedEvent, placements: ${event.placementIds}" }
    }
}
