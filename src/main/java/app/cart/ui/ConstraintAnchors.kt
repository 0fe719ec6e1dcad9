package app.cart.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable
import app.theme.Dimens

// Links to the anchor with the default offset, or with none when bit 2 of flags is set.
fun VerticalAnchorable.addAnchor(
    anchor: ConstraintLayoutBaseScope.VerticalAnchor,
    flags: Int
) {
    val effectiveOffset = if (flags and 2 != 0) 0.dp else Dimens.defaultOffset
    // The last argument is the gone margin, kept at zero whatever flags holds.
    linkTo(anchor, effectiveOffset, 0.dp)
}
