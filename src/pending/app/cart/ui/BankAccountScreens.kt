/*
 * Compose UI for editing a bank account backed by an UpdateBankAccountViewModel. It provides text
 * fields bound to the model's field states and a card section with an optional edit button. The
 * screen body places the fields in a loading container and forwards the screen state's message
 * flows to a snackbar. Saving happens only after a confirmation dialog, and the same
 * bankReauthStatus that selects the button label is passed into model.save.
 */
package app.cart.ui

import analytics.TrackedScreen
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import components.AppTextField
import components.LoadingContainer
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.profile.updatebankaccount.UpdateBankAccountViewModel
import dialogs.ConfirmChangesDialog
import profile.ProfileSection
import app.theme.Dimens
import app.checkout.shipping.LabelledButton

@Composable
fun BankAccountFields(
    model: UpdateBankAccountViewModel
) {
    val fieldModifier = Modifier
        .padding(start = 28.dp, end = Dimens.spacingMedium)
        .fillMaxWidth()
    // The label is a string resource given by numeric ID, and autofill is told that the field
    // holds a person's full name.
    AppTextField(
        state = model.accountOwnerField,
        modifier = fieldModifier,
        label = stringResource(2131886222),
        autofillTypes = listOf(AutofillType.PersonFullName)
    )
    // Each edit is handed to model.onIbanChange, and the keyboard is asked to apply no automatic
    // capitalization.
    AppTextField(
        state = model.ibanField,
        modifier = Modifier
            .padding(start = 28.dp, end = Dimens.spacingMedium)
            .fillMaxWidth(),
        label = stringResource(2131886224),
        autofillTypes = listOf(AutofillType.CreditCardNumber),
        onValueChange = { model.onIbanChange(it) },
        keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.None)
    )
}

@Composable
fun TitledSection(
    modifier: Modifier,
    title: String,
    iconRes: Int,
    section: ProfileSection,
    onEditClick: (ProfileSection) -> Unit,
    isEditable: Boolean,
    content: @Composable () -> Unit
) {
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.cornerRadius)
    ) {
        // The title takes all width left after the icon, which pushes the edit button, when shown,
        // to the end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(painter = painterResource(iconRes), contentDescription = null)
            Text(text = title, modifier = Modifier.weight(1f))
            // The edit action is only offered when the section may be changed
            if (isEditable) {
                // The click reports which section was tapped, so one handler can serve several
                // sections.
                IconButton(onClick = { onEditClick(section) }) {
                    Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
                }
            }
        }
        // Section content is placed in the card below the header row.
        content()
    }
}

@Composable
fun AccountHolderField(
    model: UpdateBankAccountViewModel
) {
    val fieldModifier = Modifier
        .padding(start = 28.dp, end = Dimens.spacingMedium)
        .fillMaxWidth()
    val labelText = stringResource(R.string.text_your_name_on_account)
    // This binds ownerNameField, a different field from the accountOwnerField used by
    // BankAccountFields.
    AppTextField(
        state = model.ownerNameField,
        modifier = fieldModifier,
        label = labelText,
        autofillTypes = listOf(AutofillType.PersonFullName)
    )
}

@Composable
fun BankAccountContent(
    model: UpdateBankAccountViewModel,
    bankReauthStatus: Int?,
    enableEdit: Boolean,
    snackbarHostState: SnackbarHostState
) {
    ScreenViewEffect(TrackedScreen.UpdateBankAccount)
    val screenState = model.screenState
    val messages = screenState.messages
    // rememberSaveable keeps the dialog's open state across configuration changes and recreation.
    val showDialog = rememberSaveable { mutableStateOf(false) }
    val saveResults = screenState.saveResults
    val errors = screenState.errors
    // Save results and errors are only reported while the account can be edited
    if (enableEdit) {
        // Each effect restarts when its flow instance changes and is cancelled once enableEdit
        // turns false and this block leaves composition. showSnackbar suspends until the snackbar
        // is dismissed, so collected messages are shown one after another.
        LaunchedEffect(saveResults) {
            saveResults.collect { message -> snackbarHostState.showSnackbar(message) }
        }
        LaunchedEffect(errors) {
            errors.collect { message -> snackbarHostState.showSnackbar(message) }
        }
    }
    // General messages are shown whether or not editing is enabled.
    LaunchedEffect(messages) {
        messages.collect { message -> snackbarHostState.showSnackbar(message) }
    }
    val loading = screenState.loading
    // The fields render inside LoadingContainer, driven by the screen state's loading flag.
    LoadingContainer(loading = loading) {
        BankAccountFields(model)
    }
    // The button only opens the confirmation dialog. Its label resource depends on whether
    // bankReauthStatus is non-null.
    LabelledButton(
        onClick = { showDialog.value = true },
        labelText = stringResource(if (bankReauthStatus != null) 2131886229 else 2131886227)
    )
    if (showDialog.value) {
        // The first callback closes the dialog and then saves with bankReauthStatus. The other two
        // only close it, so nothing is saved on those paths.
        ConfirmChangesDialog(
            {
                showDialog.value = false
                model.save(bankReauthStatus)
            },
            { showDialog.value = false },
            { showDialog.value = false }
        )
    }
}
