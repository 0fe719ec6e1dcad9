/*
 * Reacts to flow values in one of two ways, picked by kind. Kind 0 turns an availability flag into
 * a single Boolean for a downstream collector, using the stored last-clicked business unit and the
 * current customer. Other kinds move an animatable position, either by launching a coroutine in
 * the owner scope or by snapping in place.
 */
package app.navigation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import app.fashion.MarketplaceRepository
import app.orders.model.OrderType
import app.provider.AppDependencies
import app.fashion.SettingsPreferences
import app.sync.AnimateSizeContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collector with two behaviours selected by [kind]:
 * 0 forwards whether the fashion entry is visible, any other value moves an animated position.
 */
class VisibilityCollector(
    private val target: Any,
    private val kind: Int,
    private val owner: Any,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val newAvailable = value as Boolean
                val dependencies = owner as AppDependencies
                val prefs = dependencies.settings as SettingsPreferences
                val ctx = prefs.application
                val settingsPrefs = ctx.getSharedPreferences("settings", android.content.Context.MODE_PRIVATE)
                val lastUnit = settingsPrefs.getString("lastBusinessUnitClicked", null)
                // A missing entry counts as "Media". A stored name that is not an OrderType
                // constant makes valueOf throw.
                val lastIsFashion = OrderType.valueOf(lastUnit ?: "Media") == OrderType.Fashion

                val downstream = target as FlowCollector<Boolean>
                // True is emitted only when the fashion entry is available or was last clicked,
                // and the customer exists and has fashion. Every other case emits false once.
                if (newAvailable || lastIsFashion) {
                    val customer = (dependencies.marketplace as MarketplaceRepository).currentCustomer()
                    if (customer != null && customer.hasFashion) {
                        downstream.emit(true)
                        return
                    }
                }
                downstream.emit(false)
            }
            else -> {
                // Only y is compared: from (0, 100), a new value of (0, 140) animates, while (50,
                // 100) snaps. The launch returns at once, but snapTo suspends emit until it is
                // done.
                val newPosition = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // Animate only when the vertical position changes; otherwise jump straight to it.
                if (animatable.value.isSpecified && newPosition.isSpecified &&
                    animatable.value.y != newPosition.y
                ) {
                    (owner as CoroutineScope).launch(block = AnimateSizeContinuation(animatable, newPosition))
                } else {
                    animatable.snapTo(newPosition)
                }
            }
        }
    }
}
