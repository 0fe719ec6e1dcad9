/*
 * Draws horizontal step indicators in which each step is an equal-width cell with a marker between
 * two connector lines, plus caller content above or below. Colors come from comparing the cell
 * index with progress.currentStep: earlier and current steps use the secondary color, and later
 * ones use the inactive color. The outer connectors of the first and last cells are transparent.
 * One row variant shows icons above small dots, and the other shows text labels below numbered
 * circles.
 */
package app.cart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import stepper.StepItem
import stepper.StepProgress
import theme.AppColors
import app.theme.Dimens

@Composable
fun WeightedCell(
    modifier: Modifier,
    progress: StepProgress,
    index: Int,
    count: Int,
    contentOnBottom: Boolean = true,
    showLargeMarker: Boolean = true,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Content is placed exactly once: above the marker row when contentOnBottom is false, and
        // below it otherwise.
        if (!contentOnBottom) {
            content()
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.spacingMedium),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example with count 4 and currentStep 2: cells 0 and 1 are finished, cell 2 is
            // current and cell 3 is upcoming.
            val current = progress.currentStep
            // The first step has no connecting line on its left
            val leadingLineColor = when {
                index == 0 -> Color.Transparent
                // Leading lines are colored up to and including the current step, so with
                // currentStep 2, cells 1 and 2 get colored lines on their left.
                index <= current -> MaterialTheme.colorScheme.secondary
                else -> AppColors.stepInactive
            }
            // Both connector spacers take weight 1, so the marker stays centered in the cell.
            // Padding comes before background, leaving a spacingSmall gap between each line and
            // the marker.
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .padding(end = Dimens.spacingSmall)
                    .background(leadingLineColor, RectangleShape)
            )
            if (showLargeMarker) {
                val markerColor =
                    if (index <= current) MaterialTheme.colorScheme.secondary else AppColors.stepInactive
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(markerColor, CircleShape)
                ) {
                    // Finished steps show a check mark, the others their number
                    if (index < current) {
                        Icon(
                            painter = painterResource(2131231011),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.Center),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    } else {
                        // Indices are zero-based, so the label is index + 1. With currentStep 2,
                        // cell 2 shows 3 on an active-colored circle.
                        Text(
                            text = (index + 1).toString(),
                            modifier = Modifier.align(Alignment.Center),
                            style = MaterialTheme.typography.bodyMedium.copy(
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    }
                }
            } else {
                val markerColor =
                    if (index <= current) MaterialTheme.colorScheme.secondary else AppColors.stepInactive
                // Without the large marker, only a 12dp colored dot is drawn, with no check mark
                // or number.
                Spacer(
                    modifier = Modifier
                        .size(12.dp)
                        .background(markerColor, CircleShape)
                )
            }
            // The last step has no connecting line on its right
            val trailingLineColor = when {
                index == count - 1 -> Color.Transparent
                // The strict comparison matches the next cell's leading test. For index i, this
                // line is colored when i < current, and the next cell's leading line is colored
                // when i + 1 <= current, which is the same condition, so a joined connector never
                // changes color midway.
                index < current -> MaterialTheme.colorScheme.secondary
                else -> AppColors.stepInactive
            }
            Spacer(
                modifier = Modifier
                    .weight(1f)
                    .height(1.dp)
                    .padding(start = Dimens.spacingSmall)
                    .background(trailingLineColor, RectangleShape)
            )
        }
        if (contentOnBottom) {
            content()
        }
    }
}

@Composable
fun WeightedRow(
    items: List<StepItem>,
    progress: StepProgress
) {
    Row {
        // Each item gets one equal-weight cell, with its icon placed above a small dot.
        items.forEachIndexed { index, _ ->
            WeightedCell(
                modifier = Modifier.weight(1f),
                progress = progress,
                index = index,
                count = items.size,
                contentOnBottom = false,
                showLargeMarker = false,
                content = {
                    Icon(
                        painter = painterResource(items[index].iconRes),
                        contentDescription = null
                    )
                }
            )
        }
    }
}

@Composable
fun WeightedTextRow(
    items: List<String>,
    progress: StepProgress
) {
    Row {
        items.forEachIndexed { index, value ->
            val current = progress.currentStep
            // Finished steps' labels use onPrimary, the current step uses secondary and later
            // steps use the inactive label color. The cell keeps its defaults, so the text sits
            // below a numbered circle.
            val textColor = when {
                index < current -> MaterialTheme.colorScheme.onPrimary
                index == current -> MaterialTheme.colorScheme.secondary
                else -> AppColors.stepLabelInactive
            }
            WeightedCell(
                modifier = Modifier.weight(1f),
                progress = progress,
                index = index,
                count = items.size,
                content = {
                    Text(text = value, color = textColor)
                }
            )
        }
    }
}
