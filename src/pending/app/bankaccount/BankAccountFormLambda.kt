/*
 * Draws a composable card that asks the user to validate a PayPal account and offers two buttons:
 * one runs the `content` callback and one runs `action`. The `i` value picks the layout. With 0 it
 * draws the bare column of texts and buttons. With any other value it draws a full-width rounded
 * surface and renders the bare variant inside it by building a second instance with 0. All layout
 * work happens in invoke, so each call redraws from the stored callbacks.
 */
package app.bankaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.checkout.shipping.LabelledButton
import app.theme.AppShapes
import app.theme.Dimens
import de.melrefen.inbound.R

class BankAccountFormLambda(
    content: ()->Unit,
    changed: Int,
    action: ()->Unit,
    i: Int
):@Composable ()->Unit {

    private val content = content
    private val changed = changed
    private val action = action
    private val i = i

    // 0 draws the form content, any other value wraps it in a surface
    @Composable
    override fun invoke() {
        when(i){
            0-> Column(
                modifier = Modifier.padding(Dimens.paddingMedium),
                verticalArrangement = Arrangement.Top
            ) {
                // The title keeps the theme's titleMedium style but overrides only its font size
                // to 19sp.
                Text(
                    text = stringResource(R.string.paypal),
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 19.sp)
                )
                Text(
                    text = stringResource(R.string.validate_paypal_account),
                    modifier =  Modifier.fillMaxWidth().wrapContentHeight().padding(top= Dimens.paddingSmall),
                    style = MaterialTheme.typography.bodyMedium
                )
                // The primary button's click handler is the `content` callback passed to the
                // constructor, not a drawing lambda.
                LabelledButton(
                    onClick =  content,
                    text = stringResource(R.string.send_email),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top= Dimens.paddingMedium),
                )
                // The second button uses the alternate style and more top padding than the first,
                // which sets it apart visually.
                LabelledButton(
                    onClick = action,
                    altButtonStyle = true,
                    text = stringResource(R.string.paypal_already_validated),
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top= Dimens.paddingLarge),
                )
            }
            else->Surface(modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(Dimens.paddingSmall), shape = AppShapes.largeShape) {
                // A new instance is built with 0 so the recursion stops after one level. The
                // surface therefore holds exactly one copy of the column.
                BankAccountFormLambda(
                    content,
                    changed,
                    action,
                    0
                ).invoke()
            }
        }
    }
}
