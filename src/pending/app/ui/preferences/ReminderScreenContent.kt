/*
 * Builds three Compose pieces: a reminder screen whose texts and confirm action depend on the cart
 * type, a payment-decision form laid out inside a ConstraintLayout, and a wrapper that renders one
 * navigation back stack entry. The reminder screen reads totals and item counts from the data of
 * the two carts and sends confirmation to ReminderViewModel. The decision form keeps its selection
 * and confirmation flag in MutableState owned by the caller, so the caller sees every change. The
 * wrapper marks the entry as visible while it is composed and reports transition completion to
 * ComposeNavigator when it leaves.
 */
package app.ui.preferences

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.LocalOwnersProvider
import cart.CartData
import app.cart.CartType
import common.PrimaryButton
import common.annotatedStringResource
import components.BonusPaymentOption
import components.MoneyPaymentOption
import de.melrefen.inbound.ui.checkout.reminder.ReminderViewModel
import mapper.bonusOptionFor
import app.models.CustomerPaymentDecision
import app.navigation2.NavigationAction
import app.theme.Dimens
import app.ui3.ResultStatus

/**
 * Cart type ordinal 0 reads the cart argument and ordinal 1 reads otherCart. Any other ordinal
 * throws NoWhenBranchMatchedException in each of the three when blocks.
 */
@Composable
fun ReminderScreenContent(
    reminderViewModel: ReminderViewModel,
    navigationAction: NavigationAction,
    cartType: CartType,
    cart: ResultStatus<CartData>,
    otherCart: ResultStatus<CartData>
) {
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // Title, description and button text depend on the cart type
        val title = when (cartType.ordinal) {
            // The title embeds the total price of the cart that matches the type, turned into
            // text.
            0 -> stringResource(2131887228, cart.data?.totalPrice().toString())
            1 -> stringResource(2131887225, otherCart.data?.totalPrice().toString())
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = title,
            modifier = Modifier.padding(top = Dimens.screenPadding).padding(horizontal = Dimens.screenPadding),
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 19.sp)
        )
        val descriptionId = when (cartType.ordinal) {
            0 -> 2131887227
            1 -> 2131887224
            else -> throw NoWhenBranchMatchedException()
        }
        Text(
            text = annotatedStringResource(descriptionId),
            modifier = Modifier.padding(top = Dimens.textSpacing).padding(horizontal = Dimens.screenPadding),
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(modifier = Modifier.weight(1f))
        val buttonText = when (cartType.ordinal) {
            // A cart whose data is null counts as 0 items. For example, type 1 with no data in
            // otherCart formats 0 into the button text.
            0 -> stringResource(2131887226, cart.data?.items?.size ?: 0)
            1 -> stringResource(2131887223, otherCart.data?.items?.size ?: 0)
            else -> throw NoWhenBranchMatchedException()
        }
        // Confirmation goes to the view model together with the cart type and navigation action.
        // This composable never navigates by itself.
        PrimaryButton(
            onClick = { reminderViewModel.onReminderConfirmed(cartType, navigationAction) },
            modifier = Modifier.fillMaxWidth().padding(Dimens.screenPadding),
            text = buttonText
        )
    }
}

/**
 * Must be called inside a ConstraintLayout, because it extends ConstraintLayoutScope and creates
 * its references there. Choosing an option writes selectedDecision, and the confirm button only
 * sets showConfirmation to true. Saving is left to whoever observes that state.
 */
@Composable
fun ConstraintLayoutScope.PaymentDecisionPreferencesContent(
    uiState: UserPaymentDecisionPreferencesUiState,
    cartType: CartType,
    selectedDecision: MutableState<CustomerPaymentDecision?>,
    showConfirmation: MutableState<Boolean>
) {
    val (content, button) = createRefs()
    // Scrollable options; the confirm button is pinned to the bottom
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(MaterialTheme.colorScheme.primaryContainer)
            .padding(Dimens.screenPadding)
            .constrainAs(content) {
                top.linkTo(parent.top)
                // Linking the column's bottom to the button's top keeps the scrolling options from
                // running under the pinned button.
                bottom.linkTo(button.top)
            }
    ) {
        Text(
            text = stringResource(2131887120),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.headlineMedium
        )
        // An option is shown as selected when selectedDecision equals its decision. Tapping it
        // writes that decision, so the bonus and money options act as a single choice.
        BonusPaymentOption(
            option = bonusOptionFor(cartType),
            selected = selectedDecision.value == CustomerPaymentDecision.bonus,
            onClick = { selectedDecision.value = CustomerPaymentDecision.bonus },
            modifier = Modifier.padding(top = Dimens.screenPadding)
        )
        MoneyPaymentOption(
            selected = selectedDecision.value == CustomerPaymentDecision.money,
            onClick = { selectedDecision.value = CustomerPaymentDecision.money }
        )
    }
    // ConstrainAsBlock pins the button to the parent's start, end and bottom. The button stays
    // disabled until a decision is chosen, and its loading flag follows decisionSaved.isLoading.
    PrimaryButton(
        onClick = { showConfirmation.value = true },
        modifier = Modifier.fillMaxWidth().constrainAs(button, ConstrainAsBlock).padding(Dimens.screenPadding),
        enabled = selectedDecision.value != null,
        isLoading = uiState.decisionSaved.isLoading,
        text = stringResource(2131887119)
    )
}

/**
 * Renders one back stack entry, giving its destination content the entry's local owners and saved
 * state.
 */
@Composable
fun BackStackEntryContent(
    entry: NavBackStackEntry,
    saveableStateHolder: SaveableStateHolder,
    visibleEntries: SnapshotStateList<NavBackStackEntry>,
    composeNavigator: ComposeNavigator,
    destination: ComposeNavigator.Destination
) {
    // Keeps the entry in the visible list while it is composed
    DisposableEffect(entry) {
        // Because the effect is keyed on entry, a new entry disposes the old one first. This keeps
        // visibleEntries in step with what is composed.
        visibleEntries.add(entry)
        onDispose {
            visibleEntries.remove(entry)
            // onTransitionComplete runs only after the entry has been removed from visibleEntries.
            composeNavigator.onTransitionComplete(entry)
        }
    }
    entry.LocalOwnersProvider(saveableStateHolder) {
        destination.content(entry)
    }
}
