package app.cart.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable

// Links to the anchor with the given offset, or with none when bit 2 of flags is set.
fun HorizontalAnchorable.addOffsetAnchor(
    anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
    offset: Dp,
    flags: Int
) {
    val effectiveOffset = if (flags and 2 != 0) 0.dp else offset
    // The gone margin stays zero regardless of offset or flags.
    linkTo(anchor, effectiveOffset, 0.dp)
}
