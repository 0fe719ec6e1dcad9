/*
 * Lays out an account card: a column with a title, a signed-in message and a labelled button bound
 * to a text field state. AuthFormSurface adds only the padded, full-width surface with the large
 * shape, and passes its state through AuthFormContent to LabelledButton.
 */
package app.auth

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.input.TextFieldState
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

/** Title, description and text field of the auth form */
@Composable
private fun AuthFormContent(state: TextFieldState) {
    Column(modifier = Modifier.padding(Dimens.large)) {
        val typography = MaterialTheme.typography
        // Keeps the titleMedium style but overrides only its font size, to 19 sp.
        Text(
            text = stringResource(R.string.auth_account),
            style = typography.titleMedium.copy(fontSize = 19.sp),
        )
        // Top padding of Dimens.large separates the message from the title; the button below uses
        // the same spacing.
        Text(
            text = stringResource(R.string.auth_signed_in_message),
            style = typography.bodyMedium,
            modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = Dimens.large),
        )
        LabelledButton(
            state,
            Modifier.fillMaxWidth().wrapContentHeight().padding(top = Dimens.large),
            label = stringResource(R.string.auth_sign_out_label),
        )
    }
}

/** Surface wrapper for the auth form */
@Composable
private fun AuthFormSurface(state: TextFieldState) {
    // The surface is inset by Dimens.medium, and AuthFormContent adds Dimens.large on every side
    // inside it.
    Surface(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(Dimens.medium),
        shape = AppShapes.largeShape,
    ) {
        AuthFormContent(state)
    }
}
