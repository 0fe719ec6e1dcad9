/*
 * Handles view attach and detach for several unrelated targets, chosen by kind, so one listener
 * class can register and remove draw, layout, accessibility or other callbacks in step with a
 * view's window attachment. For kinds 3 and 4, detach removes what attach registered. Kinds 0, 1,
 * 2 and the default unregister this listener once they run, while kinds 3, 4 and 5 stay registered
 * and run again on each later attach or detach.
 */
package ui.attach

import B2.V_2
import B2.Z_2
import Da.A0_2
import android.view.View
import android.view.ViewTreeObserver
import v6.l
import x1.C_2

// kind selects which target type this listener serves
class AttachStateListener(
    val kind: Int,
    val target: Any,
) : View.OnAttachStateChangeListener {
    private fun skipAttach(view: View) {}

    private fun skipAttachStep(view: View) {}

    private fun skipDetach(view: View) {}

    private fun skipDetachStep(view: View) {}

    override fun onViewAttachedToWindow(view: View) {
        val value = target
        when (kind) {
            0 -> {
                // Kind 0 adds the draw listener and then unregisters itself, so it acts only on
                // the first attach.
                view.viewTreeObserver.addOnDrawListener(value as ViewTreeObserver.OnDrawListener)
                view.removeOnAttachStateChangeListener(this)
            }

            1, 2 -> {}
            3 -> {
                val layout = value as l
                val listener = layout.u
                val accessibilityManager = layout.t
                if (listener != null && accessibilityManager != null) {
                    val weakHashMap = V_2.a
                    // The touch-exploration listener is added only when both layout.u and layout.t
                    // are set and the layout is attached.
                    if (layout.isAttachedToWindow) {
                        accessibilityManager.addTouchExplorationStateChangeListener(C2.b_2(layout.u))
                    }
                }
            }

            4 -> {
                val delegate = value as C_2
                val accessibilityManager = delegate.d
                accessibilityManager.addAccessibilityStateChangeListener(delegate.f)
                accessibilityManager.addTouchExplorationStateChangeListener(delegate.g)
            }

            else -> {}
        }
    }

    override fun onViewDetachedFromWindow(view: View) {
        when (kind) {
            0 -> {
                view.removeOnAttachStateChangeListener(this)
            }

            1 -> {
                val popup = target as o.f_2
                val viewTreeObserver = popup.x
                if (viewTreeObserver != null) {
                    // A dead ViewTreeObserver is replaced by the view's current one before the
                    // global layout listener popup.i is removed from it.
                    if (!viewTreeObserver.isAlive) {
                        popup.x = view.getViewTreeObserver()
                    }
                    popup.x.removeGlobalOnLayoutListener(popup.i)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            2 -> {
                // Same steps as kind 1, but for an o.C_2 target using its o_3 observer.
                val popup = target as o.C_2
                val viewTreeObserver = popup.o_3
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive) {
                        popup.o_3 = view.getViewTreeObserver()
                    }
                    popup.o_3.removeGlobalOnLayoutListener(popup.i)
                }
                view.removeOnAttachStateChangeListener(this)
            }

            3 -> {
                val layout = target as l
                val listener = layout.u
                if (listener != null) {
                    val accessibilityManager = layout.t
                    accessibilityManager?.removeTouchExplorationStateChangeListener(C2.b_2(listener))
                }
            }

            4 -> {
                val delegate = target as C_2
                // Removes the pending delegate.J callback from delegate.i, then the two listeners
                // added on attach.
                delegate.i.removeCallbacks(delegate.J)
                val accessibilityManager = delegate.d
                accessibilityManager.removeAccessibilityStateChangeListener(delegate.f)
                accessibilityManager.removeTouchExplorationStateChangeListener(delegate.g)
            }

            5 -> {
                val composeView = target as x1.a_2
                var isFlagged = false
                // walks the parent chain starting at the direct parent
                val iterator = Aa.l.i(Z_2.a, composeView.parent).iterator()
                while (iterator.hasNext()) {
                    val ancestor = iterator.next()
                    if (ancestor !is View) {
                        continue
                    }
                    // an ancestor view carrying this Boolean tag as true stops the walk
                    val tagValue = ancestor.getTag(2131362178) as? Boolean
                    // For example, if the grandparent has the tag set to true, isFlagged becomes
                    // true and composeView.e is not called; a missing or non-Boolean tag counts as
                    // false.
                    if (tagValue ?: false) {
                        isFlagged = true
                        break
                    }
                }
                if (!isFlagged) {
                    composeView.e()
                }
            }

            else -> {
                // Any other kind unregisters itself and then calls g on the A0_2 target with null.
                view.removeOnAttachStateChangeListener(this)
                (target as A0_2).g(null)
            }
        }
    }
}
