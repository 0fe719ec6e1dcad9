/*
 * Draws one labelled button for the expanded shipping option inside a padded column, as a
 * composable lambda. The option type decides whether the button is enabled, and whether the
 * location is an Address decides its text. The button is handed a ShippingSelectionAction holding
 * the view model, cart action, location, provider, pickup details, quantity and callback. A
 * composed modifier adds a TouchToastHandler built from the option, pickup date and context.
 */
package checkout.shipping

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.auth.password.StringResources
import app.cart.CartType
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.ShippingOptionType
import app.models.LogisticProvider
import app.theme.Dimens
import app.ui.ModifierFactories
import de.melrefen.inbound.ui.checkout.shipping.CheckoutShippingViewModel

class ShippingOptionsComposable(
    val viewModel: CheckoutShippingViewModel,
    val expandedOption: ShippingOptionType,
    val pickupDate: Long,
    val location: ShippingLocation,
    val context: Context,
    val action: CartType,
    val provider: LogisticProvider,
    val pickupTime: String,
    val quantity: Int,
    val onAction: Function1<*, Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When (changed and 0xb) equals 2 and the composer reports skipping, the group is skipped,
        // so the previous output stays.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        Column(modifier = Modifier.padding(Dimens.padding)) {
            val buttonModifier = Modifier.composed(
                factory = ModifierFactories(19, TouchToastHandler(expandedOption, pickupDate, context))
            )
            // A pick-up option only becomes active once a pickup date has been chosen.
            val enabled = when (expandedOption) {
                // With no option expanded the button stays disabled; free shipping and self
                // shipper are enabled unconditionally.
                ShippingOptionType.NONE -> false
                ShippingOptionType.FREE_SHIPPING -> true
                ShippingOptionType.PICK_UP -> pickupDate != 0L
                ShippingOptionType.SELF_SHIPPER -> true
            }
            val buttonText =
                if (location is Address) {
                    StringResources.stringResource(composer, 2131886291)
                } else {
                    StringResources.stringResource(composer, 2131886108)
                }
            LabelledButton(
                ShippingSelectionAction(viewModel, action, location, provider, pickupDate, pickupTime, quantity, onAction, expandedOption),
                buttonModifier,
                false, enabled, false, false, buttonText, null, 2131231101, false, 0L, null, composer, 0, 0, 3764)
        }
    }
}
