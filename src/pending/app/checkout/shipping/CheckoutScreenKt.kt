/*
 * Draws a multi-step checkout: a row of step icons joined by dividers, and under it the content
 * for the step the combined view model currently reports. CheckoutScreen reads model.uiState.step,
 * passes it with the hasPayment and hasReturn flags to StepProgressBar, and then picks the step's
 * content by its type. StepProgressBar uses the two flags to decide how many icons and dividers
 * appear, and uses the step to colour each divider. StepIcon chooses a check mark or a number for
 * each index. Step changes come back through callbacks that call model.setStep, which recomposes
 * the screen with the new step.
 */
package app.checkout.shipping

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.password.IconPainterHolder
import app.auth.password.PaymentDecisionPreferences
import app.auth.password.ReturnDecisionPreferences
import app.cart.CartType
import app.cart.ui.OrderConfirmationScreen
import app.checkout2.EmptyCheckoutState
import app.checkout2.LogisticProviderSummary
import app.checkout2.PaymentDecisionState
import app.checkout2.ReturnDecisionState
import app.navigation2.NavigateAction
import app.navigation2.NextStepsRouteLambda
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui2.BrandSearchArgs
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.checkout.CheckoutSummaryFashionViewModel
import de.melrefen.inbound.ui.checkout.CheckoutSummaryMediaViewModel
import de.melrefen.inbound.ui.checkout.combined.CheckoutCombinedViewModel
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel

@Composable
public fun CheckoutScreen(model: CheckoutCombinedViewModel, cartType: CartType, brandSearchArgs: BrandSearchArgs, nextStepsRoute: NextStepsRouteLambda, navigateAction: NavigateAction, brandSearchArgs2: BrandSearchArgs, brandSearchArgs3: BrandSearchArgs, navigateAction2: NavigateAction) {
    Column(modifier = Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The step is read once so the progress bar and the when below see the same value in one
        // composition.
        val step = model.uiState.step
        StepProgressBar(modifier = Modifier
            .padding(Dimens.screenPadding), model.uiState.hasPayment, model.uiState.hasReturn, step)
        // A step of any other CheckoutStep type falls to the empty else branch, which leaves only
        // the progress bar on screen.
        when (step) {
            is EmptyCheckoutState -> {
                // The fifth argument is the only callback that is not empty. It calls
                // model.setStep with the step captured when this branch composed. hiltViewModel
                // resolves the view model from the current ViewModelStoreOwner, so recomposition
                // reuses the same instance.
                CheckoutShippingRoute(hiltViewModel<CheckoutShippingViewModel>(), cartType, {}, {}, {
                    model.setStep(step)
                }, {}, brandSearchArgs, false)
            }
            is PaymentDecisionState -> {
                PaymentDecisionPreferences(cartType, hiltViewModel<UserPaymentDecisionPreferencesViewModel>(), {
                    model.setStep(step)
                })
            }
            is ReturnDecisionState -> {
                ReturnDecisionPreferences(hiltViewModel<UserReturnDecisionPreferencesViewModel>(), {
                    model.setStep(step)
                })
            }
            is LogisticProviderSummary -> {
                // The model is chosen by enum position, not by name. Ordinal 0 gets the media
                // summary model, ordinal 1 the fashion one, and any other ordinal throws.
                // Reordering or adding CartType entries therefore changes which model is used.
                val summaryViewModel = when (cartType.ordinal) {
                    0 -> hiltViewModel<CheckoutSummaryMediaViewModel>()
                    1 -> hiltViewModel<CheckoutSummaryFashionViewModel>()
                    else -> throw NoWhenBranchMatchedException()
                }
                // Here step is smart-cast to LogisticProviderSummary, which makes logisticProvider
                // readable. remember, keyed on nextStepsRoute, keeps one wrapper lambda across
                // recompositions until a different route arrives. The trailing arguments go in as
                // brandSearchArgs, brandSearchArgs3, navigateAction, brandSearchArgs2, which is
                // not this function's parameter order.
                OrderConfirmationScreen(summaryViewModel, cartType, step.logisticProvider, {}, remember(nextStepsRoute) {
                    { nextStepsRoute() }
                }, navigateAction2, {
                    // Unlike the other branches, this one forwards the step that the confirmation
                    // screen supplies.
                    model.setStep(it)
                }, brandSearchArgs, brandSearchArgs3, navigateAction, brandSearchArgs2, false)
            }
            else -> {}
        }
    }
}

/**
 * Both flags true gives five icons and four dividers, one flag true gives four and three, and
 * neither gives two and one. A tinted divider uses ThemeColors.paletteSurfaceTint, and any other
 * divider uses surfaceVariant.
 */
@Composable
public fun StepProgressBar(modifier: Modifier, hasPayment: Boolean, hasReturn: Boolean, step: CheckoutStep) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // At most one of these four flags is true; all are false when step is some other type.
        val firstRow = step is EmptyCheckoutState
        var secondRow = step is PaymentDecisionState
        val thirdRow = step is ReturnDecisionState
        val fourthRow = step is LogisticProviderSummary
        StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 1)
        Divider(modifier = Modifier
            .padding(horizontal = Dimens.stepPadding)
            .width(Dimens.dividerWidth), thickness = 2.dp, color = if (firstRow) ThemeColors.paletteSurfaceTint else MaterialTheme.colorScheme.surfaceVariant)
        // Example with both flags true: for ReturnDecisionState, firstRow and secondRow are false,
        // so dividers one and two stay surfaceVariant while three and four are tinted. For
        // EmptyCheckoutState all four dividers are tinted.
        if (hasPayment) {
            StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 2)
            var paletteSurfaceTint : Color
            if (firstRow || secondRow) {
                paletteSurfaceTint = ThemeColors.paletteSurfaceTint
            } else {
                paletteSurfaceTint = MaterialTheme.colorScheme.surfaceVariant
            }
            Divider(modifier = Modifier
                .padding(horizontal = Dimens.stepPadding)
                .width(Dimens.dividerWidth), thickness = 2.dp, color = paletteSurfaceTint)
            if (hasReturn) {
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 3)
                Divider(modifier = Modifier
                    .padding(horizontal = Dimens.stepPadding)
                    .width(Dimens.dividerWidth), thickness = 2.dp, color = if (firstRow || (secondRow || thirdRow)) ThemeColors.paletteSurfaceTint else MaterialTheme.colorScheme.surfaceVariant)
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 4)
                Divider(modifier = Modifier
                    .padding(horizontal = Dimens.stepPadding)
                    .width(Dimens.dividerWidth), thickness = 2.dp, color = if (firstRow || (secondRow || (thirdRow || fourthRow))) ThemeColors.paletteSurfaceTint else MaterialTheme.colorScheme.surfaceVariant)
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 5)
            } else {
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 3)
                // This divider is always surfaceVariant, whatever the step.
                Divider(modifier = Modifier
                    .padding(horizontal = Dimens.stepPadding)
                    .width(Dimens.dividerWidth), thickness = 2.dp, color = MaterialTheme.colorScheme.surfaceVariant)
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 4)
            }
        } else {
            // In this branch the colours are swapped relative to the payment branch, so a divider
            // is tinted when its condition is false. For PaymentDecisionState both dividers are
            // tinted; for LogisticProviderSummary only the first is.
            if (hasReturn) {
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 2)
                Divider(modifier = Modifier
                    .padding(horizontal = Dimens.stepPadding)
                    .width(Dimens.dividerWidth), thickness = 2.dp, color = if (firstRow || thirdRow) MaterialTheme.colorScheme.surfaceVariant else ThemeColors.paletteSurfaceTint)
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 3)
                Divider(modifier = Modifier
                    .padding(horizontal = Dimens.stepPadding)
                    .width(Dimens.dividerWidth), thickness = 2.dp, color = if (firstRow || (thirdRow || fourthRow)) MaterialTheme.colorScheme.surfaceVariant else ThemeColors.paletteSurfaceTint)
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 4)
            } else {
                // With neither flag set, the bar is icon 1, one divider, then icon 2.
                StepIcon(hasPayment = hasPayment, hasReturn = hasReturn, step = step, stepIndex = 2)
            }
        }
    }
}

/**
 * stepIndex is 1-based and matches the positions StepProgressBar passes. The conditions are tested
 * top down, and the first match picks the drawable.
 */
@Composable
public fun StepIcon(modifier: Modifier = Modifier, hasPayment: Boolean, hasReturn: Boolean, step: CheckoutStep, stepIndex: Int) {
    // Steps after the current one show their number, the others a check mark.
    var id : Int
    if (stepIndex == 1) {
        id = R.drawable.sharp_check_circle_outline_24
    } else if (stepIndex == 2 && step is EmptyCheckoutState) {
        id = R.drawable.sharp_fiber_fill0_wght600_grad0_opsz24
    } else if (stepIndex == 3 && (step is EmptyCheckoutState || step is PaymentDecisionState || step is ReturnDecisionState && !hasPayment)) {
        id = R.drawable.sharp_fiber_fill0_wght600_grad0_opsz24
    } else if (stepIndex == 4 && (step is EmptyCheckoutState || (step is PaymentDecisionState || (step is ReturnDecisionState || (step is LogisticProviderSummary && !hasPayment || step is LogisticProviderSummary && !hasReturn))))) {
        id = R.drawable.sharp_fiber_fill0_wght600_grad0_opsz24
    } else {
        // Index 5 always gets a number, and any index not matched above gets the check drawable.
        id = if (stepIndex == 5) R.drawable.sharp_fiber_fill0_wght600_grad0_opsz24 else R.drawable.sharp_check_circle_outline_24
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The same modifier goes to both the Box and the Image, so any size or padding passed in
        // applies twice. contentDescription is null, so accessibility services get no label for
        // the icon.
        Image(painter = IconPainterHolder.painter(id), contentDescription = null, modifier = modifier)
        // The number is overlaid only when the chosen resource id is the numbered drawable.
        if (id == R.drawable.sharp_fiber_fill0_wght600_grad0_opsz24) {
            Text(text = stepIndex.toString(), style = MaterialTheme.typography.bodySmall.copy(color = Color.White, fontWeight = FontWeight(600)))
        }
    }
}
