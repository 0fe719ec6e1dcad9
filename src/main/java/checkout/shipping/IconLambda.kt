/*
 * Draws a 24dp icon tinted with the theme's onPrimary color: a back arrow when startIcon is
 * exactly 0 and a close cross for any other value, negative ones included.
 */
package checkout.shipping

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close

@Composable
fun IconLambda(startIcon: Int) {
    // Neither branch sets a content description, so the icon's meaning must come from its
    // surrounding button.
    if (startIcon == 0) {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    } else {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.onPrimary
        )
    }
}
