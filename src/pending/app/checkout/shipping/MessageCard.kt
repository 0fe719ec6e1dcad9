/*
 * Draws a message card: a title from the unable_to_fetch_orders string, a body drawn by
 * MessageCardContent and a button that calls retry on the view model. showMessageCard only
 * forwards its view model to showMessage.
 */
package app.checkout.shipping

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.sp
import app.R
import app.theme.Dimens
import app.ui.screens.MessageCardContent
import app.ui.screens.MessageViewModel
import app.auth.password.StringResources

@Composable
fun showMessage(
    viewModel: MessageViewModel
) {
    val content = MessageCardContent
    // The surface background fills the card, and navigationBarsPadding keeps the button clear of
    // the system navigation bar.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .navigationBarsPadding()
    ) {
        // The title keeps the titleMedium style but overrides its font size to 19sp.
        Text(
            text = StringResources.getString(R.string.unable_to_fetch_orders),
            modifier = Modifier.padding(
                start = Dimens.extraLarge,
                top = Dimens.large,
                end = Dimens.extraLarge,
            ),
            style = MaterialTheme.typography.titleMedium.copy(fontSize = 19.sp)
        )
        Column(
            modifier = Modifier.padding(horizontal = Dimens.extraLarge, vertical = Dimens.extraLarge)
        ) {
            // MessageCardContent is invoked as a composable inside the padded inner column.
            content()
        }
        // Each click calls retry again; nothing here disables the button while a retry is running.
        LabelledButton(
            onClick = { viewModel.retry() },
            modifier = Modifier.padding(horizontal = Dimens.extraLarge, vertical = Dimens.small),
            text = StringResources.getString(R.string.all_products_vintage_hint),
        )
    }
}

@Composable
fun showMessageCard(
    viewModel: MessageViewModel
) {
    showMessage(
        viewModel
    )
}
