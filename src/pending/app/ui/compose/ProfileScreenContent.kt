/*
 * Scrolling profile layout built only from its parameters, with user actions handed to the
 * caller's callbacks. From top to bottom it can draw a promo header and banner, the email field, a
 * profile icon, a newsletter row, the payment-method decision section, up to two decision buttons
 * with a hint row, and a logout button. Which optional parts appear depends only on promo being
 * non-null and on the hasNewsletter, hasPaymentDecisionOption and hasReturnDecisionOption flags of
 * uiState.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.auth.password.EmailField
import app.auth.password.NewsletterRow
import app.auth.password.ProfileLeadingIcon
import app.auth.password.PromoHeader
import app.checkout.shipping.ActionButtonSection
import app.checkout.shipping.ProfileDecisionSection
import app.checkout.shipping.PromoBannerSection
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui.promo.PromoBanner

@Composable
internal fun ProfileScreenContent(
    promo: PromoBanner?,
    onPromoClick: (String?) -> Unit,
    uiState: ProfileUiState,
    onEmailChange: (String) -> Unit,
    onProfileIconClick: () -> Unit,
    onNewsletterToggle: () -> Unit,
    pendingAction: CartData?,
    onPaymentMethodClick: () -> Unit,
    onNewPaymentDecision: () -> Unit,
    onNewReturnDecision: () -> Unit,
    onLogout: () -> Unit,
) {
    // All sections scroll together as one column, and rememberScrollState keeps the position
    // across recompositions.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // This check and the let below both test the same promo, so the header and the banner
        // appear or disappear together.
        if (promo != null) {
            PromoHeader(promo.headline)
        }
        promo?.let {
            PromoBannerSection(
                promo = it,
                onClick = onPromoClick,
                modifier = Modifier.padding(top = Dimens.itemSpacing)
            )
        }
        // Always shown; its value comes from uiState.email, and edits go out through
        // onEmailChange.
        EmailField(Modifier.padding(vertical = Dimens.itemSpacing), uiState.email, onEmailChange)
        ProfileLeadingIcon(null, onProfileIconClick)
        // Drawn only when hasNewsletter is true; active and pending are passed as separate flags.
        if (uiState.hasNewsletter) {
            NewsletterRow(
                modifier = Modifier.padding(top = Dimens.itemSpacing),
                onClick = onNewsletterToggle,
                active = uiState.isNewsletterActive,
                pending = uiState.isNewsletterPending,
            )
        }

        // Uses the pendingAction parameter, not uiState.profilePaymentMethod, although both are
        // CartData?.
        ProfileDecisionSection(pendingAction, onPaymentMethodClick, Modifier.padding(top = Dimens.itemSpacing))
        // ProfileDecisionLabel gets index 0 here and 1 for the return decision; both buttons share
        // the same button label resource.
        if(uiState.hasPaymentDecisionOption){
            ActionButtonSection(
                action = 2131887147,
                buttonLabel =   2131231044,
                onButtonClick = onNewPaymentDecision,
                modifier =  Modifier.padding(top = Dimens.itemSpacing),
                label = { ProfileDecisionLabel(uiState,  0)}

            )
        }
        // The hint row below sits inside this block, so it appears only when
        // hasReturnDecisionOption is true.
        if(uiState.hasReturnDecisionOption){
            ActionButtonSection(
                action = 2131887155,
                buttonLabel =   2131231044,
                onButtonClick = onNewReturnDecision,
                modifier =  Modifier.padding(top = Dimens.itemSpacing),
                label = { ProfileDecisionLabel(uiState,  1)}

            )
            // Modifier order matters: padding before background insets the clay fill from the
            // sides, and the last padding spaces the icon and text inside the fill.
            Row(
                modifier = Modifier
                    .padding(top = Dimens.sectionSpacing, bottom = Dimens.innerPadding)
                    .padding(horizontal = Dimens.innerPadding)
                    .background(ThemeColors.paletteClay, RectangleShape)
                    .padding(horizontal = Dimens.innerPadding, vertical = Dimens.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With contentDescription null, screen readers skip the icon and rely on the text.
                Icon(
                    painter = painterResource(2131231072),
                    contentDescription = null,
                    tint = colorResource(2131099751)
                )
                // The hint text depends on whether the payment decision option is shown as well.
                Text(
                    text = if (uiState.hasPaymentDecisionOption) {
                        // Reached when both decision options are shown.
                        stringResource(2131887375)
                    } else {
                        // Reached when only the return option is shown, for example
                        // hasReturnDecisionOption true and hasPaymentDecisionOption false.
                        stringResource(2131887376)
                    },
                    modifier = Modifier.fillMaxWidth().padding(start = Dimens.innerPadding),
                    style = MaterialTheme.typography.bodyLarge
                )
            }
        }

        // Logout is always the last item and, unlike the decision buttons, gets no label or
        // modifier.
        ActionButtonSection(
            action = 2131886638,
            buttonLabel =   2131231078,
            onButtonClick = onLogout,
        )
    }
}
