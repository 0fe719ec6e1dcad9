/*
 * Builds the Compose screen for a single order. OrderDetailsScreen reads the view model's screen
 * state and, once data is present, passes the OrderDetails and a set of callbacks to
 * OrderDetailsContent. That function lays out a scrollable list of sections separated by dividers:
 * a header with status banner and payment account, a statistics row, an optional shipment card, an
 * optional voucher card, a price summary and a payout area. Each section is drawn by a composable
 * further down that reads only the OrderDetails fields it needs, and user actions travel back up
 * as lambdas. Links open in a Custom Tab tinted with the theme's primary colour, and voucher
 * payout codes can be copied to the clipboard.
 */
package app.auth.password

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import app.orders.model.BankTransferPayout
import app.orders.model.ItemStatus
import app.orders.model.OrderDetails
import app.orders.model.OrderItem
import app.orders.model.OrderStatus
import app.orders.model.OrderType
import app.orders.model.PaymentPart
import app.orders.model.ReturnShipment
import app.orders.model.Shipment
import app.orders.model.Voucher
import app.theme.AppColors
import app.theme.Dimens
import app.tracking.TrackScreen
import app.tracking.events.OrderDetailsScreenView
import app.ui.components.DetailCard
import app.ui.components.LabelledButton
import app.ui.components.RemoteImage
import app.ui.components.ScreenScaffold
import app.ui.components.ScrollableList
import app.ui.components.StatusMessage
import app.ui.compose.LocalOpenHelp
import app.ui.compose.PAYOUT_HELP_ID
import java.time.format.DateTimeFormatter

/**
 * Shows one informational row: an icon, then a title and a smaller description, all three given as
 * resource ids. The title string is also the icon's content description, so a screen reader
 * announces the title for the icon. The caller's modifier is applied to the outer row before the
 * fixed start, top and end padding.
 */
@Composable
fun InfoItem(
    modifier: Modifier = Modifier,
    icon: Int,
    title: Int,
    description: Int
) {
    Row(modifier = modifier.padding(start = Dimens.spacingM, top = Dimens.spacingL, end = Dimens.spacingM)) {
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(title),
            tint = MaterialTheme.colorScheme.onPrimary
        )
        // Filling the remaining width lets a long description wrap beside the icon instead of
        // pushing the row wider.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.spacingXs)
        ) {
            Text(
                text = stringResource(title),
                style = MaterialTheme.typography.labelLarge
            )
            Text(
                text = stringResource(description),
                modifier = Modifier.padding(top = Dimens.spacingXxs),
                style = MaterialTheme.typography.bodySmall
            )
        }
    }
}

/**
 * Shows the bank-transfer part of a payout: a row with a fixed label and the amount at the far
 * end. Beneath it comes an expiry line, drawn only when the payout carries an expiry date.
 */
@Composable
fun PayoutVoucherBankTransfer(bankTransferPayout: BankTransferPayout) {
    Row(
        modifier = Modifier.padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingS),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131231129),
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onPrimary
        )
        Column(modifier = Modifier.fillMaxWidth(1f)) {
            Row(
                modifier = Modifier.padding(start = Dimens.spacingS),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weight makes the label take all free space, so the amount text sits flush
                // against the row end however long the label is.
                Text(
                    text = stringResource(2131887015),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = bankTransferPayout.value.toString(),
                    style = MaterialTheme.typography.titleMedium
                )
            }
            bankTransferPayout.expiryDate?.let {
                // The pattern gives a zero-padded day and month and a four-digit year, separated
                // by dots. The same pattern is used for voucher payout expiry below, so both
                // payout kinds show dates alike.
                val formattedDate = it.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"))
                Text(
                    text = stringResource(2131887014, formattedDate),
                    modifier = Modifier.padding(start = Dimens.spacingS, top = Dimens.spacingXxs),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Entry point of the screen. It reports a screen view tagged with the order type, then lets
 * ScreenScaffold handle the view model's screen state. The content lambda only draws when that
 * state carries OrderDetails. Navigation callbacks from the caller and view-model method
 * references are forwarded to OrderDetailsContent.
 */
@Composable
fun OrderDetailsScreen(
    viewModel: OrderDetailsViewModel,
    onCancelOrder: () -> Unit,
    onBackToAccount: () -> Unit,
    onBackToWallet: () -> Unit,
    onWriteReview: () -> Unit,
    onEditShipment: () -> Unit,
    showNotices: Boolean,
    orderType: OrderType
) {
    TrackScreen(OrderDetailsScreenView(orderType))
    val screenState = viewModel.uiState.screenState
    ScreenScaffold(state = screenState) {
        // When data is null the lambda returns early and draws nothing inside the scaffold, so
        // OrderDetailsContent never has to deal with a missing order.
        val orderDetails = screenState.data ?: return@ScreenScaffold
        // showNotices only seeds the dialog's initial open state inside OrderDetailsContent. A
        // later change of this flag does not reopen or close the dialog.
        OrderDetailsContent(
            viewModel = viewModel,
            orderDetails = orderDetails,
            onDownloadReturnLabel = viewModel::downloadReturnLabel,
            onItemClick = viewModel::onItemClick,
            showNotices = showNotices,
            onNoticesDismissed = viewModel::onNoticesDismissed,
            onCancelPickup = viewModel::cancelPickup,
            onCancelOrder = onCancelOrder,
            onShowItems = viewModel::showItems,
            onBackToAccount = onBackToAccount,
            onBackToWallet = onBackToWallet,
            onWriteReview = onWriteReview,
            onEditShipment = onEditShipment,
            onVoucherClick = viewModel::openVoucher
        )
    }
}

/**
 * Draws a small spacer and, for three particular statuses, a StatusMessage with an image, a
 * message and one action button. Each of these actions calls back to one of the three navigation
 * callbacks.
 */
@Composable
fun OrderStatusBanner(
    orderDetails: OrderDetails,
    onBackToAccount: () -> Unit,
    onBackToWallet: () -> Unit,
    onWriteReview: () -> Unit
) {
    Spacer(modifier = Modifier.height(Dimens.spacingXs))
    // The banner is chosen by the position of the status within OrderStatus
    when (orderDetails.orderStatus.ordinal) {
        // Only ordinals 2, 3 and 6 produce a banner; any other status leaves just the spacer.
        // Because the match is on position, inserting or reordering OrderStatus entries changes
        // which banner a status gets, and the compiler does not flag it.
        2 -> StatusMessage(
            image = 2131231128,
            messageResource = 2131886997,
            action = 2131886996,
            actionInvoker = onBackToAccount
        )

        3 -> StatusMessage(
            image = 2131231146,
            messageResource = 2131886995,
            action = 2131886994,
            actionInvoker = onBackToWallet
        )

        // This banner passes no messageResource, so it relies on whatever StatusMessage does when
        // that argument is left out.
        6 -> StatusMessage(
            image = 2131231014,
            action = 2131886990,
            actionInvoker = onWriteReview
        )
    }
}

/**
 * Adds help buttons below the payout area. The payout help button appears only when the order has
 * both a bank transfer payout and at least one voucher payout. The type-specific help button
 * appears whenever there is any voucher payout. Both open help through the function supplied by
 * LocalOpenHelp.
 */
@Composable
fun HelpSection(orderDetails: OrderDetails, orderType: OrderType) {
    Spacer(modifier = Modifier.height(Dimens.spacingM))
    // The function is read during composition because the click lambdas below run outside
    // composition and cannot read CompositionLocals themselves.
    val openHelp = LocalOpenHelp.current

    if (orderDetails.bankTransferPayout != null && orderDetails.voucherPayouts.isNotEmpty()) {
        LabelledButton(
            { openHelp(PAYOUT_HELP_ID) },
            Modifier.padding(horizontal = Dimens.spacingXxs),
            stringResource(2131887018),
            2131231065,
            true
        )
    }

    if (orderDetails.voucherPayouts.isNotEmpty()) {
        // Both whens are used as values, so they must cover every OrderType. Adding an order type
        // breaks compilation here until a help id and a button text are chosen for it.
        val helpUrl = when (orderType) {
            OrderType.Media -> "help-medimops"
            OrderType.Fashion -> "help-momoxfashion"
        }
        val helpButtonText = when (orderType) {
            OrderType.Media -> 2131887017
            OrderType.Fashion -> 2131887016
        }
        LabelledButton(
            { openHelp(helpUrl) },
            Modifier.padding(horizontal = Dimens.spacingXxs),
            stringResource(helpButtonText),
            2131231065
        )
    }
}

/**
 * Payout section: bank transfer, voucher payouts and help links
 */
@Composable
fun OrderDetailsBody(orderDetails: OrderDetails) {
    // The bank transfer and voucher payouts share one tinted block, while the help buttons follow
    // outside it on the default background.
    Column {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                .padding(vertical = Dimens.spacingM)
        ) {
            // The bank transfer comes first, then one card per voucher payout in list order. With
            // a null bank transfer and an empty list, the block keeps only its vertical padding.
            orderDetails.bankTransferPayout?.let { payout ->
                PayoutVoucherBankTransfer(bankTransferPayout = payout)
            }

            orderDetails.voucherPayouts.forEach { payout ->
                VoucherPayoutCard(voucherPayout = payout, type = orderDetails.orderType)
            }
        }
        HelpSection(orderDetails, orderDetails.orderType)
    }
}

/**
 * Shows one statistic as a centred column: an icon, a value, and a label of at most two lines.
 * Icon and value share one colour resource, while the label uses the muted text colour at a fixed
 * 10 sp. The caller's modifier goes on the outer column, so alignment inside stays centred
 * whatever the caller passes.
 */
@Composable
fun StatItem(
    modifier: Modifier = Modifier,
    icon: Int,
    value: String,
    label: Int
) {
    Column(modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                painter = painterResource(icon),
                contentDescription = value,
                tint = colorResource(2131100414)
            )
            Text(
                text = value,
                modifier = Modifier.padding(top = Dimens.spacingS),
                color = colorResource(2131100414),
                style = MaterialTheme.typography.headlineSmall
            )
            Text(
                text = stringResource(label),
                modifier = Modifier.padding(top = Dimens.spacingS),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.labelSmall.copy(
                    color = AppColors.mutedText,
                    fontSize = 10.sp
                )
            )
        }
    }
}

/**
 * Puts a label and a value on one line. The label takes all the remaining width, so values line up
 * at the end when several rows are stacked. The optional style applies to both texts; the price
 * summary passes a bold style for its final total row.
 */
@Composable
fun LabelValueText(
    label: String,
    value: String,
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXs)) {
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = style
        )
        Text(
            text = value,
            style = style
        )
    }
}

/**
 * Price summary with total, voucher, bonuses and shipping fee
 */
@Composable
fun PaymentInfoSection(orderDetails: OrderDetails) {
    // The total appears twice: large under the heading, and again in bold as the last breakdown
    // row. It is taken as given from OrderDetails and is not computed from the rows shown here.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.spacingL),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(2131230864), contentDescription = null)
        Spacer(modifier = Modifier.height(Dimens.spacingS))
        Text(
            text = stringResource(2131887028),
            style = MaterialTheme.typography.headlineMedium
        )
        Spacer(modifier = Modifier.height(Dimens.spacingXs))
        Text(
            text = orderDetails.totalPrice.toString(),
            style = MaterialTheme.typography.headlineLarge
        )
        Spacer(modifier = Modifier.height(Dimens.spacingM))

        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(Dimens.spacingM),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingXs)
        ) {
            // The item count fills the label's format argument; an order with 3 items passes 3,
            // next to the items' total price.
            LabelValueText(
                label = stringResource(2131886968, orderDetails.itemCount),
                value = orderDetails.itemsTotalPrice.toString()
            )

            // The voucher row shows only when the order has a voucher. Its value and code go into
            // the label, and its amount is prefixed with "+ ".
            orderDetails.voucher?.let { voucher ->
                LabelValueText(
                    label = stringResource(2131887052, voucher.value, voucher.code),
                    value = "+ ${voucher.amount}"
                )
            }

            // One row per bonus, with the bonus name as the format argument. Media orders use one
            // label resource and every other order type uses the other.
            orderDetails.payoutVoucherBonus.forEach { bonus ->
                LabelValueText(
                    label = stringResource(
                        if (orderDetails.orderType == OrderType.Media) 2131887013 else 2131886988,
                        bonus.name
                    ),
                    value = "+ ${bonus.value}"
                )
            }

            // The shipping fee appears, prefixed with "- ", only for returned orders; otherwise
            // there is no fee row.
            if (orderDetails.isReturned) {
                LabelValueText(
                    label = stringResource(2131887027),
                    value = "- ${orderDetails.shippingFee}"
                )
            }

            LabelValueText(
                label = stringResource(2131887028),
                value = orderDetails.totalPrice.toString(),
                style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
    }
}

/**
 * Shipment information card
 */
@Composable
fun ShipmentCard(
    shipment: Shipment,
    returnShipments: List<ReturnShipment>?,
    type: OrderType,
    orderStatus: OrderStatus,
    onDownloadReturnLabel: ((Context) -> Unit)?,
    onCancelPickup: () -> Unit,
    onEditShipment: () -> Unit
) {
    // Horizontal padding here applies to every row of the card, so the child rows do not add their
    // own side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingM)
    ) {
        val provider = shipment.provider
        // Everything else in this card sits inside this check, including pickup, tracking and
        // return rows. A shipment without a provider therefore renders only an empty padded
        // column.
        if (provider != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = provider.title,
                    style = MaterialTheme.typography.bodyMedium
                )
                RemoteImage(
                    provider.logo.url,
                    provider.name,
                    Modifier
                        .padding(start = Dimens.spacingXs)
                        .size(width = Dimens.logoWidth, height = Dimens.logoHeight)
                )
                // The weighted spacer pushes the edit icon to the far end of the provider row.
                Spacer(modifier = Modifier.weight(1f))
                // The edit icon appears only for open Media orders. Pickup and tracking rows below
                // use their own conditions for the same edit action.
                if (orderStatus == OrderStatus.Open && type == OrderType.Media) {
                    IconButton(onClick = { onEditShipment() }) {
                        Icon(painter = painterResource(2131231044), contentDescription = null)
                    }
                }
            }

            val pickup = shipment.pickup
            // The pickup line shows the date and the time window, with an edit icon only while the
            // order is open. ActionButton draws no button for a null icon, so onEditShipment
            // cannot be reached from this row otherwise.
            if (pickup != null) {
                ActionButton(
                    icon = if (orderStatus == OrderStatus.Open) 2131231044 else null,
                    label = stringResource(2131887037, pickup.date, pickup.timeFrom, pickup.timeTo),
                    onClick = { onEditShipment() }
                )
            }

            // Shipment consists of several packages
            if ((pickup?.packageCount ?: 0) == 2) {
                // Reached only when a pickup exists and its package count is exactly 2. A missing
                // pickup counts as 0, so it shows nothing, and so does any other count.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.spacingXs)
                ) {
                    Icon(
                        painter = painterResource(2131231072),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                    Text(
                        text = stringResource(2131887024),
                        modifier = Modifier.padding(start = Dimens.spacingXs, end = Dimens.spacingXl),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }

            // The cancel-pickup button needs a pickup that reports it can be cancelled. Its
            // negative offset shifts it left by spacingS, as the return-label button below also
            // does.
            if (pickup != null && pickup.isCancelable) {
                LabelledButton(
                    { onCancelPickup() },
                    Modifier.offset(x = -Dimens.spacingS),
                    stringResource(2131887035),
                    2131231024
                )
            }

            // Tracking Code
            ActionButton(
                icon = if (type == OrderType.Media && orderStatus == OrderStatus.Open) 2131231044 else null,
                label = stringResource(2131887036, shipment.trackingCode),
                onClick = { onEditShipment() }
            )

            // Tracking links are hidden for completed orders. The context and toolbar colour are
            // captured here because the click lambdas run outside composition, where LocalContext
            // and MaterialTheme cannot be read.
            if (orderStatus != OrderStatus.Completed) {
                val context = LocalContext.current
                val toolbarColor = MaterialTheme.colorScheme.primary.toArgb()
                for (link in shipment.trackingLinks) {
                    // Links without a url are skipped. A null label becomes an empty string in the
                    // formatted text, next to the provider's name.
                    if (link.url == null) continue
                    // A new CustomTabsIntent is built on each click, with the toolbar set to the
                    // primary colour captured during composition.
                    ActionButton(
                        icon = 2131231083,
                        label = stringResource(2131887038, provider.name, link.label ?: ""),
                        onClick = {
                            CustomTabsIntent.Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
                                )
                                .build()
                                .launchUrl(context, Uri.parse(link.url))
                        }
                    )
                }
            }

            // The return-label button appears only when the caller passes a callback.
            // OrderDetailsScreen always passes the view model's downloadReturnLabel, which
            // receives the Context captured here.
            if (onDownloadReturnLabel != null) {
                val context = LocalContext.current
                LabelledButton(
                    { onDownloadReturnLabel(context) },
                    Modifier.offset(x = -Dimens.spacingS),
                    stringResource(2131887039),
                    2131231153
                )
            }

            // This part needs a non-null, non-empty list. It draws a heading, then one row per
            // return shipment with its carrier name and tracking code. Each row opens that
            // shipment's trackingUrl in a Custom Tab.
            if (!returnShipments.isNullOrEmpty()) {
                val context = LocalContext.current
                val toolbarColor = MaterialTheme.colorScheme.primary.toArgb()
                Text(
                    text = stringResource(2131887026),
                    style = MaterialTheme.typography.headlineSmall
                )
                returnShipments.forEach { returnShipment ->
                    ActionButton(
                        icon = 2131231083,
                        label = stringResource(2131887038, returnShipment.carrierName, returnShipment.trackingCode),
                        onClick = {
                            CustomTabsIntent.Builder()
                                .setDefaultColorSchemeParams(
                                    CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build()
                                )
                                .build()
                                .launchUrl(context, Uri.parse(returnShipment.trackingUrl))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Action button component
 */
@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    icon: Int?,
    label: String,
    onClick: () -> Unit
) {
    // The label takes the remaining width and is vertically centred. The icon button is drawn only
    // when an icon is given, so with a null icon the row is plain text and onClick is never
    // called. The label is also the icon's content description.
    Row(modifier = modifier) {
        Text(
            text = label,
            modifier = Modifier
                .padding(top = Dimens.spacingXxs, end = Dimens.spacingXs)
                .weight(1f)
                .align(Alignment.CenterVertically),
            style = MaterialTheme.typography.bodyMedium
        )
        if (icon != null) {
            IconButton(onClick = onClick) {
                Icon(painter = painterResource(icon), contentDescription = label)
            }
        }
    }
}

/**
 * Maps a voucher onto DetailCard. Active vouchers get one icon, their amount as the subtitle, and
 * a text built from the voucher value. Inactive ones get another icon, no subtitle, and a text
 * built from validUntil. The title, with value and code, is the same in both cases. A hint line
 * appears only when showHint is set.
 */
@Composable
fun VoucherCard(
    voucher: Voucher,
    onClick: () -> Unit
) {
    val modifier = Modifier.background(MaterialTheme.colorScheme.primaryContainer)
    val isActive = voucher.isActive
    val icon = if (isActive) 2131231015 else 2131231120
    val title = stringResource(2131887052, voucher.value, voucher.code)
    val subtitle = if (isActive) voucher.amount.toString() else null
    val text = if (isActive) {
        stringResource(2131887044, voucher.value)
    } else {
        stringResource(2131887045, voucher.validUntil)
    }
    val hint = if (voucher.showHint) stringResource(2131887025) else null
    DetailCard(
        modifier = modifier,
        icon = icon,
        title = title,
        subtitle = subtitle,
        text = text,
        hint = hint,
        onClick = onClick
    )
}

/**
 * Voucher payout information card
 */
@Composable
fun VoucherPayoutCard(
    voucherPayout: PaymentPart,
    type: OrderType
) {
    // The context is read during composition so the clipboard click handler below can use it
    // outside composition.
    val context = LocalContext.current

    Row(modifier = Modifier.padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingS)) {
        Icon(
            painter = painterResource(2131231132),
            contentDescription = "voucher",
            tint = MaterialTheme.colorScheme.onPrimary
        )
        Spacer(modifier = Modifier.width(Dimens.spacingS))
        Column {
            Row {
                // Chosen by an exhaustive when on OrderType, so a new order type must be given its
                // own title resource before this compiles.
                val voucherTitle = when (type) {
                    OrderType.Media -> 2131887022
                    OrderType.Fashion -> 2131887021
                }
                Text(
                    text = stringResource(voucherTitle),
                    modifier = Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium
                )
                Text(
                    text = voucherPayout.amount.toString(),
                    style = MaterialTheme.typography.titleMedium
                )
            }

            // The code row, with its copy icon, appears only when the payout has a code.
            voucherPayout.code?.let { code ->
                Spacer(modifier = Modifier.height(Dimens.spacingXs))
                Row {
                    Text(
                        text = stringResource(2131887023),
                        modifier = Modifier.weight(1f),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    Spacer(modifier = Modifier.width(Dimens.spacingXs))
                    Text(
                        text = code,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(modifier = Modifier.width(Dimens.spacingXs))
                    Icon(
                        painter = painterResource(2131231036),
                        contentDescription = "copy",
                        modifier = Modifier.clickable {
                            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            clipboard.setPrimaryClip(ClipData.newPlainText(code, code))
                        },
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }
            }

            // The expiry line appears only when an expiry date exists, using the same
            // day.month.year pattern as the bank transfer payout.
            voucherPayout.expiryDate?.let { expiryDate ->
                Spacer(modifier = Modifier.height(Dimens.spacingXs))
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
                Text(
                    text = stringResource(2131887020, expiryDate.format(formatter)),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Stacks up to two info rows. Processing info takes priority over check info, so at most one of
 * those two appears even when both flags are true; payout info is independent. The payout
 * description switches to the alternate text only for Fashion orders that have a voucher. A Media
 * order with a voucher, or a Fashion order without one, gets the default text.
 */
@Composable
fun OrderInfoMessages(
    orderDetails: OrderDetails,
    showProcessingInfo: Boolean,
    showCheckInfo: Boolean,
    showPayoutInfo: Boolean
) {
    Column {
        val hasVoucher = orderDetails.voucher != null
        val isFashion = orderDetails.orderType == OrderType.Fashion
        if (showProcessingInfo) {
            InfoItem(icon = 2131230997, title = 2131886975, description = 2131886974)
        } else if (showCheckInfo) {
            InfoItem(icon = 2131230996, title = 2131886973, description = 2131886972)
        }
        if (showPayoutInfo) {
            InfoItem(
                icon = 2131230995,
                title = 2131886971,
                description = if (hasVoucher && isFashion) 2131886969 else 2131886970
            )
        }
    }
}

/**
 * Shows a drawable icon inside a Surface whose shadow elevation animates between 0 dp and 4 dp
 * whenever elevated changes. Selected only changes the tint, primary when selected and onSurface
 * otherwise. The modifier has no default, so every caller must supply one.
 */
@Composable
fun SelectableCard(
    @DrawableRes id: Int,
    selected: Boolean,
    modifier: Modifier,
    elevated: Boolean = false
) {
    val elevation by animateDpAsState(targetValue = if (elevated) 4.dp else 0.dp)

    Surface(
        modifier = modifier,
        shadowElevation = elevation
    ) {
        Icon(
            painter = painterResource(id),
            contentDescription = null,
            tint = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Full order details content
 */
@Composable
fun OrderDetailsContent(
    viewModel: OrderDetailsViewModel,
    orderDetails: OrderDetails,
    onDownloadReturnLabel: ((Context) -> Unit)?,
    onItemClick: (OrderItem) -> Unit,
    showNotices: Boolean,
    onNoticesDismissed: () -> Unit,
    onCancelPickup: () -> Unit,
    onCancelOrder: () -> Unit,
    onShowItems: () -> Unit,
    onBackToAccount: () -> Unit,
    onBackToWallet: () -> Unit,
    onWriteReview: () -> Unit,
    onEditShipment: () -> Unit,
    onVoucherClick: () -> Unit
) {
    // remember has no key, so showNotices is read only on first composition. After a dismissal the
    // flag stays false across recompositions, even if showNotices is still true.
    var isExpanded by remember { mutableStateOf(showNotices) }

    // The dialog also needs at least one notice. With an empty list nothing shows, even while
    // isExpanded is true.
    if (isExpanded && orderDetails.notices.isNotEmpty()) {
        NoticesDialog(
            orderDetails.notices,
            {
                // The local flag is cleared first so the dialog leaves on the next recomposition;
                // then onNoticesDismissed tells the view model.
                isExpanded = false
                onNoticesDismissed()
            },
            0
        )
    }

    // Items go into the list in call order: header, statistics, optional shipment, optional
    // voucher, price summary, payout body. Every block except the header is wrapped in a section
    // and is followed by a divider.
    ScrollableList(Modifier.fillMaxSize()) {
        item {
            OrderHeader(orderDetails, onCancelOrder, onBackToAccount, onBackToWallet, onWriteReview)
        }
        section {
            item { OrderStatsRow(orderDetails) }
        }
        // The shipment and voucher sections are added only when present, so their dividers
        // disappear with them instead of leaving doubled lines.
        orderDetails.shipment?.let { shipment ->
            section {
                item {
                    ShipmentCard(
                        shipment = shipment,
                        returnShipments = orderDetails.returnShipments,
                        type = orderDetails.orderType,
                        orderStatus = orderDetails.orderStatus,
                        onDownloadReturnLabel = onDownloadReturnLabel,
                        onCancelPickup = onCancelPickup,
                        onEditShipment = onEditShipment
                    )
                }
            }
        }
        orderDetails.voucher?.let { voucher ->
            section {
                item { VoucherCard(voucher, onVoucherClick) }
            }
        }
        section {
            item { PaymentInfoSection(orderDetails) }
        }
        section {
            item { OrderDetailsBody(orderDetails) }
        }
    }
}

/**
 * Splits the width into three equal boxes, each centring one StatItem: the order number, submitted
 * versus accepted item counts, and the items' total price.
 */
@Composable
fun OrderStatsRow(orderDetails: OrderDetails) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingL),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                StatItem(
                    icon = 2131231000,
                    value = orderDetails.orderNumber.toString(),
                    label = 2131887029
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                // Items that were not cancelled
                val acceptedCount = orderDetails.items
                    ?.filter { it.status != ItemStatus.CANCELED && it.status != ItemStatus.AUTO_CANCELED }
                    ?.size ?: 0
                // The count pair uses two sources: submittedItems for the first number and the
                // filtered items list for the second. For example, 5 submitted items with 1
                // CANCELED and 1 AUTO_CANCELED in items gives 5 and 3, and a null items list gives
                // 0.
                StatItem(
                    icon = 2131231144,
                    value = stringResource(2131887031, orderDetails.submittedItems.size, acceptedCount),
                    label = 2131887030
                )
            }

            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.Center) {
                StatItem(
                    icon = 2131230994,
                    value = orderDetails.itemsTotalPrice?.toString() ?: "",
                    label = 2131887032
                )
            }
        }
    }
}

/**
 * Order header with status, address, date and payment method
 */
@Composable
fun OrderHeader(
    orderDetails: OrderDetails,
    onCancelOrder: () -> Unit,
    onBackToAccount: () -> Unit,
    onBackToWallet: () -> Unit,
    onWriteReview: () -> Unit
) {
    // The title, banner, address, date and payment lines share this column's vertical padding. The
    // cancel button further down sits outside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingL)
    ) {
        Text(
            text = stringResource(orderDetails.orderStatus.titleRes),
            modifier = Modifier.padding(horizontal = Dimens.spacingM),
            style = MaterialTheme.typography.headlineLarge
        )
        OrderStatusBanner(orderDetails, onBackToAccount, onBackToWallet, onWriteReview)
        Spacer(modifier = Modifier.height(Dimens.spacingS))

        // A null address is passed as an empty string, so the label is still shown with nothing
        // after it.
        Text(
            text = stringResource(2131886992, orderDetails.address ?: ""),
            modifier = Modifier
                .padding(horizontal = Dimens.spacingM)
                .padding(vertical = Dimens.spacingXxs),
            style = MaterialTheme.typography.bodyMedium
        )

        Text(
            text = stringResource(2131886993, orderDetails.created.toString()),
            modifier = Modifier
                .padding(horizontal = Dimens.spacingM)
                .padding(vertical = Dimens.spacingXxs),
            style = MaterialTheme.typography.bodyMedium
        )

        val bankAccount = orderDetails.bankAccount
        val payPalAccount = orderDetails.payPalAccount
        // Bank details show only when both iban and owner are non-empty. Otherwise the PayPal line
        // shows if its email is non-empty, and if neither holds there is no payment line. For
        // example, an iban with an empty owner falls through to PayPal.
        if (!bankAccount?.iban.isNullOrEmpty() && !bankAccount?.owner.isNullOrEmpty()) {
            val iban = stringResource(2131886991, bankAccount?.iban ?: "")
            val owner = stringResource(2131886989, bankAccount?.owner ?: "")
            Text(
                text = iban + "\n" + owner,
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingM)
                    .padding(vertical = Dimens.spacingXxs),
                style = MaterialTheme.typography.bodyMedium
            )
        } else if (!payPalAccount?.email.isNullOrEmpty()) {
            Text(
                text = stringResource(2131886977) + "\n(" + stringResource(2131887124) + ": " + payPalAccount?.email + ")",
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingM)
                    .padding(vertical = Dimens.spacingXxs),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    // The cancel button appears only for cancelable orders. Being outside the column, it gets only
    // horizontal padding and none of the column's vertical padding.
    if (orderDetails.isCancelable) {
        LabelledButton(
            onCancelOrder,
            Modifier.padding(horizontal = Dimens.spacingXxs),
            stringResource(2131886981),
            2131231024
        )
    }
}

/**
 * Adds an optional title, the given content and a closing divider to the list
 */
fun LazyListScope.section(
    titleRes: Int? = null,
    showDivider: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // The title item is added only when titleRes is given. The content's items come next, then a
    // divider item unless showDivider is false. Since items are appended to the LazyListScope as
    // they are called, sections appear in call order.
    if (titleRes != null) {
        item {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier.padding(horizontal = Dimens.spacingM),
                style = MaterialTheme.typography.titleMedium
            )
        }
    }
    content()
    if (showDivider) {
        item {
            HorizontalDivider(modifier = Modifier.padding(vertical = Dimens.spacingM))
        }
    }
}

/**
 * Adds a sticky title header followed by the given content
 */
@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.stickySection(titleRes: Int, content: LazyListScope.() -> Unit) {
    // The header stays pinned at the top while its content scrolls beneath it. The surface
    // background keeps scrolling items from showing through the title. Unlike section, no divider
    // is added after the content.
    stickyHeader {
        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = Dimens.spacingM, vertical = Dimens.spacingXs),
            style = MaterialTheme.typography.titleMedium
        )
    }
    content()
}
