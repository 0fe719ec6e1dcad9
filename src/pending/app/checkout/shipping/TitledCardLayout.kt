/*
 * Lays out an order line as a row with a leading image, a weighted text column and an optional
 * trailing subtitle. TitledItemFromModel maps an OrderItem onto TitledContent. It takes the icon,
 * trailing text, detail text and subtitle color from the item's status and uses the item id as the
 * subtitle. In the column, every line except the title appears only when its argument is non-null,
 * or, for the action link, when checked is true. Tapping that link hands the title to the action
 * handler from LocalActionHandler and then calls onClick.
 */
package app.checkout.shipping

import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.navigation.LocalActionHandler
import app.orders.model.OrderItem
import app.theme.ThemeColors
import app.theme.Dimens
import kotlinx.coroutines.launch

/**
 * A reusable row composable with a leading image, a title with optional details,
 * and a trailing subtitle.
 */
@Composable
fun TitledContent(
    modifier: Modifier,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
    iconRes: Int,
    title: String,
    subtitle: String?,
    @StringRes trailingRes: Int? = null,
    label: String? = null,
    helper: String? = null,
    onHelperClick: () -> Unit = {},
    labelDetail: String? = null,
    labelDetailColor: Color? = null
) {
    // The caller's modifier comes first, so whatever it sets wraps outside this padding.
    val baseModifier = modifier
        .padding(Dimens.contentPadding)

    Row(
        modifier = baseModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
        )

        // weight(1f) gives the column all the width left after the image and subtitle, which keeps
        // the subtitle at the end of the row. Long titles wrap to two lines and then ellipsize.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = Dimens.contentPadding),
        ){

            Text(
                text = title,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.labelMedium,
            )

            // This line always uses the success color; labelDetailColor only colors the trailing
            // subtitle.
            if (labelDetail != null) {
                Text(
                    text = labelDetail,
                    modifier = Modifier.padding(top = Dimens.textSpacing),
                    color = ThemeColors.paletteSuccess,
                    style = MaterialTheme.typography.bodySmall
                )
            }

            if (trailingRes != null) {
                AnnotatedStringResourceText(
                    id = trailingRes,
                    modifier = Modifier.padding(top = Dimens.textSpacing),
                    style = MaterialTheme.typography.bodySmall
                )
            }

            // The scope is tied to this composition, so a pending handle call is cancelled if the
            // link leaves the composition. launch returns at once, so onClick runs without waiting
            // for handle to finish.
            if (checked) {
                val actionHandler = LocalActionHandler.current
                val scope = rememberCoroutineScope()
                AnnotatedStringResourceText(
                    // string resource id of the action text
                    id = 2131886998,
                    modifier = Modifier.padding(top = Dimens.textSpacing),
                    linkColor = MaterialTheme.colorScheme.onPrimary,
                    style = MaterialTheme.typography.bodySmall,
                    onClick = {
                        scope.launch { actionHandler.handle(title) }
                        onClick?.invoke()
                    }
                )
            }

            if (label != null) {
                Text(
                    text = label,
                    modifier = Modifier.padding(top = Dimens.textSpacing),
                    style = MaterialTheme.typography.bodySmall
                )

                // The helper link is only shown together with a label
                if (helper != null) {
                    // The whole helper text is the click target and calls onHelperClick.
                    Text(
                        text = helper,
                        modifier = Modifier
                            .padding(top = Dimens.textSpacing)
                            .clickable { onHelperClick() },
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        // When labelDetail is present the subtitle is struck through. Without labelDetailColor it
        // uses Color.Unspecified, which leaves the color to the text style and content color.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = labelDetailColor ?: Color.Unspecified,
                textDecoration = if (labelDetail != null) TextDecoration.LineThrough else null,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

}


@Composable
fun TitledItemFromModel(
    modifier: Modifier = Modifier,
    checked: Boolean = false,
    onClick: (() -> Unit)? = null,
    item: OrderItem,
    @StringRes trailingRes: Int? = null,
) {

    // An explicit trailingRes replaces the status's own label resource.
    val kindRes = trailingRes ?: item.itemStatus.labelRes

    TitledContent(
        modifier = modifier,
        checked = checked,
        onClick = onClick,
        iconRes = item.itemStatus.iconRes,
        title = item.name,
        subtitle = item.orderItemId.toString(),
        trailingRes = kindRes,
        labelDetail = item.itemStatus.detailRes?.let {
            // The localized reason from rejectionReasonId wins over the raw rejectionReason text.
            // For example, if detailRes reads "Rejected" and the reason is "Damaged", the line
            // reads "Rejected (Damaged)". labelDetail stays null when the status has no detailRes,
            // which also turns off the subtitle strike-through.
            val reason = item.rejectionReasonId?.let { id -> stringResource(id) } ?: item.rejectionReason
            stringResource(id = it) + " (${reason ?: ""})"
        },
        labelDetailColor = item.itemStatus.color
    )
}
