/*
 * Composable body picked by an action code. Code 0 draws a centred message with a labelled button
 * that receives the navigation controller. Any other code hands the controller to showMediaCart.
 */
package app.cart

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.cart.ui.showMediaCart
import app.checkout.shipping.LabelledButton
import app.theme.Dimens

private class CartEmptyMessageLambda(
    private val navController: NavHostController,
    private val changedFlags: Int,
    private val action: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Only the else branch passes on composer and the stored flags, with bit 1 set. Branch 0
        // draws its content as ordinary composable calls.
        when (action) {
            // The padding is 16 dp at the sides and bottom and zero at the top, so the message
            // sits directly below whatever comes before it.
            0 -> Column(
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
            ) {
                // The text fills the full width, so TextAlign.Center is what centres its lines.
                // The horizontal alignment modifier has no room left to move it.
                Text(
                    text = stringResource(2131886954),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.paddingMedium, vertical = Dimens.paddingMedium)
                        .align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodySmall
                )
                // The button gets only the controller and a label; this call does not set where it
                // navigates.
                LabelledButton(navController, text = stringResource(2131886274))
            }
            else -> showMediaCart(
                navController,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
