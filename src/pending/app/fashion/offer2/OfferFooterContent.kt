/*
 * Renders the success footer at one of three nesting levels: Dialog wraps a Card, Card wraps the
 * Body, and Body shows a title, a description and a button. Each outer level builds a new
 * OfferFooterContent for the next level down and invokes it at once, passing the same onAction.
 * That callback serves both as the button's click handler and as the dialog's dismiss handler, so
 * tapping the button and dismissing the dialog run identical code.
 */
package app.fashion.offer2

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
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.theme.AppShapes
import app.theme.Dimens
import de.melrefen.inbound.R

class OfferFooterContent(
    val offerFooterContentType: OfferFooterContentType,
    val onAction: () -> Unit,
) { @Composable
    operator fun invoke() {
        // The dialog hosts the card, and the card hosts the body content.
        when(offerFooterContentType) {
            OfferFooterContentType.Body -> {
                Column(modifier = Modifier.padding(Dimens.contentSpacing)) {
                    Text(
                        text = stringResource(R.string.offer_success_footer_title),
                        modifier = Modifier.padding(bottom = Dimens.contentSpacing),
                        style = MaterialTheme.typography.titleMedium.copy(fontSize = 19.sp)
                    )
                    Text(
                        text = stringResource(R.string.offer_success_footer_description),
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(vertical = Dimens.contentSpacing),
                        style = MaterialTheme.typography.bodyMedium
                    )
                    SecondaryLabelledButton(
                        onClick = onAction,
                        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = Dimens.contentSpacing),
                        text = stringResource(R.string.offer_success_footer_cta)
                    )
                }
            }
            OfferFooterContentType.Card -> {
                Surface(
                    modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(Dimens.dialogPadding),
                    shape = AppShapes.dialogShape
                ) {
                    // The nesting always steps one level down and stops at Body, which builds no
                    // further instance, so a Dialog request composes exactly three levels.
                    OfferFooterContent(OfferFooterContentType.Body, onAction)()
                }
            }
            OfferFooterContentType.Dialog -> {
                // usePlatformDefaultWidth set to false lets the content span the window width; the
                // card's dialogPadding then supplies the side margins.
                Dialog(
                    onDismissRequest = onAction,
                    properties = DialogProperties(usePlatformDefaultWidth = false)
                ) {
                    OfferFooterContent(OfferFooterContentType.Card, onAction)()
                }
            }
        }
    } }
public enum class OfferFooterContentType { Body, Card, Dialog }
