/*
 * Renders the pickup-service section of the shipping form: a header row with a check mark, a title
 * and a help link, followed by one of two bodies. When the section is disabled, it shows how many
 * offers were updated out of the total, with a link that calls onHelpClick. When enabled with
 * option 3 selected, it shows the pickup date status, a button for choosing the date, the pickup
 * address and the continue buttons. Any other enabled option shows only the header. The date
 * button is wired to contentState through a remembered CartStateAction with action id 4.
 */
package checkout.shipping

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cart.CartStateAction
import app.checkout.shipping.ActionButtonSection
import app.checkout.shipping.CheckIcon
import app.checkout.shipping.HelpLink
import app.checkout.shipping.LabelledButton
import app.models.CustomerAddress
import app.models.LogisticProvider
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.Dimens
import app.util.countryDisplayName
import de.melrefen.inbound.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A pickupDateMillis of 0 means no date has been chosen; pickupText is shown only once a date
 * exists.
 */
@Composable
fun ShippingFormContent(
    enabled: Boolean,
    state: CheckoutShippingUiState,
    onHelpClick: () -> Unit,
    selectedOption: Int,
    shippingAddresses: List<LogisticProvider>,
    pickupDateMillis: Long,
    pickupText: String,
    contentState: MutableState<Boolean>,
    shippingDetails: CustomerAddress?,
    onContinue: () -> Unit
) {
    Column {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Option 3 is the pickup service
            CheckIcon(selected = selectedOption == 3)
            // The title is dimmed to half opacity while the section is disabled.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(top = 12.dp, bottom = Dimens.titleSpacing)
                    .alpha(if (!enabled) 0.5f else 1f),
                text = if (selectedOption == 3) {
                    // Appends the short name of the first provider, so shippingAddresses needs at
                    // least one entry whenever option 3 is selected; an empty list throws here.
                    stringResource(R.string.shipping_melrefen_selected) + " ${shippingAddresses[0].shortName}"
                } else {
                    stringResource(R.string.shipping_melrefen_nonSelected)
                },
                style = MaterialTheme.typography.titleMedium
            )
            HelpLink(null, "help-free-pickup-service")
        }

        // Being disabled takes precedence over selection, so even with option 3 chosen the
        // offer-update notice replaces the pickup body.
        if (!enabled) {
            val offerUpdates = state.offerUpdates
            // Missing offer updates fall back to 0 of 0, so the title still formats with both
            // numbers.
            val updatedCount = offerUpdates?.updated ?: 0
            val totalCount = offerUpdates?.total ?: 0
            // Inside this branch enabled is false, so the alpha below always resolves to 0.5.
            Text(
                text = stringResource(
                    id = R.string.offer_updates_btn_title,
                    updatedCount,
                    totalCount
                ),
                modifier = Modifier
                    .padding(
                        start = Dimens.horizontalPadding,
                        end = Dimens.horizontalPadding,
                        bottom = Dimens.sectionSpacing
                    )
                    .alpha(if (enabled) 1f else 0.5f)
            )
            // This text is styled as a link, and tapping it calls onHelpClick, separate from the
            // help link in the header.
            Text(
                text = stringResource(id = R.string.offer_updates_btn),
                modifier = Modifier
                    .padding(
                        Dimens.horizontalPadding,
                        Dimens.titleSpacing,
                        Dimens.horizontalPadding,
                        Dimens.sectionSpacing
                    )
                    .clickable { onHelpClick() },
                style = TextStyle(
                    color = AppColors.palette.link,
                    fontFamily = AppFonts.family,
                    fontSize = 14.sp
                )
            )
        } else if (selectedOption == 3) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.horizontalPadding,
                        end = Dimens.horizontalPadding,
                        bottom = Dimens.sectionSpacing
                    )
            ) {
                // With no date chosen yet, a prompt takes the place of the date heading, date and
                // pickup text.
                if (pickupDateMillis == 0L) {
                    Text(
                        stringResource(id = R.string.shipping_pickupDateMessage),
                        style = MaterialTheme.typography.bodyMedium
                    )
                } else {
                    Text(
                        stringResource(id = R.string.shipping_pickupDateSet),
                        style = MaterialTheme.typography.titleSmall
                    )
                    // Uses the device's default locale and time zone, giving the full weekday
                    // name, then a two-digit day, two-digit month and four-digit year separated by
                    // dots; the formatter is rebuilt on each recomposition.
                    val dateFormat = SimpleDateFormat("EEEE, dd.MM.yyyy", Locale.getDefault())
                    val dateString = dateFormat.format(Date(pickupDateMillis))
                    Text(dateString, style = MaterialTheme.typography.bodyMedium)
                    Text(pickupText, style = MaterialTheme.typography.bodyMedium)
                }

                // Keying remember on contentState keeps the same action instance across
                // recompositions until a different state object is passed in.
                LabelledButton(
                    onClick = remember(contentState) { CartStateAction(state = contentState, actionId = 4) },
                    modifier = Modifier.padding(vertical = Dimens.sectionSpacing),
                    text = stringResource(id = R.string.shipping_pickupDateButton)
                )

                Row {
                    // Without shipping details, only the action buttons appear in this row.
                    shippingDetails?.let {
                        val country = countryDisplayName(it.country)
                        // Builds four lines: full name, street with house number, postcode with
                        // city, then the country's display name.
                        val addressText = "${it.firstName} ${it.lastName}\n${it.street} ${it.houseNumber}\n${it.zipCode} ${it.city}\n$country"
                        // Weight 1 lets the address column take whatever width the action buttons
                        // leave.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                stringResource(id = R.string.shipping_pickupAddressTitle),
                                style = MaterialTheme.typography.titleSmall
                            )
                            Text(addressText, style = MaterialTheme.typography.bodyMedium)
                        }
                    }

                    ActionButtonSection(
                        modifier = Modifier.padding(Dimens.buttonPadding),
                        onContinue = onContinue
                    )
                }
            }
        }
    }
}
