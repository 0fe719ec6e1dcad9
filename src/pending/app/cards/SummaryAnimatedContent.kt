/*
 * Composable drawn inside an AnimatedContent transition that renders one of two layouts chosen by
 * kind. Kind 0 shows the payment section: a prompt with a clickable link when no payment info
 * exists, otherwise the payment title, details and an action button. Any other kind first checks
 * forceUpdate, then renders targetState as a spinner, a connectivity error or the supplied
 * content. Callbacks are only handed to the link text, the action button or the force-update
 * screen, and nothing here holds state.
 */
package app.cards

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.orders.model.PaymentInfo
import app.checkout.shipping.ForceUpdateScreen
import app.checkout.shipping.ConnectivityScreen
import app.checkout.shipping.TextActionButton
import app.ui3.ResultStatus
import app.ui3.FailedResult
import app.ui3.LoadingResult
import app.startup.ForceUpdate
import app.theme.Dimens
import java.util.Locale

@Composable
fun AnimatedContentScope.SummaryAnimatedContent(
    kind: Int,
    modifier: Modifier,
    paymentInfo: PaymentInfo?,
    onClick: () -> Unit,
    onActionClick: () -> Unit,
    targetState: ResultStatus,
    content: @Composable () -> Unit,
    forceUpdate: ForceUpdate,
    onRetry: () -> Unit
) {
    if (kind == 0) {
        // Only the empty-payment row applies the caller's modifier; the details branch below
        // ignores it and fills the width on its own.
        if (paymentInfo == null) {
        Row(modifier = modifier
        .fillMaxWidth()
        .padding(bottom = Dimens.sectionPadding)) {
        Image(
            painter = painterResource(id = 2131231017),
            contentDescription = null
        )
        Column(modifier = Modifier.padding(start = Dimens.sectionPadding)) {
        Text(
            text = stringResource(id = 2131886743),
            style = MaterialTheme.typography.bodyMedium
        )

        // Only this second text is clickable and underlined, so onClick fires from the link text,
        // not from the whole row.
        Text(
            text = stringResource(id = 2131886745),
            modifier = Modifier.clickable(onClick = onClick),
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodyMedium
        )
        }
    }
    } else {
        // In this branch paymentInfo is non-null, so smart casting lets its fields be read without
        // null checks.
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // isPrimary decides both this icon and which detail format is used below.
                Image(
                    painter = painterResource(id = if (paymentInfo.isPrimary) 2131231015 else 2131231122),
                    contentDescription = null,
                    modifier = Modifier.padding(start = Dimens.iconPadding, end = Dimens.iconEndPadding)
                )
                Text(
                    text = stringResource(2131886307, paymentInfo.title),
                    style = MaterialTheme.typography.titleSmall
                )
            }
            // A primary payment formats only detail; otherwise extraDetail is converted with
            // toString and passed as a second format argument.
            val detailText = if (paymentInfo.isPrimary) {
                stringResource(2131886305, paymentInfo.detail)
            } else {
                stringResource(2131886306, paymentInfo.detail, paymentInfo.extraDetail.toString())
            }
            Text(
                text = detailText,
                modifier = Modifier.padding(start = Dimens.detailIndent, end = Dimens.iconPadding),
                style = MaterialTheme.typography.bodyMedium
            )
            // The label is uppercased with Locale.ROOT so the result does not depend on the device
            // locale's casing rules.
            TextActionButton(
                onActionClick,
                Modifier.padding(start = 36.dp),
                stringResource(id = 2131886308).uppercase(
                    Locale.ROOT
                )
            )
        }
    }

    } else {
        // The update screen is shown only for a listed marketplace with a version code above 5600002
        if (!forceUpdate.marketplace.contains(forceUpdate.currentMarketplace) || forceUpdate.versionCode <= 5600002) {
            // LoadingResult is compared by equality as a single value, while FailedResult is
            // matched by type so its error can be read.
            if (targetState == LoadingResult) {
                Box(modifier = Modifier.fillMaxSize()) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = MaterialTheme.colorScheme.secondary
                    )
                }
            } else if (targetState is FailedResult) {
                ConnectivityScreen(error = targetState.error)
            } else {
                // content is drawn only when the status is neither loading nor failed.
                content()
            }
        } else {
            // onRetry is used only by this screen, and in this case targetState and content are
            // ignored.
            ForceUpdateScreen(forceUpdate, onRetry)
        }
    }
}
