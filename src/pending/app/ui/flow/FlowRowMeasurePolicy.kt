/*
 * Lays children out in wrapping rows. Each child is measured in order and added to the current
 * row, and the row is closed once the next child would push its width past the maximum. Closing a
 * row records its cross size and its offset, adding cross spacing between rows. The layout size is
 * then derived from these totals and the constraints. Placement positions each row's items with an
 * arrangement and aligns each item within its row's cross extent.
 */
package app.ui.flow

import app.cart.ui.PackedSizes
import U1.a_2
import U1.b_2
import kotlin.math.max
import u1.J_2
import u1.K_2
import u1.L_2
import u1.M_2
import u1.W_2
import u1.X_2

class FlowRowMeasurePolicy(
    val mainAxisSpacing: Float,
    val sizeMode: SizeMode,
    val crossAxisSpacing: Float,
    val horizontalArrangement: FlowArrangement,
    val verticalArrangement: FlowArrangement,
    val crossAxisAlignment: CrossAxisAlignment
) : K_2 {

    override fun n(
        layoutContext: M_2,
        measurables: List<J_2>,
        constraints: Long
    ): L_2 {
        // The lists rows, crossAxisSizes and crossAxisPositions are parallel, so index i of each
        // describes row i.
        val rows = mutableListOf<List<X_2>>()
        val crossAxisSizes = mutableListOf<Int>()
        val crossAxisPositions = mutableListOf<Int>()
        var maxMainAxis = 0
        var crossAxisTotal = 0
        val currentRow = mutableListOf<X_2>()
        var currentMainAxis = 0
        var rowCrossSize = 0

        val minMainAxis = a_2.j(constraints)
        val maxMainAxisConstraint = a_2.h(constraints)
        val minCrossAxis = a_2.i(constraints)

        // Closes the current row: stores its size and offset and starts an empty one
        fun flushRow() {
            // Spacing goes only before rows after the first, so n rows get n-1 gaps. For example,
            // rows 20 and 30 tall with spacing 8 get offsets 0 and 28, for a total of 58.
            if (rows.isNotEmpty()) {
                crossAxisTotal += layoutContext.N(crossAxisSpacing)
            }
            rows.add(currentRow.toList())
            crossAxisSizes.add(rowCrossSize)
            crossAxisPositions.add(crossAxisTotal)
            crossAxisTotal += rowCrossSize
            maxMainAxis = max(maxMainAxis, currentMainAxis)
            currentRow.clear()
            currentMainAxis = 0
            rowCrossSize = 0
        }

        // Measure children
        for (measurable in measurables) {
            val placeable = measurable.d(b_2.b(maxMainAxisConstraint, 0, 13))

            val spacingToAdd = if (currentRow.isEmpty()) 0 else layoutContext.N(mainAxisSpacing)
            val newMainAxisSize = currentMainAxis + spacingToAdd + placeable.a

            // Wrapping requires a non-empty row, so a child wider than the limit still gets a row
            // of its own. For example, with a limit of 100, a row at 60, spacing 8 and a child of
            // 40, the sum of 108 exceeds 100 and forces a wrap.
            if (newMainAxisSize > maxMainAxisConstraint && currentRow.isNotEmpty()) {
                // Wrap to next row
                flushRow()
            }

            // Add to current row
            if (currentRow.isNotEmpty()) {
                currentMainAxis += layoutContext.N(mainAxisSpacing)
            }
            currentRow.add(placeable)
            currentMainAxis += placeable.a
            rowCrossSize = max(rowCrossSize, placeable.b)
        }

        // Flush last row
        if (currentRow.isNotEmpty()) {
            flushRow()
        }

        // An unbounded maximum, or any mode other than Expand, uses the widest row raised to the
        // minimum. For example, a widest row of 150 under a maximum of 300 gives 300 with Expand
        // and 150 otherwise.
        val finalMainAxis = if (maxMainAxisConstraint == Int.MAX_VALUE || sizeMode != SizeMode.Expand) {
            max(maxMainAxis, minMainAxis)
        } else {
            maxMainAxisConstraint
        }

        val finalCrossAxis = max(crossAxisTotal, minCrossAxis)

        return layoutContext.y0(finalMainAxis, finalCrossAxis, emptyMap()) {
            // Place children
            rows.forEachIndexed { rowIndex, row ->
                // Calculate main axis positions
                val rowMainAxisSizes = row.mapIndexed { index, placeable ->
                    placeable.a + if (index < row.lastIndex) layoutContext.N(mainAxisSpacing) else 0
                }.toIntArray()
                // Every row except the last uses horizontalArrangement, and the last row uses
                // verticalArrangement.
                val arrangement = if (rowIndex < rows.lastIndex) {
                    horizontalArrangement.arrangement
                } else {
                    verticalArrangement.arrangement
                }
                val rowMainAxisPositions = IntArray(row.size)
                // The arrangement fills rowMainAxisPositions across finalMainAxis. Each size
                // already includes the trailing spacing, except for the last item's.
                arrangement.b(layoutContext, finalMainAxis, rowMainAxisSizes, rowMainAxisPositions)

                // Place items
                row.forEachIndexed { index, placeable ->
                    val mainAxisPosition = rowMainAxisPositions[index]
                    val crossAxisPosition = crossAxisSizes[rowIndex].let { totalSize ->
                        when (crossAxisAlignment) {
                            CrossAxisAlignment.Start -> 0
                            CrossAxisAlignment.End -> totalSize - placeable.b
                            CrossAxisAlignment.Center -> {
                                // Centred offset of the item within the free space, left to right
                                val space = PackedSizes.pack(0, totalSize - placeable.b)
                                val offset = 0
                                // With offset 0 and bias 1, these terms leave the halving
                                // unchanged. Math.round rounds halves upward, so a free space of
                                // 11 gives 6.
                                val bias = 1 + 0.0f
                                val x = Math.round(((space shr 32).toInt() - offset) / 2.0f * bias)
                                (((Math.round(bias * (((space and 0xffffffffL).toInt() - offset) / 2.0f)).toLong()
                                        and 0xffffffffL) or (x.toLong() shl 32)) and 0xffffffffL).toInt()
                            }
                        }
                    }
                    // An item's final cross position is its row's offset plus its offset within
                    // the row.
                    W_2.d(this, placeable, mainAxisPosition, crossAxisPositions[rowIndex] + crossAxisPosition)
                }
            }
        }
    }
}
