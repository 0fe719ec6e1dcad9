/*
 * Adds up pointer movement across calls and reports how far a drag has gone beyond a touch-slop
 * threshold. The running total starts from the offset given to the constructor and is never reset
 * here. With a null orientation the slop is measured on the straight-line distance; with an
 * orientation only the main-axis component counts, and the cross axis is passed through whole.
 */
package app.auth.password

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlin.math.sign

class DragSlopDetector(
    private val orientation: Orientation?,
    private var totalPositionChange: Offset
) {

    /**
     * Adds the movement of [change] and returns the offset past the touch slop,
     * or [Offset.Unspecified] while the slop has not been crossed.
     */
    fun addPointerInputChange(change: PointerInputChange, touchSlop: Float): Offset {
        val previousPosition = change.previousPosition
        val positionChange = change.position - previousPosition
        // The total builds up over every call, so the slop is crossed by the sum of all moves
        // since construction, not by any single move.
        totalPositionChange += positionChange
        val distance = if (orientation == null) {
            totalPositionChange.getDistance()
        } else {
            abs(mainAxis(totalPositionChange))
        }
        if (distance >= touchSlop) {
            if (orientation == null) {
                val total = totalPositionChange
                // The slop is taken off along the direction of travel: a total of (6, 8) has
                // distance 10, so with slop 4 the removed part is (2.4, 3.2) and (3.6, 4.8) is
                // returned.
                val slopOffset = (total / total.getDistance()) * touchSlop
                return totalPositionChange - slopOffset
            }
            // The slop is moved toward zero on the main axis only: a Horizontal total x of -10
            // with slop 4 gives -10 - (-1 * 4) = -6.
            val mainAxisAfterSlop = mainAxis(totalPositionChange) - sign(mainAxis(totalPositionChange)) * touchSlop
            val total = totalPositionChange
            val crossAxis = if (orientation == Orientation.Horizontal) total.y else total.x
            if (orientation == Orientation.Horizontal) {
                return Offset(mainAxisAfterSlop, crossAxis)
            }
            return Offset(crossAxis, mainAxisAfterSlop)
        }
        return Offset.Unspecified
    }

    /**
     * The main axis is x for Horizontal; for Vertical and for a null orientation it is y.
     */
    fun mainAxis(offset: Offset): Float {
        return if (orientation == Orientation.Horizontal) offset.x else offset.y
    }
}
