/*
 * Lays out a tutorial screen over a background view. A scrollable column holds a headline, five
 * icon-and-text feature items, a bold note, text with a tappable link, and a button that finishes
 * the tutorial. Link taps go to the view model along with the callback from LocalCallback. The
 * button passes onBack to finishTutorial, so leaving the screen goes through the model. A
 * scrollbar at the right edge shares the column's scroll state and tracks the same position.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.VerticalScrollbar
import app.theme.Dimens
import app.theme.TypographyDefaults
import app.ui3.Hyperlink
import app.ui3.LinkText
import app.ui3.LocalCallback
import de.melrefen.inbound.ui.tutorial.TutorialViewModel

@Composable
fun TutorialScreen(onBack: () -> Unit, model: TutorialViewModel) {
    Box(Modifier) {
        // Drawn first inside the outer Box, so everything after it stacks on top.
        ComposeViewHost(2131230853)
        Box(Modifier.fillMaxWidth()) {
            // One scroll state is shared by the column and the scrollbar; separate states would
            // let the scrollbar drift from the content.
            val scrollState = rememberScrollState()
            val typography = TypographyDefaults.typography
            // statusBarsPadding keeps the headline below the system status bar before the extra
            // top padding is applied.
            Column(
                Modifier
                    .statusBarsPadding()
                    .padding(top = Dimens.topPadding)
                    .verticalScroll(scrollState)
            ) {
                Text(
                    text = stringResource(2131887352),
                    modifier = Modifier
                        .padding(horizontal = Dimens.contentPadding)
                        .padding(bottom = Dimens.smallSpacing)
                        .align(Alignment.CenterHorizontally),
                    color = Color.LightGray,
                    textAlign = TextAlign.Center,
                    style = typography.headlineLarge
                )
                // Each item pairs a drawable with a string resource; all five use the same top
                // padding and start alignment.
                Column {
                    FeatureItem(
                        2131231170, 2131887345,
                        Modifier.padding(top = Dimens.contentPadding).align(Alignment.Start)
                    )
                    FeatureItem(
                        2131231171, 2131887346,
                        Modifier.padding(top = Dimens.contentPadding).align(Alignment.Start)
                    )
                    FeatureItem(
                        2131231172, 2131887347,
                        Modifier.padding(top = Dimens.contentPadding).align(Alignment.Start)
                    )
                    FeatureItem(
                        2131231173, 2131887348,
                        Modifier.padding(top = Dimens.contentPadding).align(Alignment.Start)
                    )
                    FeatureItem(
                        2131231174, 2131887349,
                        Modifier.padding(top = Dimens.contentPadding).align(Alignment.Start)
                    )
                }
                Text(
                    text = stringResource(2131887344),
                    modifier = Modifier
                        .padding(horizontal = Dimens.contentPadding)
                        .padding(top = Dimens.sectionSpacing)
                        .align(Alignment.CenterHorizontally),
                    color = Color.LightGray,
                    textAlign = TextAlign.Center,
                    style = typography.bodySmall.copy(fontWeight = FontWeight.Black)
                )
                // Read here in composable scope, because a CompositionLocal cannot be read inside
                // the click lambda below.
                val openLink = LocalCallback.current
                LinkText(
                    stringResource(2131887350),
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(horizontal = Dimens.contentPadding)
                        .padding(top = Dimens.sectionSpacing),
                    typography.bodySmall.copy(color = Color.LightGray),
                    TextDecoration.Underline,
                    Color.LightGray,
                    typography.bodyMedium.fontWeight ?: FontWeight.Bold,
                    listOf(Hyperlink(stringResource(2131887351)) { model.onLinkClick(openLink) })
                )
                Spacer(Modifier.weight(1f))
                // navigationBarsPadding keeps the button clear of the system navigation bar at the
                // end of the scrolled content.
                LabelledButton(
                    onClick = { model.finishTutorial(onBack) },
                    modifier = Modifier
                        .navigationBarsPadding()
                        .padding(top = Dimens.contentPadding, bottom = Dimens.bottomPadding)
                        .padding(horizontal = Dimens.contentPadding)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(2131887372)
                )
            }
            // Aligned to CenterEnd of the full-width Box, so the scrollbar overlays the column's
            // right edge, smallSpacing wide.
            VerticalScrollbar(
                Modifier
                    .align(Alignment.CenterEnd)
                    .width(Dimens.smallSpacing),
                scrollState
            )
        }
    }
}
