/*
 * Draws a circular toggle icon inside an IconButton: a filled check circle when checked, and an
 * outlined circle otherwise. The caller owns the checked state. A tap only invokes onChecked, so
 * the icon changes only once the caller passes a new value.
 */
package app.checkout.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.outlined.Circle
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CheckableIconButton(
    modifier: Modifier,
    checked: Boolean,
    onChecked: () -> Unit
) {
    val icon = if (checked) Icons.Filled.CheckCircle else Icons.Outlined.Circle

    // Tint and background swap roles by state: checked draws primary on secondary, and unchecked
    // draws secondary on primary.
    val iconColor = if (checked) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondary
    val backgroundColor = if (checked) MaterialTheme.colorScheme.secondary else MaterialTheme.colorScheme.primary

    IconButton(
        modifier = modifier,
        onClick = onChecked,
    ) {
        Icon(
            modifier = Modifier.background(backgroundColor, CircleShape),
            imageVector = icon,
            contentDescription = null,
            tint = iconColor,
        )
    }
}
