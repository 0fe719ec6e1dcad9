/*
 * Subscriber that routes a fire-once event to one of two static methods on Braze, chosen by the
 * kind value. The event is cast to the type that method expects, then passed on with the stored
 * value callback, both x_2 callbacks and the client.
 */
package app.braze.eldania

import com.braze.Braze
import com.braze.events.BannersUpdatedEvent
import com.braze.events.IFireOnceEventSubscriber
import com.braze.events.IValueCallback
import com.braze.events.internal.b_2
import kotlin.jvm.internal.x_2

class BrazeEventSubscriber(
    val callback: IValueCallback<*>,
    val firstCallback: x_2,
    val secondCallback: x_2,
    val braze: Braze,
    val kind: Int
) : IFireOnceEventSubscriber<Any> {

    override fun trigger(event: Any) {
        // Kind 0 expects a BannersUpdatedEvent, and any other kind casts to b_2. A mismatched
        // event throws ClassCastException.
        when (kind) {
            0 -> {
                val testimonialEvent = event as BannersUpdatedEvent
                Braze.W(callback, firstCallback, secondCallback, braze, testimonialEvent)
            }
            else -> {
                val testimonialEvent = event as b_2
                Braze.Q1(callback, firstCallback, secondCallback, braze, testimonialEvent)
            }
        }
    }
}
