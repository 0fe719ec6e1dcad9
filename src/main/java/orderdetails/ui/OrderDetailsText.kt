/*
 * Composables for the order details screen that draw either an icon or an image, or else bold
 * text, in the primary theme's content colour.
 */
package orderdetails.ui

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun OrderDetailsIcon(resId: Int, text: String) {
    // The text is passed as the icon's content description, not shown on screen.
    Icon(painterResource(resId), text, tint = MaterialTheme.colorScheme.onPrimary)
}

@Composable
fun OrderDetailsText(
    resId: Int?,
    text: String
) {
    // With no resource id, the text is shown in bold at 19sp. With an id, only the image is drawn,
    // with no content description, and the text is not shown.
    if (resId == null) {
        Text(
            text,
            color = MaterialTheme.colorScheme.onPrimary,
            fontSize = 19.sp,
            fontWeight = FontWeight.Bold
        )
    } else {
        Image(painterResource(resId), null)
    }
}
