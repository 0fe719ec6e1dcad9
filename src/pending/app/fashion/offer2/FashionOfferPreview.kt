/*
 * Draws the offer preview icon: the enum chooses between the primary and the secondary vector, and
 * both branches share the standard icon size and the theme's secondary tint, so they differ only
 * in the image.
 */
package app.fashion.offer2

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.Dimens
import app.auth.password.offerPrimaryIcon
import app.auth.password.offerSecondaryIcon

@Composable
fun FashionOfferPreview(type: OfferPreviewType
) {
    // contentDescription is null in both branches, so accessibility services treat the icon as
    // decorative; a branch for any new enum value has to be added here.
    when(type) {
        OfferPreviewType.PRIMARY -> {
            Icon(
                imageVector = offerPrimaryIcon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.secondary
            )
        }
        OfferPreviewType.SECONDARY -> {
            Icon(
                imageVector = offerSecondaryIcon,
                contentDescription = null,
                modifier = Modifier.size(Dimens.iconSize),
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
}
public enum class OfferPreviewType { PRIMARY, SECONDARY }
