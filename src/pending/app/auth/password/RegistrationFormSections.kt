/*
 * Composes the password registration screen and the reusable sections its form is built from.
 * RegistrationScreen records a tracking event, converts the view model's status for the scaffold,
 * and hosts RegistrationForm inside a full-size scaffold padded for safe insets. The section
 * composables read field objects from RegistrationViewModel and disable their inputs while the
 * RegistrationFormState submission is in progress. CountryPicker connects a dropdown selection to
 * an optional FormField: it keeps the field's value in sync, validates the field and scrolls the
 * picker into view when the field has an error.
 */
package app.auth.password

import app.cart.ui.ScreenTrackingComposables
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import common.FormField
import common.LocalActionHandler
import components.InputField
import components.ScreenScaffold
import components.autofillTypes
import components.toScaffoldStatus
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import insets.safeInsetsPadding
import navigation.Navigator
import registration.Country
import registration.RegistrationFormState
import theme.AppColors
import app.theme.Dimens
import tracking.TrackedScreen

@Composable
fun RegistrationScreen(
    model: RegistrationViewModel,
    navigator: Navigator,
) {
    // This runs during composition, so it is reached again each time RegistrationScreen
    // recomposes.
    ScreenTrackingComposables.trackScreen(TrackedScreen.REGISTRATION)
    val onAction = LocalActionHandler.current
    // The view model's status is converted here on every composition, so the scaffold gets its own
    // status type.
    val status = toScaffoldStatus(model.state.status)

    ScreenScaffold(Modifier.fillMaxSize().safeInsetsPadding(), status) {
        // The action handler comes from the composition local, so the form sends actions to
        // whichever provider sits above this screen.
        RegistrationForm(model, navigator, onAction)
    }
}

/**
 * Section Components
 */

@Composable
fun LabeledIconText(
    iconRes: Int,
    titleRes: Int,
    descriptionRes: Int = 0,
) {
    // The column stacks a centred icon, a large title and an optional description, with section
    // spacing above and content padding on both sides.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = Dimens.sectionSpacing)
            .padding(horizontal = Dimens.contentPadding)
    ) {
        // With a null content description, accessibility services treat the image as decorative
        // and skip it.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally)
        )

        Text(
            text = stringResource(titleRes),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = Dimens.contentPadding),
            style = MaterialTheme.typography.displayLarge
        )

        // A description resource of 0 means there is no second line
        if (descriptionRes != 0) {
            Text(
                text = stringResource(descriptionRes),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = Dimens.contentPadding),
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }
}

@Composable
fun StatusIcon(
    modifier: Modifier,
    enabled: Boolean,
) {
    // The enabled flag chooses between two drawable resources by raw ID. It also sets the tint:
    // the secondary colour when enabled, the disabled icon colour otherwise.
    val icon = painterResource(
        if (enabled) 2131231141
        else 2131231143
    )
    Icon(
        modifier = Modifier
            .fillMaxWidth(),
        painter = icon,
        contentDescription = null,
        tint = if (enabled) MaterialTheme.colorScheme.secondary else AppColors.iconDisabled,
    )
}

/**
 * The selected country is owned by the caller and is only reported through onCountrySelected. The
 * picker renders it in a read-only field that anchors the dropdown.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalFoundationApi::class)
@Composable
fun CountryPicker(
    formData: FormField? = null,
    countries: List<Country>,
    country: Country?,
    onCountrySelected: (Country) -> Unit,
    enabled: Boolean = true,
) {
    // Keeps the form field in sync with the selected country
    if (formData != null && country != null) {
        // This runs on every recomposition while a country is set, so the field always holds the
        // current code. Revalidating only when an error is already showing lets a corrected choice
        // clear its error without flagging a field nobody has touched.
        formData.updateValue(country.code)
        if (formData.error.value != null) formData.validate()
    }

    // This holds the previous focus state, so validation fires only on a real loss of focus and
    // not on the first unfocused callback.
    var hadFocus by remember { mutableStateOf(false) }
    val bringIntoViewRequester = remember { BringIntoViewRequester() }

    if (formData != null) {
        // The effect restarts whenever the change key differs, and it scrolls the picker into view
        // if the field then has an error. Without formData, no effect is started.
        LaunchedEffect(formData.changeKey()) {
            if (formData.error.value != null) bringIntoViewRequester.bringIntoView()
        }
    }

    var expanded by remember { mutableStateOf(false) }

    ExposedDropdownMenuBox(
        expanded = expanded,
        onExpandedChange = { expanded = it },
        modifier = Modifier
            .padding(Dimens.contentPadding)
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged { focusState ->
                if (hadFocus && !focusState.isFocused) formData?.validate()
                // The flag is updated after the check, so the check compares the old focus with
                // the new. For example, a change from focused to unfocused validates once.
                hadFocus = focusState.isFocused
            }
    ) {
        // Typing is ignored and a null country shows an empty string. The error outline follows
        // the form field's error, and it stays off when formData is null.
        OutlinedTextField(
            value = country?.code.orEmpty(),
            onValueChange = {},
            readOnly = true,
            enabled = enabled,
            isError = formData?.error?.value != null,
            trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            modifier = Modifier
                .menuAnchor()
                .fillMaxWidth()
        )
        ExposedDropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false }
        ) {
            // Each item passes its country to the caller and closes the menu. The shown code only
            // changes after the caller supplies the new country.
            countries.forEach { item ->
                DropdownMenuItem(
                    text = { Text(item.code) },
                    onClick = {
                        onCountrySelected(item)
                        expanded = false
                    }
                )
            }
        }
    }
}

@Composable
fun AddressFieldsStreetFirst(
    model: RegistrationViewModel,
    state: RegistrationFormState,
) {
    // The row is split three to one by weight. In a 400 dp row, the street box gets 300 dp and the
    // details box 100 dp, before padding.
    Row {
        Box(
            modifier = Modifier.weight(0.75f)
        ) {
            // The field is disabled while a submission is in progress. The Next IME action moves
            // focus on to the following field.
            InputField(
                model.street,
                Modifier
                    .padding(start = Dimens.contentPadding, top = Dimens.contentPadding, end = Dimens.fieldSpacing)
                    .fillMaxWidth(),
                !state.submission.inProgress,
                stringResource(2131887192),
                autofillTypes(AutofillType.AddressStreet),
                null,
                KeyboardOptions(imeAction = ImeAction.Next)
            )
        }
        Box(
            modifier = Modifier.weight(0.25f)
        ) {
            // Only top and end padding are set here, because the street field's end spacing
            // already separates the two boxes.
            InputField(
                model.addressDetails,
                Modifier
                    .padding(top = Dimens.contentPadding, end = Dimens.contentPadding)
                    .fillMaxWidth(),
                !state.submission.inProgress,
                stringResource(2131887190),
                autofillTypes(AutofillType.AddressAuxiliaryDetails),
                null,
                KeyboardOptions(imeAction = ImeAction.Next)
            )
        }
    }
}

@Composable
fun AddressFieldsAuxiliaryFirst(
    model: RegistrationViewModel,
    state: RegistrationFormState,
) {
    // This row uses the same fields and weights as the street-first row but in reverse order, so
    // the quarter-width details box comes first.
    Row {
        Box(
            modifier = Modifier.weight(0.25f)
        ) {
            InputField(
                model.addressDetails,
                Modifier
                    .padding(start = Dimens.contentPadding, top = Dimens.contentPadding, end = Dimens.fieldSpacing)
                    .fillMaxWidth(),
                !state.submission.inProgress,
                stringResource(2131887190),
                autofillTypes(AutofillType.AddressAuxiliaryDetails),
                null,
                KeyboardOptions(imeAction = ImeAction.Next)
            )
        }
        Box(
            modifier = Modifier.weight(0.75f)
        ) {
            // Both layouts bind the same view model fields, so either arrangement edits the same
            // street and details values.
            InputField(
                model.street,
                Modifier
                    .padding(start = Dimens.contentPadding, top = Dimens.contentPadding, end = Dimens.fieldSpacing)
                    .fillMaxWidth(),
                !state.submission.inProgress,
                stringResource(2131887192),
                autofillTypes(AutofillType.AddressStreet),
                null,
                KeyboardOptions(imeAction = ImeAction.Next)
            )
        }
    }
}
