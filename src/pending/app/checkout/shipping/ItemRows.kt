/*
 * Prompt rows built on one shared layout: a title with a close icon, a body text and two buttons,
 * a filled one and an outlined one. Each of the four wrappers supplies its own string resources
 * and passes the caller's callback through. The layout reports every tap as a Boolean, and the
 * selected flag decides which button sends true. The close icon always sends false.
 */
package app.checkout.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.Dimens

@Composable
internal fun ItemNameRow(
    itemName: String,
    tabStyle: (Boolean) -> Unit
) {
    // The body text is a format resource with the item name filled in, unlike the other wrappers,
    // which use plain strings.
    val key = stringResource(2131886254, itemName)
    LabeledItemRow(
        onClick = tabStyle,
        titleRes = 2131886256,
        key = key,
        labelRes = 2131886255,
        secondLabelRes = 2131886253
    )
}

@Composable
internal fun ItemRowPrimary(value: (Boolean) -> Unit) {
    LabeledItemRow(
        onClick = value,
        titleRes = 2131886985,
        key = stringResource(2131886984),
        labelRes = 2131886983,
        secondLabelRes = 2131886982
    )
}

@Composable
internal fun ItemRowSecondary(tabStyle: (Boolean) -> Unit) {
    // Passing false reverses the buttons, so here the filled button reports false and the outlined
    // one reports true.
    LabeledItemRow(
        onClick = tabStyle,
        titleRes = 2131886899,
        key = stringResource(2131886896),
        labelRes = 2131886898,
        secondLabelRes = 2131886897,
        selected = false
    )
}

@Composable
internal fun ItemRowTertiary(value: (Boolean) -> Unit) {
    LabeledItemRow(
        onClick = value,
        titleRes = 2131886261,
        key = stringResource(2131886260),
        labelRes = 2131886259,
        secondLabelRes = 2131886258
    )
}

@Composable
internal fun LabeledItemRow(
    onClick: (Boolean) -> Unit,
    titleRes: Int,
    key: String,
    labelRes: Int,
    secondLabelRes: Int,
    selected: Boolean = true
) {
    // navigationBarsPadding keeps the buttons clear of the system navigation bar when the rows sit
    // at the bottom of the screen.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .navigationBarsPadding()
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(titleRes),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = Dimens.padding, top = Dimens.spacing, end = Dimens.padding),
                style = MaterialTheme.typography.titleMedium.copy(fontSize = 19.sp)
            )
            // Closing reports false whatever selected is, so the caller treats a dismissal like
            // the false choice.
            IconButton(onClick = { onClick(false) }) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }
        Text(
            text = key,
            modifier = Modifier.padding(horizontal = Dimens.padding, vertical = Dimens.padding),
            style = MaterialTheme.typography.bodyMedium
        )
        // the flag decides which of the two buttons confirms
        ActionButton(
            onClick = { onClick(selected) },
            modifier = Modifier.padding(horizontal = Dimens.padding, vertical = Dimens.buttonSpacing),
            text = stringResource(labelRes)
        )
        // This button always sends the opposite of the first one; with the default true, the
        // filled button sends true and this one sends false.
        ActionButton(
            onClick = { onClick(!selected) },
            modifier = Modifier.padding(horizontal = Dimens.padding, vertical = Dimens.buttonSpacing),
            outlined = true,
            text = stringResource(secondLabelRes)
        )
    }
}
