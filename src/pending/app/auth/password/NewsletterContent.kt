/*
 * Builds the newsletter sign-up screen from Compose pieces. NewsletterScreen records a tracked
 * screen view and re-runs the state's newsletter effects whenever `interestsChanged` changes. It
 * then passes the view model's state, the bottom-sheet handler and a coroutine scope into
 * `NewsletterScreenBody` inside a full-size Surface. The other composables each draw one section:
 * a sign-up header with the interest form, a confirmation header with its actions, or a scrolling
 * explanation with a privacy link and a subscribe bar. Each section receives the same view model,
 * and most also receive the handler and scope.
 */
package app.auth.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.constraintlayout.compose.ConstraintLayout
import app.cart.ui.TrackedScreen
import app.cart.ui.TrackingEventIds
import app.navigation2.NavigationAction
import app.theme.Dimens
import app.theme.ThemeColors
import app.ui3.BottomSheetHandler
import app.ui3.Hyperlink
import app.ui3.InteractionEvent
import app.ui3.LinkText
import app.ui3.LocalBottomSheetHandler
import app.ui3.LocalFireInteractionEvent
import de.melrefen.inbound.R as DrawableR
import de.melrefen.inbound.R as SharedR
import de.melrefen.inbound.ui.profile.newsletter.NewsletterViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun NewsletterScreen(viewModel: NewsletterViewModel, onNavigationEvent: NavigationAction) {
    TrackedScreen(TrackingEventIds.NEWSLETTER)

    val bottomSheetActioner = LocalBottomSheetHandler.current
    // This scope is tied to the composition and is cancelled when NewsletterScreen leaves it; it
    // is handed down with the bottom-sheet handler for work started from child composables.
    val scope = rememberCoroutineScope()
    val uiState = viewModel.uiState

    // The effect is keyed on `interestsChanged`, so a new value cancels any running effect and
    // calls `handleNewsletterEffects` again with the navigation callback; an unchanged value does
    // not restart it.
    LaunchedEffect(uiState.interestsChanged) {
        uiState.handleNewsletterEffects(onNavigationEvent)
    }

    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        NewsletterScreenBody(uiState, bottomSheetActioner, scope, viewModel)
    }
}

/**
 * Emits a header row and a ConstraintLayout as siblings with no container of their own, so the
 * caller's layout decides how they are stacked.
 */
@Composable
fun NewsletterSubscriptionCard(
    bottomSheetActioner: BottomSheetHandler,
    coroutineScope: CoroutineScope,
    viewModel: NewsletterViewModel
) {
    // Local copies of the interest selections, seeded from the UI state
    val mediaInterest = remember { mutableStateOf(viewModel.uiState.mediaInterest) }
    // `remember` has no keys, so both states take their values from `uiState` only on first
    // composition; later changes to the view model's interests are not copied in while this
    // composable stays composed.
    val fashionInterest = remember { mutableStateOf(viewModel.uiState.fashionInterest) }

    // Header with icon
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceContainerLow)
            .padding(Dimens.spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableR.drawable.answered_envelope),
            contentDescription = null,
            modifier = Modifier.padding(end = Dimens.spacingSmall),
            tint = colorResource(2131099806)
        )
        Text(
            stringResource(SharedR.string.newsletterSignupHeader),
            style = MaterialTheme.typography.titleMedium
        )
    }

    // The form receives the two local states together with the view model, handler and scope.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        NewsletterInterestsForm(mediaInterest, fashionInterest, viewModel, bottomSheetActioner, coroutineScope)
    }
}

@Composable
fun NewsletterConfirmation(
    bottomSheetActioner: BottomSheetHandler,
    coroutineScope: CoroutineScope,
    viewModel: NewsletterViewModel
) {
    // Modifier order matters here: the horizontal padding is applied before the background, so the
    // tinted area is inset by `spacingLarge` on each side, and the second padding then spaces the
    // content inside it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingLarge)
            .background(MaterialTheme.colorScheme.surfaceContainerLow)
            .padding(Dimens.spacingLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableR.drawable.answered_envelope_green),
            contentDescription = null,
            modifier = Modifier.padding(end = Dimens.spacingSmall)
        )
        // The start padding adds to the icon's end padding, so the gap between icon and text is
        // `spacingSmall` plus `spacingMedium`.
        Text(
            stringResource(SharedR.string.newsletterSignupConfirmation),
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            style = MaterialTheme.typography.titleMedium
        )
    }

    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        NewsletterConfirmationActions(viewModel)
    }
}

@Composable
fun NewsletterInfoSection(
    bottomSheetActioner: BottomSheetHandler,
    coroutineScope: CoroutineScope,
    viewModel: NewsletterViewModel
) {
    // The whole section, including the subscribe bar at the end, sits in one vertical scroll, so
    // on short screens the bar only comes into view after scrolling.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        Text(
            stringResource(SharedR.string.newsletterSignupHowItWorksTitle),
            modifier = Modifier
                .padding(bottom = Dimens.spacingXSmall)
                .padding(horizontal = Dimens.spacingLarge),
            style = MaterialTheme.typography.headlineLarge
        )

        Text(
            stringResource(SharedR.string.newsletterSignupHowItWorksBody),
            modifier = Modifier
                .padding(bottom = Dimens.spacingXLarge)
                .padding(horizontal = Dimens.spacingLarge),
            style = MaterialTheme.typography.bodyMedium
        )

        Image(
            painter = painterResource(DrawableR.drawable.newletter_emailmarketing),
            contentDescription = null,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge)
        )

        Text(
            stringResource(SharedR.string.newsletterSignupPrivacyInfo),
            modifier = Modifier
                .padding(top = Dimens.spacingXLarge)
                .padding(horizontal = Dimens.spacingLarge),
            style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )

        // CompositionLocal values can only be read during composition, so the handler is captured
        // here for the click lambda, which runs later outside composition.
        val fireInteractionEvent = LocalFireInteractionEvent.current
        // A single hyperlink whose click fires `NewsletterPrivacyPolicy` through the captured
        // handler.
        val links = listOf(
            Hyperlink(
                stringResource(SharedR.string.newsletterSignupPrivacyLinkLabel),
                { fireInteractionEvent(InteractionEvent.NewsletterPrivacyPolicy) }
            )
        )
        // One colour is shared by the link style, the explicit `LinkText` colour and the
        // unsubscribe text below.
        val linkColor = ThemeColors.link
        val linkStyle = MaterialTheme.typography.bodySmall.copy(color = linkColor)

        LinkText(
            stringResource(SharedR.string.newsletterSignupPrivacyText),
            Modifier
                .padding(vertical = Dimens.spacingSmall)
                .padding(horizontal = Dimens.spacingLarge),
            linkStyle,
            TextDecoration.Underline,
            linkColor,
            FontWeight.SemiBold,
            links
        )

        Text(
            stringResource(SharedR.string.newsletterSignupUnsubscribeInfo),
            modifier = Modifier
                .padding(bottom = Dimens.spacingLarge)
                .padding(horizontal = Dimens.spacingLarge),
            style = MaterialTheme.typography.bodySmall.copy(color = linkColor)
        )

        // The shadow elevation visually separates the subscribe bar from the content above it.
        Surface(shadowElevation = Dimens.elevation) {
            NewsletterSubscribeBar(viewModel, bottomSheetActioner, coroutineScope)
        }
    }
}
