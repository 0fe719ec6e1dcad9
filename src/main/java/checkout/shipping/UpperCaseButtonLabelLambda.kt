/*
 * Shows a button label in titleSmall style, picking the cancel string when startIcon is 0 and
 * confirm otherwise.
 */
package checkout.shipping

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import de.melrefen.inbound.R
import java.util.Locale

@Composable
fun RowScope.UpperCaseButtonLabelLambda(startIcon: Int) {
    val label =
        if (startIcon == 0) stringResource(R.string.cancel) else stringResource(
            R.string.confirm
        )
    // Upper-casing uses the default locale, so the label's casing can vary by device language.
    Text(
        text = label.uppercase(Locale.getDefault()),
        style = MaterialTheme.typography.titleSmall
    )
}
