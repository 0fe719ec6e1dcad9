/*
 * Renders one of two navigation UI pieces and reuses four untyped fields whose meaning depends on
 * kind. The public constructors set kind and the field layout, and invoke casts the fields back to
 * match.
 */
package app.navigation2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BadgedBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpOffset

/**
 * Kind 0 shows a navigation icon with its badge; kind 1 shows a button,
 * offset inside a row when an offset is given.
 */
class SectionContent private constructor(
    private val kind: Int,
    private val value: Any,
    private val flag: Boolean,
    private val first: Any,
    private val second: Any,
) {
    /**
     * Kind 1 layout: value is the offset, flag the end alignment, first the modifier, second the
     * button state.
     */
    constructor(offset: DpOffset, alignEnd: Boolean, modifier: Modifier, state: ButtonState) :
        this(1, offset, alignEnd, modifier, state)

    /**
     * Kind 0 layout: value is the tint, flag the selection, first the item, second the badges.
     */
    constructor(selected: Boolean, item: BottomNavItem, badges: NotificationBadges, tint: Color) :
        this(0, tint, selected, item, badges)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val item = first as BottomNavItem
                val iconRes = if (flag) item.selectedIconRes else item.iconRes
                BadgedBox(
                    badge = { BadgeContent(second as NotificationBadges, 23, item)(this) },
                    content = { BadgedBoxContent(iconRes, item, value as Color)(this) },
                )
            }
            else -> {
                val offset = value as DpOffset
                val state = second as ButtonState
                // An offset like (8.dp, 4.dp) pads the caller's modifier by 8 dp at the start and
                // 4 dp at the top around a row. Without an offset, the button gets that modifier
                // itself.
                if (offset != DpOffset.Unspecified) {
                    Row(
                        modifier = (first as Modifier).padding(start = offset.x, top = offset.y),
                        horizontalArrangement = if (flag) Arrangement.End else Arrangement.Start,
                    ) {
                        // remember keyed on state keeps the same click handler across
                        // recompositions until the state object changes.
                        val onClick = remember(state) { ButtonClick(state, 0) }
                        StateButton(Modifier, onClick, flag)
                    }
                } else {
                    val onClick = remember(state) { ButtonClick(state, 1) }
                    StateButton(first as Modifier, onClick, flag)
                }
            }
        }
    }
}
