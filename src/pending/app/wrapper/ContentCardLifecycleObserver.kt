package app.wrapper

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import L0.Z_2
import com.braze.models.cards.Card
import com.braze.support.BrazeLogger

/**
 * Only ON_PAUSE is handled. Other lifecycle events do nothing.
 */
class ContentCardLifecycleObserver(@JvmField val card: Card, @JvmField val highlightState: Z_2) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event)
    {
        // On pause, a card whose indicator is not yet highlighted gets highlighted and the state is reset
        if (event == Lifecycle.Event.ON_PAUSE) {
            BrazeLogger.brazelog("ContentCardComposable", message = OnPauseLogLambda.INSTANCE)

            // This runs once per card. After the indicator is highlighted, later pauses leave
            // highlightState untouched.
            if (!card.isIndicatorHighlighted) {
                card.isIndicatorHighlighted = true
                highlightState.setValue( false)
            }
        }
    }
}
