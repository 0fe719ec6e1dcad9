package fashion.categories.ui

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import app.theme.Dimens

// Widens the maximum width by the spacing on both sides so the content can reach past the parent's padding.
internal fun Modifier.padded(): Modifier {
    // The layout reports the widened width, so the parent sees the content as up to 2 ×
    // spacingLarge wider than its own maximum.
    return layout { measurable, constraints ->
        val paddingPx = Dimens.spacingLarge.roundToPx()
        val placeable = measurable.measure(
            constraints.copy(maxWidth = constraints.maxWidth + 2 * paddingPx)
        )
        layout(placeable.width, placeable.height) {
            // Placed at 0,0 rather than shifted left, so any overflow extends on the trailing side
            // only.
            placeable.placeRelative(0, 0)
        }
    }
}
