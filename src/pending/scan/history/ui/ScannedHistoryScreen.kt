/*
 * Draws the scanned history screen in Jetpack Compose: the entry composable hands the view model's
 * current UI state to a list inside a loading-aware container and leaves refreshing to OnResume.
 * The list draws each entry by its runtime type, as a status line, a summary header or a single
 * product row, and passes clicks outward through the callbacks it receives. The header and each
 * product row both delegate their prices to ShowPriceChange, which compares an old and a new
 * EuroPrice and styles the new one by the direction of the change. A standalone prompt with a scan
 * button is also provided.
 */
package scan.history.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import de.melrefen.inbound.ui.media.history.ScannedHistoryViewModel
import app.models.MediaScannedItem
import app.presentation.EuroPrice
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui.components.OnResume
import app.ui.components.PrimaryButton
import app.ui.components.ProductImage
import app.ui.components.ScreenContainer
import app.ui2.ListItemCallback
import scan.history.ScannedHistoryClickHandler
import scan.history.HeaderItem
import scan.history.SingleItem
import scan.history.StatusItem

@Composable
fun ScannedHistoryScreen(
    model: ScannedHistoryViewModel,
    onScanClick: () -> Unit,
    onItemClick: (SingleItem) -> Unit,
) {
    // Refreshing is left to OnResume instead of being called in the body, because a direct call
    // would run again on every recomposition.
    OnResume { model.refresh() }
    // The whole state goes to the list as menuPoints, while only its isLoading flag drives the
    // surrounding ScreenContainer.
    val uiState = model.uiState.value
    ScreenContainer(isLoading = uiState.isLoading) {
        ScannedHistoryList(
            menuPoints = uiState,
            onItemClick = onItemClick,
            onScanButtonClick = onScanClick,
        )
    }
}

/** shows button to scan a new item */
@Composable
fun ShowScanButton(modifier: Modifier = Modifier, onScanButtonClick: () -> Unit) {
    // Background comes before padding, so the colour also fills the padded margin; fillMaxSize
    // then lets the column take all the space the caller's modifier allows, with content centred
    // both ways.
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(Dimens.contentPadding)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_scan),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        Text(
            text = stringResource(id = R.string.scan_title),
            modifier = Modifier.padding(top = Dimens.contentPadding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        PrimaryButton(
            onClick = { onScanButtonClick() },
            modifier = Modifier.padding(top = Dimens.contentPadding),
            text = stringResource(id = R.string.scan),
        )
    }
}

/** shows the list of scanned history entries */
@Composable
fun ShowHistoryList(
    itemList: List<MediaScannedItem>,
    onItemClick: (item: SingleItem) -> Unit,
    onClick: ListItemCallback,
    onItemDelete: ScannedHistoryClickHandler,
    onItemIgnore: ScannedHistoryClickHandler,
) {
    // Bottom content padding keeps the last entry off the bottom edge when the list is scrolled to
    // its end.
    LazyColumn(contentPadding = PaddingValues(bottom = Dimens.contentPadding)) {
        // An entry that is none of the three types emits nothing. Only single items are clickable
        // as a whole, the header gets onClick for its button, and delete and ignore are passed
        // through to each product row.
        items(itemList) { listItem ->
            when (listItem) {
                is StatusItem -> ShowStatusText(Modifier, listItem)
                is HeaderItem -> ShowItemDetails(listItem, onClick)
                is SingleItem -> ShowHistoryItem(
                    modifier = Modifier.clickable { onItemClick(listItem) },
                    item = listItem,
                    onItemDelete = onItemDelete,
                    onItemIgnore = onItemIgnore,
                )
            }
        }
    }
}

/** shows the return decision status with its icon */
@Composable
fun ShowStatusText(modifier: Modifier, statusItem: StatusItem) {
    // Two padding modifiers are chained, giving contentPadding at the sides and textSpacing above
    // and below.
    Row(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.contentPadding)
            .padding(vertical = Dimens.textSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = 2131231065),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary,
        )
        // The when is used as an expression, so it must cover every ReturnDecisionType; adding a
        // value to that type needs a matching string branch here.
        Text(
            text = when (statusItem.type) {
                ReturnDecisionType.single -> stringResource(id = R.string.return_decision_single)
                ReturnDecisionType.multiple -> stringResource(id = R.string.return_decision_multiple)
            },
            modifier = Modifier.padding(start = Dimens.textSpacing),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/** shows the summary header with item count, total price change and its action button */
@Composable
fun ShowItemDetails(headerItem: HeaderItem, onClick: ListItemCallback) {
    Column(
        modifier = Modifier.padding(Dimens.contentPadding),
    ) {
        Text(text = stringResource(id = R.string.ignore_all), style = MaterialTheme.typography.bodyMedium)
        // SpaceBetween pins the formatted count to the start and the price change to the end of
        // the row.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = Dimens.contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // items_count is formatted with headerItem.count as its argument.
            Text(
                text = stringResource(id = R.string.items_count, headerItem.count),
                style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
            )
            ShowPriceChange(
                EuroPrice(headerItem.totalPriceScanned),
                EuroPrice(headerItem.totalPriceCurrent)
            )
        }
        // The ListItemCallback from ShowHistoryList is wired straight to this button; nothing else
        // in the header reacts to taps.
        PrimaryButton(
            onClick = onClick,
            modifier = Modifier.padding(top = Dimens.contentPadding),
            text = stringResource(id = 2131886793),
        )
    }
}

/** shows a scanned item with image, title, subtitle, price change and its actions */
@Composable
fun ShowHistoryItem(
    modifier: Modifier,
    item: SingleItem,
    onItemDelete: ScannedHistoryClickHandler,
    onItemIgnore: ScannedHistoryClickHandler,
) {
    // The row takes the caller's modifier, which in the list carries the click that opens the
    // item.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(Dimens.contentPadding),
    ) {
        ProductImage(
            item.product.product.imageUrl,
            null,
            modifier
                .size(100.dp)
                .padding(top = Dimens.textSpacing),
        )
        // Box stacks its children, so the delete icon at TopEnd overlaps the text column; the
        // iconClearance end padding on title and subtitle keeps their text from running under it.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = Dimens.contentPadding)) {
            // The icon has its own clickable, so a tap on it calls onItemDelete with this item
            // rather than the row's item click.
            Icon(
                painter = painterResource(id = 2131231034),
                contentDescription = null,
                modifier = Modifier
                    .clickable { onItemDelete(item) }
                    .align(Alignment.TopEnd),
                tint = MaterialTheme.colorScheme.onPrimary,
            )
            Column(modifier = Modifier.fillMaxWidth()) {
                // Title and subtitle are each capped at two lines and end in an ellipsis when
                // longer.
                Text(
                    text = item.product.product.title,
                    modifier = Modifier.padding(end = Dimens.iconClearance),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                )
                Text(
                    text = item.product.product.subtitle,
                    modifier = Modifier.padding(top = Dimens.iconSpacing, end = Dimens.iconClearance),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = MaterialTheme.typography.bodySmall,
                )
                // Arrangement.End pushes the condition label and the price pair to the row's right
                // edge.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Dimens.contentPadding),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = stringResource(id = R.string.condition),
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // scannedPrice is passed as the old value and the item's price as the new one,
                    // so the struck through figure is the scanned price here, like the header,
                    // which passes the scanned total first.
                    ShowPriceChange(
                        EuroPrice(item.product.scannedPrice),
                        EuroPrice(item.product.price)
                    )
                }
                // The ignore button hands this same item to onItemIgnore.
                PrimaryButton(
                    onClick = { onItemIgnore(item) },
                    modifier = Modifier.padding(top = Dimens.buttonSpacing),
                    text = stringResource(id = 2131886795),
                )
            }
        }
    }
}

/**
 * Shows one bold price when the two values are equal; otherwise shows the old price struck
 * through, then the new one coloured by direction and, when the amounts differ, a trend arrow.
 */
@Composable
fun ShowPriceChange(oldPrice: EuroPrice, newPrice: EuroPrice) {
    // Equality uses EuroPrice's equals, while the branches below compare amount; two prices that
    // are unequal but share an amount fall to the else branches, giving onPrimary colour and no
    // arrow.
    val isEqualPrice = oldPrice == newPrice
    if (isEqualPrice) {
        Text(
            text = newPrice.toString(),
            modifier = Modifier.padding(start = Dimens.textSpacing),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold),
        )
    } else {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // the previous price is shown struck through
            Text(
                text = oldPrice.toString(),
                modifier = Modifier.padding(start = Dimens.textSpacing),
                textDecoration = TextDecoration.LineThrough,
                style = MaterialTheme.typography.bodyLarge.copy(color = ThemeColors.paletteGraphite),
            )
            // For example, old 12.00 and new 9.50: the old amount is greater, so the new price is
            // drawn in paletteClay and the icon below is the trend-down arrow.
            val color = when {
                oldPrice.amount > newPrice.amount -> ThemeColors.paletteClay
                oldPrice.amount < newPrice.amount -> ThemeColors.paletteForest
                else -> MaterialTheme.colorScheme.onPrimary
            }
            Text(
                text = newPrice.toString(),
                modifier = Modifier.padding(start = Dimens.textSpacing),
                style = MaterialTheme.typography.bodyLarge.copy(
                    color = color, fontWeight = FontWeight.Bold
                ),
            )
            // Arrow and colour use the same comparisons, so the arrow is always tinted with the
            // colour of the new price.
            val resIcon = when {
                oldPrice.amount > newPrice.amount -> de.melrefen.home.R.drawable.ic_arrow_anim_trend_down
                oldPrice.amount < newPrice.amount -> de.melrefen.media.R.drawable.ic_arrow_anim_trend_up
                else -> null
            }
            // A null resource id skips the icon entirely rather than leaving an empty slot.
            resIcon?.let {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier.padding(start = Dimens.iconSpacing),
                    tint = color
                )
            }
        }
    }
}
