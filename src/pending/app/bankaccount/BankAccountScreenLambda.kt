/*
 * Builds the bank-account screen as a composable lambda whose `i` value selects one of three
 * renderings. With 1 it lays out the IBAN and BIC form fields and a privacy notice, then hosts the
 * bank submit button. It does that by building a second instance with 0 inside an elevated
 * surface. With 0 it draws a submit button tied to the bank method that clicks through
 * ActionLambda. Any other value, which the four-argument constructor always supplies, draws a
 * submit button for whichever method `state.data` holds, and that button clicks through
 * BankAccountSubmitAction. All variants share the same view model, error resource and the mutable
 * flag that tracks whether an error message is shown.
 */
package app.bankaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.checkout.shipping.LabelledButton
import app.navigation.ActionLambda
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui.components.FormTextField
import app.ui.components.annotatedStringResource
import app.ui.text.CardNumberFormatter
import app.ui3.ClickState
import app.ui3.ResultStatus
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import profile.bankaccount.BankAccountSubmitAction

class BankAccountScreenLambda(
    private val viewModel: UpdateBankAccountViewModel,
    private val errorRes: Int?,
    private val state: ResultStatus<PaymentMethod>,
    private val errorMessageShown: MutableState<Boolean>,
    private val i: Int,
) : @Composable
() -> Unit {
    // This constructor takes `state` before `errorRes`, the reverse of the primary order. It
    // always yields the selected-method button variant (2).
    constructor(
        viewModel: UpdateBankAccountViewModel,
        state: ResultStatus<PaymentMethod>,
        errorRes: Int?,
        errorMessageShown: MutableState<Boolean>
    ) : this(viewModel, errorRes, state, errorMessageShown, 2)

    // 0: bank account submit button, 1: whole form, any other value: submit button for the selected method
    @Composable
    override fun invoke() {
        when (i) {
            0 -> {
                // Enablement is checked against the fixed BANK method, not against `state.data`.
                val enabled = viewModel.isSubmitEnabled(PaymentMethod.BANK)
                // `remember` keeps one ClickState for this call site across recompositions, so
                // ActionLambda sees the same click state on every redraw.
                val clickState = remember { ClickState() }
                // Both the label and the icon depend only on whether `errorRes` is null. The icon
                // appears only when there is no error, and the spinner follows `state.isLoading`.
                LabelledButton(
                    onClick = ActionLambda(clickState, errorRes, viewModel, errorMessageShown, 2),
                    modifier = Modifier.padding(Dimens.paddingMedium),
                    enabled = enabled,
                    isLoading = state.isLoading,
                    text = stringResource(if (errorRes != null) 2131886229 else 2131886227),
                    iconRes = if (errorRes == null) 2131231101 else null,
                )
            }

            // The column fills the screen, adds bottom padding for the on-screen keyboard so the
            // fields stay visible, and scrolls vertically; its children align to the end edge.
            1 -> Column(
                modifier = Modifier
                    .fillMaxSize()
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.End
            ) {
                // The IBAN input is bound to `viewModel.ibanField`, so edits go straight into that
                // field's state.
                FormTextField(
                    formField = viewModel.ibanField,
                    content = stringResource(R.string.iban),
                    modifier = Modifier
                        .padding(Dimens.paddingMedium)
                        .fillMaxWidth(),
                    autofillTypes = listOf(AutofillType.PersonFullName)
                )

                // The BIC input is bound to `viewModel.bicField`. Typed text passes through a
                // CardNumberFormatter built from the view model, and automatic capitalization is
                // turned off.
                FormTextField(
                    formField = viewModel.bicField,
                    content =  stringResource(R.string.bic),
                    modifier = Modifier
                        .padding(horizontal = Dimens.paddingMedium)
                        .fillMaxWidth(),
                    autofillTypes = listOf(AutofillType.CreditCardNumber),
                    inputTransformation = CardNumberFormatter(viewModel),
                    keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
                )

                Spacer(Modifier.weight(1f))
                // The notice row spans the width on the info background colour, with the icon
                // first and the text after it.
                Row(
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(ThemeColors.infoBackground)
                        .padding(Dimens.paddingMedium)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_info_24),
                        contentDescription = "info",
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                    // The notice text comes from an annotated string resource, so styling inside
                    // the resource is kept.
                    Text(
                        text = annotatedStringResource(R.string.bank_account_privacy_notice),
                        modifier = Modifier.padding(start = Dimens.paddingSmall),
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
                // The shadow elevation sets the button area apart from the form above it.
                Surface(shadowElevation = Dimens.surfaceElevation) {
                    // A fresh instance with 0 renders the bank submit button and passes on this
                    // instance's state, so both share one loading state and one error flag.
                    BankAccountScreenLambda(
                        viewModel,
                        errorRes,
                        state,
                        errorMessageShown,
                        0,
                    ).invoke()
                }

            }

            else -> {
                // The label and icon follow the same null-error rule as the bank button.
                val text = stringResource(if (errorRes != null) 2131886229 else 2131886227)
                val iconRes = if (errorRes == null) 2131231101 else null
                // `state.data` is the currently selected payment method and may be null.
                val selected = state.data
                // Both checks must pass. For example, when `state.data` is null the button is
                // disabled whatever isSubmitEnabled returns, although isSubmitEnabled is still
                // called with null first.
                val enabled = viewModel.isSubmitEnabled(selected) && selected != null
                // A new BankAccountSubmitAction is created on each recomposition and receives the
                // same error, state, flag and view model as this screen.
                LabelledButton(
                    onClick = BankAccountSubmitAction(
                        errorRes,
                        state,
                        errorMessageShown,
                        viewModel,
                    ),
                    modifier = Modifier.padding(Dimens.paddingMedium),
                    enabled = enabled,
                    isLoading = state.isLoading,
                    text = text,
                    iconRes = iconRes,
                )
            }

        }
    }
}
