/*
 * Compose UI for typing an ISBN, plus a helper that draws a full-width colored bar.
 * manualInputContent reads the model's uiState once per composition and lays out a column: a title
 * with a close button, the ISBN field, a search button, and a keypad grid. The field and the
 * keypad both receive the same model. Pressing search passes the current ISBN text to
 * onOfferSearch. The button is enabled only for searchable lengths. The screen height picks
 * Compact or Normal sizing, which sets the title font size and the grid's column setting.
 */
package app.ui.manualinput

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import components.SecondaryLabelledButton
import de.melrefen.inbound.R
import de.melrefen.inbound.ui.media.manual.ManualInputViewModel
import manual.ManualInputHeight
import app.theme.Dimens

/**
 * Full-width bar of the given [color] and [thickness], optionally indented at the start.
 */
@Composable
fun drawColoredBar(
    modifier: Modifier,
    color: Color,
    thickness: Dp,
    startIndent: Dp = 0.dp,
) {
    // The indent is applied after the caller's modifier and before fillMaxWidth, so the bar's
    // width shrinks by the indent on the start side.
    val outerModifier = if (startIndent != 0.dp) {
        Modifier.padding(start = startIndent)
    } else {
        Modifier
    }
    // A zero thickness is drawn as a single physical pixel.
    val finalThickness = if (thickness == Dp.Hairline) {
        (1.0f / LocalDensity.current.density).dp
    } else {
        thickness
    }
    // Height and background come last, so the color fills only the indented, full-width strip.
    Box(
        modifier = modifier.then(outerModifier).fillMaxWidth().height(finalThickness).background(color = color),
    )
}

/**
 * Screen for entering an ISBN by hand.
 */
@Composable
fun manualInputContent(
    model: ManualInputViewModel,
    onOfferSearch: (String) -> Unit,
    onClose: () -> Unit,
) {
    val state = model.uiState
    val configuration = LocalConfiguration.current
    // Example: a screen height of 649dp uses Compact, and 650dp uses Normal.
    val height = if (configuration.screenHeightDp < 650) ManualInputHeight.Compact else ManualInputHeight.Normal
    val colors = MaterialTheme.colorScheme

    val length = model.uiState.isbn.text.length
    // Only ISBN-10 or ISBN-13 lengths can be searched
    val triggerShown = length == 10 || length == 13

    Column(
        modifier = Modifier.fillMaxSize().background(color = colors.c).padding(Dimens.screenPadding),
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.acs_call_for_barcode),
                modifier = Modifier.align(Alignment.Center)
                    .padding(horizontal = Dimens.titleHorizontalPadding)
                    .padding(bottom = Dimens.screenPadding),
                color = colors.b,
                fontSize = height.titleFontSize,
                fontWeight = L1.u_2.d,
                textAlign = TextAlign.Center,
            )
            // The offset moves the button toward the end edge and upward by the same amount, past
            // the title's padding.
            IconButton(
                onClick = onClose,
                modifier = Modifier.align(Alignment.TopEnd)
                    .offset(Dimens.closeButtonOffset, -Dimens.closeButtonOffset),
            ) {
                CloseIcon()
            }
        }
        // The input field gets no platform text input service
        CompositionLocalProvider(LocalTextInputService provides null) {
            IsbnInputField(state = state, model = model)
        }
        SecondaryLabelledButton(
            onClick = { onOfferSearch(state.isbn.text) },
            modifier = Modifier.padding(top = Dimens.itemSpacing),
            enabled = triggerShown,
            text = stringResource(R.string.acs_action_search_amazon),
        )
        LazyVerticalGrid(
            columns = p0.a_2(height.gridCells),
            modifier = Modifier.padding(top = Dimens.screenPadding),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // The keypad receives both the sizing and the model, so key presses reach the same
            // model that the input field reads.
            keypadKeys(height, model)
        }
    }
}
