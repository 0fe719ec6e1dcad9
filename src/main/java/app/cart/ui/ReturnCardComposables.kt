/*
 * Draws the collapsible return options card: a clickable header row with a title and a chevron,
 * and a body that fades and slides in or out. The caller owns the expanded flag and flips it in
 * onCardClick. ReturnCard turns that flag into the chevron's rotation and passes it straight to
 * AnimatedReturnContent, which shows or hides the content. The chevron vector is built on first
 * use and then reused.
 */
package app.cart.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.melrefen.inbound.R
import app.theme.Dimens

/**
 * Holds the built arrow after the first read of expandableArrow, and is null until then.
 */
private var cachedExpandableArrow: ImageVector? = null
private val expandableArrow: ImageVector
    get() {
        if (cachedExpandableArrow == null) {
            val builder = ImageVector.Builder(
                name = "Sharp.KeyboardArrowDown",
                defaultWidth = 24.0.dp,
                defaultHeight = 24.0.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            )
            cachedExpandableArrow = builder.path(
                fill = SolidColor(Color.Black),
                fillAlpha = 1.0f,
                stroke = null,
                strokeAlpha = 1.0f,
                strokeLineWidth = 1.0f,
                strokeLineCap = StrokeCap.Butt,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 1.0f,
                pathFillType = PathFillType.NonZero
            ) {
                // Outlines a downward chevron in the 24 by 24 viewport. It goes from 7.41,8.59
                // down to 12,13.17, up to 16.59,8.59, across to 18,10, down to 12,16, up to 6,10
                // and back to the start.
                moveTo(7.41f, 8.59f)
                lineTo(12.0f, 13.17f)
                lineToRelative(4.59f, -4.58f)
                lineTo(18.0f, 10.0f)
                lineToRelative(-6.0f, 6.0f)
                lineToRelative(-6.0f, -6.0f)
                lineToRelative(1.41f, -1.41f)
                close()
            }.build()
        }
        // Non-null here because the branch above assigns it on the first read.
        return cachedExpandableArrow!!
    }

@Composable
fun ExpandableArrow(rotation: Float, modifier: Modifier = Modifier) {
    // The icon only gets its own rotation; the passed modifier is not applied.
    Icon(
        imageVector = expandableArrow,
        contentDescription = "Expandable Arrow",
        modifier = Modifier.rotate(rotation),
        tint = MaterialTheme.colorScheme.onSurface
    )
}

@Composable
fun ReturnCard(
    modifier: Modifier,
    onCardClick: () -> Unit,
    expanded: Boolean,
    content: @Composable () -> Unit
) {
    // Remembered without a key, so it keeps the first expanded value. It starts at that value with
    // the opposite as its target, and later changes to expanded do not update it.
    val transitionState = remember {
        MutableTransitionState(expanded).apply { targetState = !expanded }
    }
    val transition = updateTransition(transitionState, label = "transition")
    // The target ignores the transition state and reads the expanded parameter, with a 300 ms
    // tween. When expanded it is 180 degrees, turning the chevron to point up; when collapsed it
    // is 0.
    val rotation by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 300) },
        label = ""
    ) { if (expanded) 180f else 0f }
    // Clickable comes before padding, so the whole padded area, not just the header row, toggles
    // the card.
    Column(modifier = modifier
        .clickable { onCardClick() }
        .padding(vertical = Dimens.Medium)
        .fillMaxWidth()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.order_details_return_options_title),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            ExpandableArrow(rotation)
        }
        // The body follows expanded directly, independent of the chevron's transition.
        AnimatedReturnContent(expanded, content)
    }
}

@Composable
private fun AnimatedReturnContent(expanded: Boolean, content: @Composable () -> Unit) {
    // Each transition is remembered once, so recompositions reuse the same objects. Enter combines
    // a 300 ms fade with a 350 ms vertical expand using LinearOutSlowIn. Exit combines a 300 ms
    // fade with a 300 ms shrink using FastOutLinearIn, and each pair runs together.
    val expandEnter = remember {
        expandVertically(animationSpec = tween(durationMillis = 350, easing = LinearOutSlowInEasing))
    }
    val fadeEnter = remember { fadeIn(animationSpec = tween(durationMillis = 300)) }
    val shrinkExit = remember {
        shrinkVertically(animationSpec = tween(durationMillis = 300, easing = FastOutLinearInEasing))
    }
    val fadeExit = remember { fadeOut(animationSpec = tween(durationMillis = 300)) }
    AnimatedVisibility(
        visible = expanded,
        enter = fadeEnter + expandEnter,
        exit = fadeExit + shrinkExit
    ) {
        content()
    }
}
