/*
 * Acts as a DisposableEffect body. It creates a lifecycle observer for the given context and
 * subscriber and adds it to the owner's lifecycle. It then returns a disposable built from the
 * same owner, observer, context and subscriber.
 */
package app.contentcards2

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.braze.events.IEventSubscriber

class InboxLifecycleEffect(val lifecycleOwner: LifecycleOwner, val context: Context, val subscriber: IEventSubscriber<*>): Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        val observer = ContentCardsLifecycleObserver(context, subscriber)
        // A new observer is added on every invoke, so each effect run registers its own observer.
        lifecycleOwner.lifecycle.addObserver(observer)
        return ContentCardsDisposable(lifecycleOwner, observer, context, subscriber)
    }
}
