/*
 * Composable button wrappers with a shared 4dp rounded shape. LabelledButton chooses one of three
 * color sets, fixes its size and delegates the label, icons and loading indicator to
 * CtaButtonContent. LabelledTextButton wraps a plain text button around TextButtonContent.
 */
package app.checkout.shipping

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import app.ui3.CtaButtonContent
import app.ui3.TextButtonContent

@Composable
fun LabelledButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    outlined: Boolean = false,
    enabled: Boolean = true,
    loading: Boolean = false,
    light: Boolean = false,
    labelText: String,
    @DrawableRes leadingIcon: Int? = null,
    @DrawableRes trailingIcon: Int? = null,
    useLeadingTint: Boolean = true,
    customColor: Color = MaterialTheme.colorScheme.secondary,
    border: BorderStroke? = null,
) {
    // Outlined wins over light. With outlined = true and light = true, the outlined colors are
    // used and the light palette is ignored.
    val colors = if (outlined) {
        ButtonDefaults.outlinedButtonColors()
    } else if (light) {
        // In the light variant, disabled content is drawn in the theme's secondary color at half
        // alpha, not in a darkened gray.
        ButtonDefaults.buttonColors(
            containerColor = Color.White,
            contentColor = Color.DarkGray,
            disabledContainerColor = ThemeColors.DisabledContainer,
            disabledContentColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
        )
    } else {
        ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.secondary,
            contentColor = MaterialTheme.colorScheme.onSecondary,
            disabledContainerColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
            disabledContentColor = MaterialTheme.colorScheme.onSecondary.copy(alpha = 0.5f),
        )
    }

    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(40.dp),
        // A loading button does not accept clicks.
        enabled = enabled && !loading,
        shape = RoundedCornerShape(4.dp),
        colors = colors,
        border = border,
    ) {
        // The outlined and light flags are passed again, so the content receives the same variant
        // that chose the button colors.
        CtaButtonContent(
            text = labelText,
            loading = loading,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            outlined = outlined,
            light = light,
            useLeadingTint = useLeadingTint,
            customColor = customColor,
        )
    }
}

@Composable
fun LabelledTextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    labelText: String,
    @DrawableRes icon: Int? = null,
    highlighted: Boolean = false,
    border: BorderStroke? = null,
) {
    // Unlike LabelledButton, the caller's modifier is used as is, with no full width or fixed
    // height added.
    TextButton(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        border = border,
    ) {
        TextButtonContent(
            text = labelText,
            icon = icon,
            highlighted = highlighted,
        )
    }
}
