/*
 * Builds the profile screen's sign-in area and the operations menu shown beneath it, all as
 * Compose UI that reads from and calls into AuthViewModel. ProfileScreen collects the view model's
 * auth state and loading flows, may add a retry/dismiss prompt, and passes the state, the other
 * view models and every navigation callback unchanged to AuthScreenContent inside a full-size
 * Surface. AuthForm binds its text fields straight to the view model's username and password
 * state. It starts sign-in through login() or loginAsStaff(). Password visibility and the staff
 * dialog live only in local saveable state. ProfileMenu closes the form with a row of three
 * icon-and-label entries built by MenuItem.
 */
package app.auth.password

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.auth.AuthUiState
import components.AppButton
import components.AppOutlinedButton
import components.AppTextField
import components.buttonBorder
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.auth.AuthViewModel
import de.melrefen.inbound.ui.profile.ProfileViewModel
import de.melrefen.inbound.ui.profile.orderlist.OrderListViewModel
import orderdetails.OrderDetailsState
import app.order.OrderFilter
import app.theme.Dimens

/**
 * Draws a titled panel of three operation entries; the entries have no click handling here, so
 * they only display icon and label.
 */
@Composable
internal fun ProfileMenu(modifier: Modifier) {
    // Background comes before padding in the chain, so the container colour also fills the padded
    // margin around the title and row.
    Column(modifier = modifier
        .background(MaterialTheme.colorScheme.surfaceContainerHighest)
        .padding(horizontal = Dimens.spacingMedium, vertical = Dimens.menuVerticalPadding)
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = stringResource(R.string.operations),
            style = MaterialTheme.typography.bodyLarge.copy(fontWeight = FontWeight.Bold)
        )
        // The five weights add up to 1.0, so in a 400 dp wide row each MenuItem gets 0.3 × 400 =
        // 120 dp and each spacer 0.05 × 400 = 20 dp, whatever the label lengths.
        Row(modifier = Modifier.fillMaxWidth().padding(top = Dimens.spacingMedium)) {
            MenuItem(
                R.string.delivery,
                R.drawable.ic_inbound_delivery_bold,
                modifier = Modifier.weight(0.3f)
            )
            // Weighted spacers keep the gaps proportional to the row width instead of fixed in dp.
            Spacer(modifier = Modifier.weight(0.05f))
            MenuItem(
                R.string.client_delivery,
                R.drawable.ic_inbound_client_delivery,
                modifier = Modifier.weight(0.3f)
            )
            Spacer(modifier = Modifier.weight(0.05f))
            MenuItem(R.string.retourn, R.drawable.ic_inbound_qm, modifier = Modifier.weight(0.3f))
        }
    }
}

/**
 * Stacks an icon above a centred label; both take their text from the same string resource, and
 * the caller's modifier (a row weight in ProfileMenu) sets the width.
 */
@Composable
internal fun MenuItem(@StringRes title: Int, @DrawableRes icon: Int, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // The title string doubles as the content description, so accessibility services read the
        // same words as the visible label.
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(id = title),
            modifier = Modifier.size(Dimens.menuIconSize)
        )
        Spacer(modifier = Modifier.height(Dimens.iconTextSpacing))
        Text(
            text = stringResource(id = title),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

/**
 * Only wires state into the layout: it reads two flows, and every callback and view model is
 * forwarded positionally to AuthScreenContent, so parameter order there must match its signature.
 */
@Composable
fun ProfileScreen(
    authViewModel: AuthViewModel,
    orderListViewModel: OrderListViewModel,
    profileViewModel: ProfileViewModel,
    orderDetailsState: OrderDetailsState,
    orderFilter: OrderFilter,
    onRefreshOrdersFromNetwork: () -> Unit,
    onNavigateToDeliveryOverview: () -> Unit,
    onNavigateToOrder: () -> Unit,
    onToggleSearchBar: () -> Unit,
    onNavigateToOrderMovingDialog: () -> Unit,
    onNavigateToReport: () -> Unit,
    onNavigateToOrderCopy: () -> Unit,
    onToggleItem: (String) -> Unit,
    onSetPaused: (String) -> Unit,
    onAgreeQmCheck: (String) -> Unit,
    onDisagreeQmCheck: (String) -> Unit,
    onNavigateToReportSubmit: () -> Unit,
    onNavigateToImpersonate: () -> Unit,
    onNavigateToSettings: () -> Unit
) {
    // collectAsState recomposes this screen whenever authState emits; the value is forwarded
    // rather than read here.
    val authUiState by authViewModel.authState.collectAsState()
    val isLoading by authViewModel.isLoadingState.collectAsState()
    // Comparing with true means a false or null loading value composes no retry prompt; while it
    // is true the prompt is composed next to, not instead of, the Surface below.
    if (isLoading == true) {
        AuthRetryCallback(
            onRetry = { authViewModel.retry() },
            onDismiss = { authViewModel.dismissError() }
        )
    }
    // The Surface fills the whole screen and hosts all remaining content, so the screen layout
    // comes from AuthScreenContent.
    Surface(modifier = Modifier.fillMaxSize()) {
        AuthScreenContent(
            orderDetailsState,
            authViewModel,
            onRefreshOrdersFromNetwork,
            onToggleSearchBar,
            authUiState,
            orderListViewModel,
            orderFilter,
            onToggleItem,
            onSetPaused,
            onAgreeQmCheck,
            onDisagreeQmCheck,
            profileViewModel,
            onNavigateToDeliveryOverview,
            onNavigateToOrder,
            onNavigateToOrderCopy,
            onNavigateToOrderMovingDialog,
            onNavigateToReport,
            onNavigateToReportSubmit,
            onNavigateToImpersonate,
            onNavigateToSettings
        )
    }
}

/**
 * Lays out sign-in fields, a report link, the sign-in and optional staff buttons, a second section
 * with an outlined button, then the operations menu, all in one scrolling column.
 */
@Composable
internal fun AuthForm(
    authViewModel: AuthViewModel,
    authUiState: AuthUiState,
    onSecondaryButtonClick: () -> Unit,
    onNavigateToReport: () -> Unit
) {
    // Read once here so the tap handler below can clear focus, which removes the cursor from
    // whichever text field is active.
    val focusManager = LocalFocusManager.current

    // Tapping empty space anywhere in the column clears focus. Keying pointerInput on Unit
    // installs the detector once instead of restarting it on recomposition. imePadding inside the
    // scroll lets fields be scrolled clear of the on-screen keyboard.
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .imePadding()
            .pointerInput(Unit) { detectTapGestures(onTap = { focusManager.clearFocus() }) },
        horizontalAlignment = Alignment.End
    ) {
        val keyboardController = LocalSoftwareKeyboardController.current
        // rememberSaveable keeps the visibility choice across configuration changes such as
        // rotation; false means the password starts masked.
        var passwordVisible by rememberSaveable { mutableStateOf(false) }
        // Also saveable, so an open staff dialog is shown again after a configuration change.
        var showStaffDialog by rememberSaveable { mutableStateOf(false) }

        Text(
            text = stringResource(R.string.sign_in_with),
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier
                .padding(top = Dimens.spacingMedium)
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.sign_in_info),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier
                .padding(top = Dimens.spacingSmall)
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth()
        )
        // The field writes directly into the view model's username state. ImeAction.Next moves
        // focus on to the password field when the keyboard action is pressed.
        AppTextField(
            state = authViewModel.username,
            modifier = Modifier
                .padding(top = Dimens.spacingMedium)
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth(),
            label = stringResource(2131886621),
            contentTypes = listOf(ContentType.Username, ContentType.EmailAddress),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next)
        )
        // The Send keyboard action calls login() straight away; unlike the sign-in button below,
        // this path does not check isFormValid() or hide the keyboard first.
        AppTextField(
            state = authViewModel.password,
            modifier = Modifier
                .padding(top = Dimens.spacingSmall)
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth(),
            label = stringResource(2131886634),
            contentTypes = listOf(ContentType.Password),
            visualTransformation = if (passwordVisible) VisualTransformation.None else PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { authViewModel.login() }),
            trailingIcon = {
                IconButton(onClick = { passwordVisible = !passwordVisible }) {
                    // The icon shows the action a tap will perform: VisibilityOff while the text
                    // is shown, Visibility while it is masked.
                    Icon(
                        imageVector = if (passwordVisible) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,
                        contentDescription = null
                    )
                }
            }
        )
        // Without fillMaxWidth this text wraps its content, so the column's End alignment places
        // the link at the trailing edge.
        Text(
            text = stringResource(R.string.report_issue),
            modifier = Modifier
                .padding(horizontal = Dimens.spacingMedium)
                .padding(top = Dimens.spacingSmall)
                .clickable {
                    onNavigateToReport()
                },
            textDecoration = TextDecoration.Underline,
            style = MaterialTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
        )
        // Hides the keyboard before login() so the result is not hidden behind it; the safe call
        // skips hiding when no controller is available. The spinner follows authUiState.isLoading,
        // a different source from the isLoadingState flow used in ProfileScreen.
        AppButton(
            onClick = {
                keyboardController?.hide()
                authViewModel.login()
            },
            modifier = Modifier
                .padding(top = Dimens.spacingMedium)
                .padding(horizontal = Dimens.spacingMedium),
            enabled = authViewModel.isFormValid(),
            isLoading = authUiState.isLoading,
            text = stringResource(2131886620)
        )
        // The staff login entry is only offered when the view model enables it
        if (authViewModel.featureFlags.staffLoginEnabled.value) {
            // Besides the flag check above, the button stays disabled until isFormValid() passes,
            // the same gate as the normal sign-in button. Tapping it only opens the dialog.
            AppButton(
                onClick = { showStaffDialog = true },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.spacingMedium)
                    .border(1.dp, colorResource(2131099750), RoundedCornerShape(Dimens.spacingSmall))
                    .clip(RoundedCornerShape(Dimens.spacingSmall)),
                secondary = true,
                enabled = authViewModel.isFormValid(),
                text = stringResource(2131886625),
                icon = 2131231057,
                elevated = false,
                contentColor = colorResource(2131099750)
            )
        }
        // Submitting calls loginAsStaff with the entered name and then closes the dialog;
        // dismissing only closes it, with no login attempt.
        if (showStaffDialog) {
            DismissibleDialog(
                onSubmitStaffUsername = { username ->
                    authViewModel.loginAsStaff(username)
                    showStaffDialog = false
                },
                onDismiss = { showStaffDialog = false }
            )
        }
        // Separates the sign-in part from the second section below it.
        HorizontalDivider(
            Modifier
                .padding(vertical = Dimens.dividerPadding)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(2131886632),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.spacingMedium),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.titleLarge.copy(fontWeight = FontWeight.Bold)
        )
        Text(
            text = stringResource(2131886635),
            modifier = Modifier
                .padding(top = Dimens.spacingSmall)
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = MaterialTheme.typography.bodyMedium
        )
        // Forwards the click unchanged to onSecondaryButtonClick; this form does not decide what
        // the secondary action does.
        AppOutlinedButton(
            onClick = { onSecondaryButtonClick() },
            modifier = Modifier
                .padding(top = Dimens.spacingMedium)
                .padding(horizontal = Dimens.spacingMedium)
                .fillMaxWidth(),
            text = stringResource(2131887304),
            border = buttonBorder(2, MaterialTheme.colorScheme.secondary)
        )
        // The menu is the last child of the scrolling column, so it scrolls with the form instead
        // of staying pinned to the bottom.
        ProfileMenu(Modifier.padding(top = Dimens.menuTopPadding))
    }
}
