/*
 * Renders one of four Compose screen bodies from a single function object, picking the branch by
 * the integer kind fixed at construction. The five Any? slots hold the values that branch
 * captured, and invoke casts each slot back to the type that branch expects, so every constructor
 * must place values in exactly the order its branch reads them. Kind 0 draws a swipe-to-dismiss
 * row, kind 1 a size-system picker with a confirm button, kind 2 a menu dropdown list, and any
 * other kind hands off to FashionScreen with navigation callbacks. The first invoke argument
 * carries the receiver scope or padding for branches 0 and 1.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissState
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ResistanceConfig
import androidx.compose.material.ThresholdConfig
import androidx.compose.material.swipeable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.checkout.shipping.FashionScreen
import app.checkout.shipping.LabelledButton
import app.config.RemoteConfig
import app.fashion.size.SizeDropdown
import app.fashion.size.SizeSelectionLambda
import app.fashion.size.SizeSystem
import app.theme.Dimens
import app.ui.main.MenuDropDownItem
import app.ui.menu.LocalMenuConfig
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.fashion.categories.FashionCategoryViewModel
import de.melrefen.inbound.ui.fashion.main.FashionViewModel
import de.melrefen.inbound.ui.main.MenuDropDownViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import kotlin.math.roundToInt

/**
 * Stores untyped captured values plus a branch selector, so a kind that does not match its slot
 * contents fails with a ClassCastException on the first cast inside invoke, not at construction.
 */
class ComposeContentLambda(
    private val primary: Any?,
    private val secondary: Any?,
    private val tertiary: Any?,
    private val quaternary: Any?,
    private val quinary: Any?,
    private val kind: Int
) : (Any?, Composer, Int) -> Unit {

    /**
     * Builds a kind-1 instance: the view model, size state, label selection, size list and label
     * list go into primary through quinary in that order, which is the order branch 1 casts them;
     * the Int argument is not stored.
     */
    constructor(
        viewModel: SizeSelectionLambda,
        state: MutableState<SizeSystem>,
        selection: MutableState<String>,
        unused: Int,
        sizes: List<SizeSystem>,
        labels: List<String>
    ) : this(viewModel, state, selection, sizes, labels, 1)

    /**
     * Builds a kind-2 instance but swaps the first two arguments, so the model lands in primary
     * and the click handler in secondary, matching the casts at the top of branch 2.
     */
    constructor(
        onClick: (Int) -> Unit,
        model: MenuDropDownViewModel,
        onOther: () -> Unit,
        unused: Int,
        other: () -> Unit,
        context: Context
    ) : this(model, onClick, onOther, other, context, 2)

    @OptIn(ExperimentalMaterialApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o1: Any?, o2: Composer, o3: Int) {
        when (kind) {
            0 -> {
                val scope = o1 as BoxWithConstraintsScope
                val directions = primary as Set<DismissDirection>
                val dismissThresholds = secondary as (DismissDirection) -> ThresholdConfig
                val state = tertiary as DismissState
                val background = quaternary as @Composable RowScope.() -> Unit
                val dismissContent = quinary as @Composable RowScope.() -> Unit
                // Anchors are pixel offsets relative to the resting position. For maxWidth 1080
                // with both directions allowed, the map becomes 0 to Default, 1080 to
                // DismissedToEnd and -1080 to DismissedToStart; if only StartToEnd is allowed,
                // there is no -1080 anchor.
                val width = scope.constraints.maxWidth.toFloat()
                // Passed as reverseDirection, so in right-to-left layouts a drag toward the start
                // and a drag toward the end map to the same dismiss values as in left-to-right.
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                val anchors = mutableMapOf(0f to DismissValue.Default)
                if (DismissDirection.StartToEnd in directions) {
                    anchors[width] = DismissValue.DismissedToEnd
                }
                if (DismissDirection.EndToStart in directions) {
                    anchors[-width] = DismissValue.DismissedToStart
                }
                // Any transition into or out of DismissedToEnd uses the StartToEnd threshold;
                // every other pair, including Default to DismissedToStart, uses the EndToStart
                // threshold.
                val thresholds = { from: DismissValue, to: DismissValue ->
                    dismissThresholds(
                        if (from == DismissValue.DismissedToEnd || to == DismissValue.DismissedToEnd) {
                            DismissDirection.StartToEnd
                        } else {
                            DismissDirection.EndToStart
                        }
                    )
                }
                // Swiping is softer towards a side that can be dismissed, stiffer otherwise.
                val minFactor = if (DismissDirection.EndToStart in directions) 10f else 20f
                // Resistance uses the full width as its basis, with minFactor applied past the
                // lowest anchor and maxFactor past the highest, so 10 and 20 set how far an
                // overscroll can stretch.
                val maxFactor = if (DismissDirection.StartToEnd in directions) 10f else 20f
                // Dragging is enabled only while the state is Default, so a dismissed row stays
                // put until something else returns the state to Default.
                Box(
                    Modifier.swipeable(
                        state = state,
                        anchors = anchors,
                        thresholds = thresholds,
                        orientation = Orientation.Horizontal,
                        enabled = state.currentValue == DismissValue.Default,
                        reverseDirection = isRtl,
                        resistance = ResistanceConfig(width, minFactor, maxFactor)
                    )
                ) {
                    // The background fills the whole box behind the content. The content row is
                    // declared second so it draws on top, and its offset follows the swipe offset
                    // rounded to whole pixels.
                    Row(modifier = Modifier.matchParentSize()) { background() }
                    Row(modifier = Modifier.offset { IntOffset(state.offset.value.roundToInt(), 0) }) {
                        dismissContent()
                    }
                }
            }
            1 -> {
                // Padding comes from the caller through o1 and is applied to the whole column, so
                // the content clears whatever bars the caller reserves.
                val padding = o1 as PaddingValues
                val viewModel = primary as SizeSelectionLambda
                val state = secondary as MutableState<SizeSystem>
                val selection = tertiary as MutableState<String>
                val sizes = quaternary as List<SizeSystem>
                val labels = quinary as List<String>
                Column(
                    modifier = Modifier.padding(padding)
                ) {
                    Text(
                        text = stringResource(R.string.shipping_labels_used_multi),
                        modifier = Modifier.padding(horizontal = Dimens.paddingDefault),
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleLarge
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingSmall))
                    Text(
                        text = stringResource(R.string.numberOfLabelsRequiredPlural),
                        modifier = Modifier.padding(horizontal = Dimens.paddingDefault),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.height(Dimens.spacingMedium))
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(2131887311),
                            modifier = Modifier.weight(1f).padding(start = Dimens.spacingMedium),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelLarge
                        )
                        Text(
                            text = stringResource(2131887312),
                            modifier = Modifier.weight(1f).padding(end = Dimens.spacingMedium),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingMedium),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Offers the enum names and maps a pick back with SizeSystem.valueOf.
                            // Because the options come from the same enum's names, each one
                            // converts back; a name that is not a constant would throw.
                            SizeDropdown(
                                sizes.map { it.name },
                                state.value.name,
                                { name: String -> state.value = SizeSystem.valueOf(name) },
                                Modifier.weight(1f)
                            )
                            // The second dropdown is recreated whenever the first selection changes.
                            key(state.value) {
                                SizeDropdown(
                                    labels,
                                    selection.value,
                                    { label: String -> selection.value = label },
                                    Modifier.weight(1f)
                                )
                            }
                        }
                    }
                    // The weighted spacer takes the remaining height and pushes the button to the
                    // bottom of the column.
                    Spacer(modifier = Modifier.weight(1f))
                    // The click lambda reads both states at click time, so it submits whatever the
                    // dropdowns currently show rather than the values from the last composition.
                    LabelledButton(
                        onClick = { viewModel(state.value, selection.value) },
                        modifier = Modifier.padding(Dimens.paddingDefault),
                        text = stringResource(2131887308)
                    )
                }
            }
            2 -> {
                val model = primary as MenuDropDownViewModel
                val onClick = secondary as (Int) -> Unit
                val onOther = tertiary as () -> Unit
                val other = quaternary as () -> Unit
                val context = quinary as Context
                // Read from the composition local, so the three optional items follow whichever
                // menu config the surrounding tree provides.
                val menuConfig = LocalMenuConfig.current
                Column(
                    modifier = Modifier.padding(vertical = Dimens.paddingDefault).width(IntrinsicSize.Max)
                ) {
                    if (menuConfig.primaryItemEnabled) {
                        // Each item hands onClick the same id it uses for its label, so the caller
                        // tells items apart by that id.
                        MenuDropDownItem(2131231060, 2131886805, { onClick(2131886805) })
                    }
                    if (menuConfig.secondaryItemEnabled) {
                        MenuDropDownItem(2131231059, 2131886804, { onClick(2131886804) })
                    }
                    // Casting requires the repository's config to be a RemoteConfig, or this line
                    // throws. takeIf turns a blank value into null, so a value of only spaces
                    // hides the video item just as an empty one does.
                    val videoLink = (model.configRepository.config as RemoteConfig)
                        .getString("menu_video")
                        .takeIf { it.isNotBlank() }
                    if (!videoLink.isNullOrEmpty()) {
                        MenuDropDownItem(2131231180, 2131886812, { model.onVideoClicked(context) })
                    }
                    // Always shown, unlike the three gated items, and it calls its own callback
                    // rather than onClick.
                    MenuDropDownItem(2131231151, 2131886809, { onOther() })
                    if (menuConfig.extraItemEnabled) {
                        MenuDropDownItem(2131231028, 2131886714, { other() })
                    }
                    // These four items are always shown, in this order, after the optional ones.
                    MenuDropDownItem(2131231035, 2131886803, { onClick(2131886803) })
                    MenuDropDownItem(2131231135, 2131886807, { onClick(2131886807) })
                    MenuDropDownItem(2131231165, 2131886810, { onClick(2131886810) })
                    MenuDropDownItem(2131231071, 2131886806, { onClick(2131886806) })
                    // Centered footer below the items; its format arguments are constants, so its
                    // text depends only on the string resource.
                    Text(
                        text = stringResource(R.string.goAdvancedLabel, "5.6.0-release", 5600002),
                        modifier = Modifier
                            .padding(horizontal = Dimens.paddingDefault, vertical = Dimens.spacingSmall)
                            .align(Alignment.CenterHorizontally),
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            else -> {
                // Handles every kind other than 0, 1 and 2, negative values included.
                val fashionViewModel = primary as FashionViewModel
                val categoryViewModel = secondary as FashionCategoryViewModel
                val trackingViewModel = tertiary as ScreenTrackingViewModel
                val state = quaternary as MutableState<Any?>
                val navController = quinary as NavHostController
                // The callbacks are passed by position, so their meaning follows FashionScreen's
                // parameter order: navigate to a route, pop the back stack, store a value in the
                // shared state, and navigate up.
                FashionScreen(
                    fashionViewModel,
                    categoryViewModel,
                    trackingViewModel,
                    { route: String -> navController.navigate(route) },
                    { navController.popBackStack() },
                    { value: Any? -> state.value = value },
                    { navController.navigateUp() }
                )
            }
        }
    }
}
