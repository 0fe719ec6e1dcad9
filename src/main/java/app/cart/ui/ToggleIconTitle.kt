/*
 * Top app bar composables that choose a bar variant from boolean flags. TitleResTopBar shows a
 * string resource as its title and makes that title clickable only when clickableTitle is true.
 * TitleTextTopBar shows literal text, either in a left-aligned bar with an optional leading icon
 * or in a centred bar whose background can be transparent. Both colour the navigation icon and the
 * title with onPrimary, but only TitleResTopBar also sets the action icon colour.
 */
package app.cart.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleResTopBar(
    titleRes: Int,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit,
    onTitleClick: () -> Unit,
    clickableTitle: Boolean
) {
    // Both branches pass the same slots and colours and differ only in the title's click modifier,
    // so a change to colours or slots has to be made in both.
    if (clickableTitle) {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(titleRes),
                    modifier = Modifier.clickable(onClick = onTitleClick)
                )
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                actionIconContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    } else {
        // In this branch the title has no click handling, so onTitleClick is never called.
        TopAppBar(
            title = { Text(text = stringResource(titleRes)) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary,
                actionIconContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    }
}

/**
 * titleIcon is drawn only when showIcon is true and the icon is non-null, and transparent has an
 * effect only when showIcon is false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitleTextTopBar(
    titleText: String,
    titleIcon: Int? = null,
    navigationIcon: @Composable () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    showIcon: Boolean = false,
    transparent: Boolean = false
) {
    if (showIcon) {
        // actionIconContentColor is not passed here, so action icons keep the library's default
        // colour.
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // A null icon leaves only the text; for example, showIcon = true with
                    // titleIcon = null gives a plain left-aligned title.
                    if (titleIcon != null) {
                        Icon(painter = painterResource(titleIcon), contentDescription = null)
                    }
                    Text(text = titleText)
                }
            },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.primary,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    } else {
        // Transparency applies only to the centred bar; for example, showIcon = false with
        // transparent = true lets whatever lies behind the bar show through.
        val containerColor = if (transparent) Color.Transparent else MaterialTheme.colorScheme.primary
        CenterAlignedTopAppBar(
            title = { Text(text = titleText) },
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = navigationIcon,
            actions = actions,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = containerColor,
                navigationIconContentColor = MaterialTheme.colorScheme.onPrimary,
                titleContentColor = MaterialTheme.colorScheme.onPrimary
            )
        )
    }
}
