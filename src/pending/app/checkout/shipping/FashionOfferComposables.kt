/*
 * Jetpack Compose UI for a fashion offer during checkout. It covers a host that shows only the
 * unavailable state, a content entry point that loads the offer through FashionOfferViewModel and
 * reacts to its button state, and the body, price summary, item details and conditions sections.
 * Data flows down from the view model's state and offerState, and user actions flow back up as
 * callbacks such as submit, confirmOffer and the quantity hooks. The chosen quantity lives in
 * saveable Compose state in the body and reaches the view model only through the increase,
 * decrease and submit calls. Whether the error dialog and the purchase conditions dialog are
 * showing is kept in saveable state owned by FashionOfferContent.
 */
package app.checkout.shipping

import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.animation.core.animateValueAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cart.ui.ScreenTrackingComposables
import androidx.navigation.NavHostController as DeepLinkNavigator
import app.presentation.EuroPrice
import app.pricing.PriceAnimation
import app.theme.AppTheme
import app.theme.Dimens
import app.theme.ShapeDefaults
import app.theme.ThemeColors
import app.theme.TypographyDefaults
import app.tracking.FashionOfferScreen
import app.tracking.FashionOfferWithQueryScreen
import app.ui.components.BottomActionButton
import app.ui.components.HelpLink
import app.ui.components.InfoHint
import app.ui.components.OfferTotalSection
import app.ui.components.UnavailableOfferButton
import app.ui.components.UnavailableOfferMessage
import app.fashion.offer2.OfferData
import app.ui.fashion.offer.PurchaseConditions
import de.melrefen.inbound.ui.fashion.offer.FashionOfferViewModel
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel
import java.math.BigDecimal

/**
 * Screen for an offer that cannot be shown. It records the FashionOfferScreen view and maps system
 * back to the navigator. The message takes all the height left over by the button, and the button
 * continues through onContinue.
 */
@Composable
fun FashionOfferHost(navController: DeepLinkNavigator, onContinue: () -> Unit) {
    ScreenTrackingComposables.trackScreen(FashionOfferScreen)
    BackHandler { navController.back() }
    Column {
        UnavailableOfferMessage(Modifier.weight(1f))
        UnavailableOfferButton(onClick = onContinue)
    }
}

@Composable
fun FashionOfferContent(
    model: FashionOfferViewModel,
    screenTrackingViewModel: ScreenTrackingViewModel,
    navController: DeepLinkNavigator,
    offerId: Int,
    categoryId: Int,
    query: String?,
    origin: String?,
    onFinished: () -> Unit,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
    onHintClick: () -> Unit,
    onTitleChanged: (String) -> Unit
) {
    // Visits that came with a query are tracked as a separate screen, so the same offer counts as
    // FashionOfferWithQueryScreen whenever query is non-null.
    ScreenTrackingComposables.trackScreen(
        if (query != null) FashionOfferWithQueryScreen else FashionOfferScreen,
        screenTrackingViewModel
    )
    val uiState = model.getState()
    // Both values are saveable, so an open error dialog or conditions dialog survives recreation
    // such as rotation.
    val showErrorDialog = rememberSaveable { mutableStateOf(false) }
    val purchaseConditions = rememberSaveable { mutableStateOf<PurchaseConditions?>(null) }

    // The effect is keyed on all four inputs, so load runs once on entry and again whenever any of
    // them changes. Recomposition with an unchanged set does not reload.
    LaunchedEffect(offerId, categoryId, origin, query) {
        model.load(offerId, categoryId, origin, query)
    }
    // The effect restarts on each new buttonState. Failure is checked first, so a failed state
    // opens the error dialog instead of leaving the screen.
    LaunchedEffect(uiState.buttonState) {
        if (uiState.buttonState.isFailed) {
            showErrorDialog.value = true
        } else if (uiState.buttonState.isFinished) {
            onFinished()
        }
    }

    ScreenContainer(
        modifier = Modifier.fillMaxSize(),
        state = uiState.sheetState,
        shape = ShapeDefaults.sheet
    ) {
        // purchaseConditions is passed as the MutableState itself rather than its value, so code
        // in the sheet can write to it and make the conditions dialog below appear.
        FashionOfferSheetContent(
            uiState,
            query,
            model,
            onContinue,
            onCancel,
            onHintClick,
            onTitleChanged,
            navController,
            purchaseConditions
        )
    }
    if (showErrorDialog.value) {
        // Dismissing the error dialog ends the flow through onFinished rather than returning to
        // the sheet. The flag is not reset here.
        FashionOfferDialog(onDismissRequested = { onFinished() })
    }
    // The value is read into a local so the smart cast on details holds. The dialog needs both a
    // conditions object and its details.
    val conditions = purchaseConditions.value
    if (conditions != null && conditions.details != null) {
        PurchaseConditionsDialog(
            { purchaseConditions.value = null },
            {
                // Confirm first reports the conditions to the model and then clears the state,
                // which closes the dialog. The dismiss lambda only clears it.
                model.confirmPurchaseConditions(conditions)
                purchaseConditions.value = null
            },
            conditions.details,
            conditions.title,
            model::logPurchaseConditions
        )
    }
}

/**
 * Shows a price card, an optional step warning, a quantity stepper, the total section and help
 * links for an accepted offer. The quantity is owned by the caller: the stepper only reports new
 * values through onQuantityChange and the onDecrease and onIncrease hooks.
 */
@Composable
fun OfferPriceSummary(
    showTitleHint: Boolean,
    showStepWarning: Boolean,
    isUpdate: Boolean,
    totalPrice: EuroPrice,
    unitPrice: EuroPrice,
    title: String,
    quantity: Int,
    showBonusPrice: Boolean,
    bonus: Int?,
    onQuantityChange: (Int) -> Unit,
    onHintClick: () -> Unit,
    onContinue: () -> Unit,
    onConfirm: () -> Unit,
    onDecrease: () -> Unit,
    onIncrease: () -> Unit
) {
    // The card shows unit price times quantity, independent of totalPrice. For example, a unit
    // price of 12.50 and a quantity of 3 give 37.50, and the animation moves from the previous
    // figure to that value.
    val updatedPrice = EuroPrice(unitPrice.value.multiply(BigDecimal(quantity)))
    val animatedPrice by animateValueAsState(updatedPrice, PriceAnimation.converter, PriceAnimation.spec)

    // The singular label is used only for exactly one item. Any other count, including 0, uses the
    // plural string.
    @StringRes val labelRes = if (quantity == 1) R.string.common_item else R.string.common_items

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.padding)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest, RoundedCornerShape(4.dp))
            .padding(Dimens.padding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = labelRes),
            style = MaterialTheme.typography.bodyLarge
        )
        // With the bonus experiment on, the animated price goes through PriceLabel. Otherwise it
        // is printed in bold via EuroPrice.toString.
        if (showBonusPrice) {
            PriceLabel(price = animatedPrice)
        } else {
            Text(
                text = animatedPrice.toString(),
                modifier = Modifier.padding(vertical = Dimens.extraTiny),
                style = MaterialTheme.typography.headlineLarge.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The bonus header appears only when the view model supplies a non-null bonus.
        if (bonus != null) {
            CounterHeader(bonus, null)
        }
    }
    if (showStepWarning) {
        Row(
            modifier = Modifier
                .padding(horizontal = Dimens.padding)
                .fillMaxWidth()
                .background(ThemeColors.warningBackground, RoundedCornerShape(Dimens.cornerRadius))
                .padding(horizontal = Dimens.padding, vertical = Dimens.tiny),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_short_warning),
                contentDescription = null,
                tint = Color.Unspecified
            )
            // The warning text joins two strings, the first bold and the second regular, both in
            // the warning color at 12sp.
            val context = LocalContext.current
            Text(
                text = buildAnnotatedString {
                    withStyle(SpanStyle(color = ThemeColors.warningText, fontSize = 12.sp, fontWeight = FontWeight.Bold)) {
                        append(context.getString(2131886446))
                    }
                    withStyle(SpanStyle(color = ThemeColors.warningText, fontSize = 12.sp)) {
                        append(context.getString(2131886447))
                    }
                },
                modifier = Modifier.padding(start = Dimens.padding)
            )
        }
    }
    Row(
        modifier = Modifier
            .padding(vertical = Dimens.padding)
            .height(Dimens.rowHeight),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The new quantity is passed as quantity - 1 only while quantity is above 1, so it never
        // drops below one item.
        IconButton(
            onClick = {
                if (quantity > 1) {
                    onQuantityChange(quantity - 1)
                    // onDecrease fires only when a decrease actually happened, after the new value
                    // has been reported.
                    onDecrease()
                }
            },
            modifier = Modifier.size(Dimens.iconButtonSize)
        ) {
            Icon(Icons.Default.Remove, contentDescription = null)
        }
        Text(
            text = "${stringResource(id = R.string.count_hint)}: $quantity",
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.bodyMedium
        )
        // Unlike decrease, no bound is applied before the new quantity is reported.
        IconButton(
            onClick = {
                onQuantityChange(quantity + 1)
                onIncrease()
            },
            modifier = Modifier.size(Dimens.iconButtonSize)
        ) {
            Icon(Icons.Default.Add, contentDescription = null)
        }
    }
    // The total section receives totalPrice from offerState, not the locally computed animated
    // price.
    OfferTotalSection(Modifier.padding(bottom = Dimens.rowHeight), totalPrice, onConfirm, onContinue)
    Text(
        text = stringResource(id = R.string.assistive_for_price),
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = Dimens.padding)
            .padding(horizontal = Dimens.padding),
        textAlign = TextAlign.Start,
        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold)
    )
    // The hint formats the offer title into the string resource.
    if (showTitleHint) {
        InfoHint(
            Modifier.padding(horizontal = Dimens.padding),
            stringResource(id = R.string.title_select_game, title),
            onHintClick,
            null,
            Color.Transparent,
            false
        )
    }
    // The three links differ only in their caption and the key passed as their third argument.
    HelpLink(
        Modifier.padding(horizontal = Dimens.padding).padding(top = Dimens.tiny),
        stringResource(id = R.string.shopping_cart_saved_items_caption1),
        "help-fashion-sale-terms"
    )
    HelpLink(
        Modifier.padding(horizontal = Dimens.padding).padding(top = Dimens.tiny),
        stringResource(id = R.string.shopping_cart_saved_items_caption2),
        "help-shipping"
    )
    HelpLink(
        Modifier.padding(horizontal = Dimens.padding).padding(top = Dimens.tiny),
        stringResource(id = R.string.shopping_cart_saved_items_caption3),
        "help-payment"
    )
}

/**
 * Error dialog whose content is wrapped in AppTheme. Dismissal is forwarded unchanged.
 */
@Composable
fun FashionOfferDialog(onDismissRequested: () -> Unit) {
    AppTheme {
        ScreenContent(onDismissRequested = onDismissRequested)
    }
}

/**
 * Shows the title, a subtitle with an optional size suffix, and the offer image, stacked by the
 * caller's column.
 */
@Composable
fun OfferItemDetails(offer: OfferData, modifier: Modifier) {
    Text(
        text = offer.title,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    )
    var subtitle = offer.subtitle
    val sizeKey = offer.sizeKey
    if (sizeKey != null) {
        val sizePrefix = stringResource(id = R.string.fashion_size_prefix)
        // Known size keys map to their own labels, and any other non-null key falls back to
        // fashion_size_l_6xl. For example, with sizeKey "m" and subtitle "Shirt", the result is
        // "Shirt, " followed by the prefix and the medium label.
        val resId = when (sizeKey) {
            "xl-5xl" -> R.string.fashion_size_xl_5xl
            "l" -> R.string.fashion_size_l
            "m" -> R.string.fashion_size_m
            "s-xxs" -> R.string.fashion_size_s_xxs
            else -> R.string.fashion_size_l_6xl
        }
        subtitle = "$subtitle, $sizePrefix ${stringResource(id = resId)}"
    }
    Text(
        text = subtitle,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp, fontWeight = FontWeight.Normal)
    )

    // A decoded bitmap is preferred over loading imageUrl. It sits in a 102dp wide box and is
    // cropped to rounded corners.
    val bitmap = offer.bitmap
    if (bitmap != null) {
        Box(
            modifier = Modifier.padding(Dimens.padding).width(102.dp),
            contentAlignment = Alignment.Center
        ) {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(Dimens.imageSize).clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop
            )
        }
    } else {
        // Only the remote image takes the caller's modifier
        StatusMessage(offer.imageUrl, null, modifier.padding(top = Dimens.padding).size(Dimens.imageSize))
    }
}

/**
 * Scrollable offer body with a fixed bottom button. It owns the selected quantity, which starts at
 * 1 and is kept across recreation, and passes it to the price summary and to submit.
 */
@Composable
fun FashionOfferBody(
    isUpdate: Boolean,
    offer: OfferData,
    showStepWarning: Boolean,
    model: FashionOfferViewModel,
    onFinished: () -> Unit,
    onContinue: () -> Unit,
    onHintClick: () -> Unit,
    onTitleChanged: (String) -> Unit,
    onBack: () -> Unit
) {
    BackHandler { onBack() }
    // Clears the title once, when the body first enters composition.
    LaunchedEffect(Unit) {
        onTitleChanged("")
    }
    val quantity = rememberSaveable { mutableStateOf(1) }
    Column {
        // weight(1f) lets the scrollable part take all the height above the bottom button.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(top = Dimens.padding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            OfferItemDetails(offer, Modifier.padding(horizontal = Dimens.padding).padding(bottom = Dimens.padding))
            if (offer.isAccepted) {
                // offerState is collected only while the offer is accepted, so the total price
                // updates as the view model emits new values.
                val offerState by model.offerState.collectAsState()
                val showTitleHint = model.getState().showTitleHint
                val bonus = model.getState().bonus
                // The bonus price needs both granted consent and the remote flag. If either is
                // missing, the plain price is shown.
                val showBonusPrice = model.experiments.consent.isGranted() &&
                    model.experiments.remoteConfig.value.isEnabled("fashion_bonus_price_ab_test")
                val totalPrice = offerState.price()
                OfferPriceSummary(
                    showTitleHint, showStepWarning, isUpdate, totalPrice, offer.price, offer.title,
                    quantity.value, showBonusPrice, bonus,
                    onQuantityChange = { quantity.value = it },
                    onHintClick = onHintClick,
                    onContinue = onContinue,
                    onConfirm = { model.confirmOffer(onFinished) },
                    onDecrease = { model.onQuantityDecreased() },
                    onIncrease = { model.onQuantityIncreased() }
                )
            } else {
                UnavailableOfferMessage()
            }
        }
        // The same isAccepted check picks the bottom button, so an accepted offer always pairs the
        // summary with the submit button.
        if (offer.isAccepted) {
            val buttonState = model.getState().buttonState
            // When the step warning is shown, the button label changes and submit receives the
            // flag as its third argument. The loading indicator follows buttonState.isLoading.
            BottomActionButton(
                if (showStepWarning) R.string.action_additional_promotions_separator else R.string.action_summary,
                onClick = { model.submit(offer, quantity.value, showStepWarning) },
                isLoading = buttonState.isLoading
            )
        } else {
            UnavailableOfferButton(onClick = onContinue)
        }
    }
}

/**
 * Conditions screen with two primary actions separated by an "or" text, then explanatory text, an
 * image and a clickable link.
 */
@Composable
fun OfferConditionsSection(
    modifier: Modifier = Modifier,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    onLinkClick: () -> Unit,
    onTitleChanged: (String) -> Unit,
    onBack: () -> Unit
) {
    // Back and title handling match FashionOfferBody: back goes to onBack, and the title is
    // cleared once on entry.
    BackHandler { onBack() }
    LaunchedEffect(Unit) {
        onTitleChanged("")
    }
    Column(
        modifier = Modifier
            .padding(Dimens.padding)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painterResource(id = 2131231192), contentDescription = null)
        Text(
            text = stringResource(id = R.string.choose_item_description),
            modifier = Modifier.padding(top = Dimens.padding),
            textAlign = TextAlign.Center,
            style = TypographyDefaults.appTypography.displayLarge
        )
        PrimaryButton(
            onClick = onPrimaryAction,
            modifier = Modifier.padding(top = Dimens.buttonTopPadding),
            text = stringResource(id = 2131886448)
        )
        Text(
            text = stringResource(id = R.string.common_comma_or),
            modifier = Modifier.padding(top = Dimens.tiny),
            textAlign = TextAlign.Center,
            style = TypographyDefaults.appTypography.bodyLarge
        )
        PrimaryButton(
            onClick = onSecondaryAction,
            modifier = Modifier.padding(top = Dimens.buttonTopPadding),
            text = stringResource(id = 2131886450)
        )
        Text(
            text = stringResource(id = R.string.item_may_not_ship_home),
            modifier = Modifier.padding(top = Dimens.tiny),
            textAlign = TextAlign.Center,
            style = TypographyDefaults.appTypography.bodyLarge
        )
        Image(
            painter = painterResource(id = 2131231050),
            contentDescription = null,
            modifier = Modifier.padding(top = Dimens.buttonTopPadding)
        )
        Text(
            text = stringResource(id = R.string.offer_summary_product),
            modifier = Modifier.padding(top = Dimens.tiny),
            style = TypographyDefaults.appTypography.bodyLarge
        )
        // Only this text is clickable and calls onLinkClick. It is drawn in the theme's primary
        // color.
        Text(
            text = stringResource(id = R.string.state_size_keyword),
            modifier = Modifier.clickable(onClick = { onLinkClick() }),
            color = MaterialTheme.colorScheme.primary,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
