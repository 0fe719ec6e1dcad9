/*
 * Lays out children left to right in wrapped lines. Flow measures every child once, packs them
 * greedily into lines, sizes itself from those lines, and then asks a Compose Arrangement for each
 * line's x positions. The lists lines, lineHeights and positions are built in the same order and
 * read by the same indices during placement, so they must stay aligned. FlowRow only supplies
 * defaults and forwards its arguments to Flow in order.
 */
package app.auth.password

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.google.accompanist.flowlayout.SizeMode

@Composable
fun Flow(
    modifier: Modifier,
    mainAxisSize: SizeMode,
    mainAxisAlignment: MainAxisAlignment,
    mainAxisSpacing: Dp,
    crossAxisAlignment: FlowCrossAxisAlignment,
    crossAxisSpacing: Dp,
    lastLineMainAxisAlignment: MainAxisAlignment,
    content: @Composable () -> Unit,
) {
    Layout(
        content = content,
        modifier = modifier,
    ) { measurables, constraints ->
        val spacing = mainAxisSpacing.roundToPx()
        val lineSpacing = crossAxisSpacing.roundToPx()
        // Children get no minimum size and no height limit, only the parent's max width.
        val childConstraints = Constraints(maxWidth = constraints.maxWidth)

        // Start a new line whenever the next child no longer fits the available width
        val lines = mutableListOf<MutableList<Placeable>>()
        var lineWidth = 0
        measurables.forEach { measurable ->
            val placeable = measurable.measure(childConstraints)
            val line = lines.lastOrNull()
            // The first child always opens a line, even if it is wider than maxWidth. For example,
            // with maxWidth 100, spacing 8 and widths 50, 40, 60: 50+8+40=98 fits, but 98+8+60=166
            // wraps 60 onto a new line.
            if (line == null || lineWidth + spacing + placeable.width > constraints.maxWidth) {
                lines += mutableListOf(placeable)
                lineWidth = placeable.width
            } else {
                line += placeable
                lineWidth += spacing + placeable.width
            }
        }

        val lineHeights = lines.map { line -> line.maxOf { it.height } }
        // This is the widest line, including the gaps between its children, or 0 when there are no
        // children.
        val contentWidth = lines.maxOfOrNull { line -> line.sumOf { it.width } + spacing * (line.size - 1) } ?: 0
        // With Wrap, or with an unbounded width, the row shrinks to its content clamped into the
        // constraints. Otherwise it takes the full max width.
        val width = if (mainAxisSize == SizeMode.Wrap || !constraints.hasBoundedWidth) {
            contentWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        } else {
            constraints.maxWidth
        }
        // The height is the sum of the line heights plus one gap between each pair of lines.
        // coerceAtLeast keeps the gap count at 0 when there are no children.
        val height = (lineHeights.sum() + lineSpacing * (lines.size - 1).coerceAtLeast(0))
            .coerceIn(constraints.minHeight, constraints.maxHeight)

        val positions = lines.mapIndexed { index, line ->
            val alignment = if (index == lines.lastIndex) lastLineMainAxisAlignment else mainAxisAlignment
            val arrangement = when (alignment) {
                MainAxisAlignment.Center -> Arrangement.Center
                MainAxisAlignment.Start -> Arrangement.Start
                MainAxisAlignment.End -> Arrangement.End
                MainAxisAlignment.SpaceEvenly -> Arrangement.SpaceEvenly
                MainAxisAlignment.SpaceBetween -> Arrangement.SpaceBetween
                MainAxisAlignment.SpaceAround -> Arrangement.SpaceAround
            }
            // Spacing is folded into each child's size except the last, so the Arrangement treats
            // the gaps as content. For example, widths 50 and 40 with spacing 8 give sizes 58 and
            // 40.
            val sizes = IntArray(line.size) { i -> line[i].width + if (i < line.lastIndex) spacing else 0 }
            // arrange writes each child's x offset into out and takes layoutDirection into
            // account.
            IntArray(line.size).also { out ->
                with(arrangement) { arrange(width, sizes, layoutDirection, out) }
            }
        }

        layout(width, height) {
            var y = 0
            lines.forEachIndexed { index, line ->
                val lineHeight = lineHeights[index]
                line.forEachIndexed { i, placeable ->
                    val offset = when (crossAxisAlignment) {
                        FlowCrossAxisAlignment.Start -> 0
                        // This uses integer division, so a 15-tall child in a 30-tall line is
                        // placed at offset 7.
                        FlowCrossAxisAlignment.Center -> (lineHeight - placeable.height) / 2
                        FlowCrossAxisAlignment.End -> lineHeight - placeable.height
                    }
                    placeable.place(positions[index][i], y + offset)
                }
                // The step down matches the height computed above: the full line height plus
                // lineSpacing.
                y += lineHeight + lineSpacing
            }
        }
    }
}

/**
 * modifier and crossAxisSpacing have no defaults. lastLineMainAxisAlignment defaults to whatever
 * mainAxisAlignment the caller passed.
 */
@Composable
fun FlowRow(
    modifier: Modifier,
    mainAxisSize: SizeMode = SizeMode.Wrap,
    mainAxisAlignment: MainAxisAlignment = MainAxisAlignment.Start,
    mainAxisSpacing: Dp = 0.dp,
    crossAxisAlignment: FlowCrossAxisAlignment = FlowCrossAxisAlignment.Start,
    crossAxisSpacing: Dp,
    lastLineMainAxisAlignment: MainAxisAlignment = mainAxisAlignment,
    content: @Composable () -> Unit,
) = Flow(
    modifier,
    mainAxisSize,
    mainAxisAlignment,
    mainAxisSpacing,
    crossAxisAlignment,
    crossAxisSpacing,
    lastLineMainAxisAlignment,
    content
)
