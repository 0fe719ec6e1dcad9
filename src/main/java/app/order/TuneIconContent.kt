/*
 * Draws the filled Tune icon tinted with the theme's onPrimary colour, with a null content
 * description so accessibility services treat it as decorative.
 */
package app.order

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

// Tune/sliders icon
@Composable
fun TuneIconContent() {
    Icon(Icons.Filled.Tune, contentDescription = null, tint = MaterialTheme.colorScheme.onPrimary)
}
