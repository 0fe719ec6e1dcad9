/*
 * Shipping step of checkout. ShippingScreen reads the view model's uiState, forwards selection
 * events to onSelect, and passes everything it derives to ShippingContentLambda for layout. A
 * remembered flag opens a pickup-date dialog. In that dialog a calendar view and OK/Cancel buttons
 * share one picked-date state, and OK hands the choice back to the view model.
 * AnimatedOptionContainer and CheckIcon give option cards their look for selected and unselected
 * states.
 */
package app.checkout.shipping

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import app.models.PickupDate
import app.pickup.PickupAvailability
import app.cart.CartType
import app.cart.ui.AppDialog
import app.cart.ui.ScreenTrackingComposables
import app.theme.ThemeColors
import app.theme.Dimens
import app.tracking.ShippingScreenView
import java.util.Calendar

@Composable
internal fun ShippingScreen(
    viewModel: CheckoutShippingViewModel,
    cartType: CartType,
    stateHolder: ShippingStateHolder,
    onBack: () -> Unit,
    onNext: (String) -> Unit,
    onSelect: (Int) -> Unit,
    onPickup: () -> Unit,
    isExpressAvailable: Boolean = true
) {

    ScreenTrackingComposables.trackScreen(ShippingScreenView(cartType))

    // This flag is shared by the dialog below, which clears it on dismiss, and by
    // ShippingContentLambda, which receives the same state object.
    val showSlotPicker = remember { mutableStateOf(false) }
    val uiState = viewModel.uiState
    val shippingOptions = uiState.shippingOptions
    val pickupInfo = uiState.pickupDates.data
    val customerResult = uiState.customer
    val customer = customerResult.data
    val context = LocalContext.current
    // Keyed on the customer result, so the view model is told again each time that result changes,
    // and not on other recompositions.
    LaunchedEffect(customerResult) {
        viewModel.onCustomerResult(uiState, cartType, stateHolder)
    }
    // Collection runs for as long as the same selectionEvents instance stays in uiState; a new
    // instance cancels it and starts a new collection.
    LaunchedEffect(uiState.selectionEvents) {
        uiState.selectionEvents.collect { onSelect(it) }
    }
    val timestamp = uiState.timestamp

    // The dialog needs three things: the flag set, pickup data loaded, and at least one date.
    // Without them, setting the flag shows nothing. This also keeps DeliveryDateHeader's call to
    // first() from running on an empty list.
    if (showSlotPicker.value && pickupInfo != null) {
        val dates = pickupInfo.pickupDates?.dates
        if (!dates.isNullOrEmpty()) {
            // show pickup picker
            AppDialog(onDismissRequest = { showSlotPicker.value = false }) {
                DeliveryDateHeader(viewModel, pickupInfo, timestamp) { showSlotPicker.value = false }
            }
        }
    }

    val shippingType = uiState.shippingType

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        ShippingContentLambda(
            viewModel = viewModel,
            uiState = uiState,
            cartType = cartType,
            stateHolder = stateHolder,
            context = context,
            customer = customer,
            pickupInfo = pickupInfo,
            timestamp = timestamp,
            shippingOptions = shippingOptions,
            shippingType = shippingType,
            showSlotPicker = showSlotPicker,
            isExpressAvailable = isExpressAvailable,
            onBack = onBack,
            onNext = onNext,
            onPickup = onPickup
        )
    }
}

@Composable
internal fun AnimatedOptionContainer(
    selected: Boolean,
    enabled: Boolean,
    content: @Composable () -> Unit,
    onClick: () -> Unit
) {
    // clickable comes before the vertical padding, so the gap that padding adds can still be
    // tapped. animateContentSize eases any height change over 500 ms.
    val animated = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .animateContentSize(tween(durationMillis = 500, easing = LinearOutSlowInEasing))
        .clickable { onClick() }
        .padding(vertical = Dimens.padding)
    // The selected option gets the lower surface container tone, and the others get the highest.
    val containerColor = if (selected) {
        MaterialTheme.colorScheme.surfaceContainerLow
    } else {
        MaterialTheme.colorScheme.surfaceContainerHighest
    }
    // the border marks the highlighted option
    val border = if (enabled) BorderStroke(1.dp, MaterialTheme.colorScheme.secondary) else null
    Card(
        modifier = animated,
        shape = RoundedCornerShape(4),
        colors = CardDefaults.cardColors(containerColor = containerColor),
        elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
        border = border
    ) {
        content()
    }
}

@Composable
private fun DeliveryDateHeader(
    viewModel: CheckoutShippingViewModel,
    pickupDate: PickupAvailability,
    timestamp: Long,
    onSelect: () -> Unit
) {
    // The picked state is rebuilt only when timestamp changes. It starts on the date matching the
    // timestamp's day, or on the first date if none matches or the timestamp is 0.
    val picked = remember(timestamp) {
        mutableStateOf(findSlotByDay(pickupDate, timestamp) ?: pickupDate.pickupDates.dates.first())
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(3))
    ) {
        val from = picked.value.fromTime
        val to = picked.value.untilTime
        // The title is built from the picked slot's from and until times. Because it reads
        // picked.value, it updates whenever the calendar changes that state.
        val title = stringResource(2131886295, from, to)
        Text(
            text = title,
            modifier = Modifier
                .padding(start = Dimens.padding, top = Dimens.padding, end = Dimens.padding)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        // The factory runs once when the view is created and gets the picked state holder. There
        // is no update block, so later changes to pickupDate are not pushed into the view.
        AndroidView(
            factory = { context -> createPickupCalendar(context, pickupDate, picked) },
            modifier = Modifier.fillMaxWidth()
        )
        Row(
            modifier = Modifier
                .align(Alignment.End)
                .padding(end = Dimens.padding, bottom = Dimens.edgePadding)
        ) {
            // Cancel only closes the dialog, and the picked date is discarded.
            TextButton(onClick = onSelect) {
                Text(text = stringResource(android.R.string.cancel))
            }
            // The choice is saved in the view model before onSelect closes the dialog.
            TextButton(onClick = {
                viewModel.selectPickupDate(picked.value)
                onSelect()
            }) {
                Text(text = stringResource(android.R.string.ok))
            }
        }
    }
}

@Composable
internal fun CheckIcon(selected: Boolean, modifier: Modifier = Modifier) {
    // The drawable and the tint both follow selected: secondary color when selected, the outline
    // palette color when not.
    val icon = if (selected) 2131231141 else 2131231143
    val tint = if (selected) MaterialTheme.colorScheme.secondary else ThemeColors.paletteOutline
    Icon(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
            .fillMaxHeight(1f)
            .padding(start = Dimens.padding, top = 10.dp, end = Dimens.edgePadding, bottom = 10.dp),
        tint = tint
    )
}

private fun findSlotByDay(dates: PickupAvailability, timestamp: Long): PickupDate? {
    // A timestamp of 0 means no date is set yet, so the caller falls back to the first date.
    if (timestamp == 0L) return null
    for (d in dates.pickupDates.dates) {
        // Only the day of the year is compared, in the device's default time zone, and the year is
        // ignored. A timestamp on day 32 matches the first listed date whose dayOfYear is 32,
        // whatever its year.
        val day = d.date.dayOfYear
        val cal = Calendar.getInstance()
        cal.timeInMillis = timestamp
        if (day == cal.get(Calendar.DAY_OF_YEAR)) return d
    }
    return null
}
