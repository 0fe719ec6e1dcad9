/*
 * Draws an error empty state: a bold headline, a cropped background with an illustration on top, a
 * description pushed to the bottom, and a status row. StatusBadge reads progress and error flags
 * from LocalProgressState and splits its row by weight between up to two images and a spacer.
 * EmptyStateMessage passes its own modifier to several children, so one modifier from a caller
 * ends up applied to each of them.
 */
package app.auth.password

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import app.R
import app.state.LocalProgressState
import app.theme.Dimens
import com.google.accompanist.drawablepainter.rememberDrawablePainter

@Composable
fun StatusBadge(modifier: Modifier = Modifier) {
    val progressState = LocalProgressState.current
    // The caller's modifier is not applied to the Row. It goes onto each image and the spacer
    // instead, together with their weights.
    Row(Modifier.fillMaxWidth().padding(vertical = Dimens.Padding)) {
        val inProgress = progressState.inProgress
        val hasError = progressState.hasError

        // The first image shows whenever inProgress is true. It takes a quarter of the row when
        // hasError is also set, and a third otherwise.
        val imageWeight = when {
            hasError && inProgress -> 0.25f
            !hasError && inProgress -> 0.33f
            else -> null
        }
        imageWeight?.let {
            Image(
                painter = rememberDrawablePainter(
                    ContextCompat.getDrawable(LocalContext.current, R.drawable.vd_save_info_error)
                ),
                contentDescription = null,
                modifier = modifier.weight(it),
            )
        }

        // The second image shows whenever hasError is true, with the same quarter-or-third split.
        val imageWeight2 = when {
            inProgress && hasError -> 0.25f
            !inProgress && hasError -> 0.33f
            else -> null
        }
        imageWeight2?.let {
            Image(
                painter = rememberDrawablePainter(
                    ContextCompat.getDrawable(LocalContext.current, R.drawable.vd_save_info_progress)
                ),
                contentDescription = null,
                modifier = modifier.weight(it),
            )
        }

        // Fills whatever share of the row the images leave free
        Spacer(
            modifier.weight(
                when {
                    // Two images at 0.25 each leave 0.5, and a single image at 0.33 leaves 0.67,
                    // so the weights in each case sum to 1.
                    inProgress && hasError -> 0.5f
                    !inProgress && hasError || inProgress && !hasError -> 0.67f
                    else -> 1f
                }
            )
        )
    }
}

@Composable
fun EmptyStateMessage(modifier: Modifier = Modifier) {
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.onTertiary)) {
        Text(
            text = stringResource(R.string.internal_error_custo_msg),
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.primaryContainer)
                .padding(horizontal = Dimens.Padding)
                .padding(top = Dimens.Padding),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyLarge.copy(fontSize = 19.sp, fontWeight = FontWeight.Bold),
        )
        // IntrinsicSize.Min gives the Box a fixed height taken from its children's minimum
        // intrinsic heights. The fillMaxSize background then fills that height.
        Box(Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
            // The background is cropped to fill the box, anchored at the top and shifted up by 2
            // dp.
            Image(
                painter = painterResource(R.drawable.bg_skeleton),
                contentDescription = null,
                modifier = Modifier.fillMaxSize().offset(y = (-2).dp),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Crop,
            )
            // The illustration gets the caller's modifier and is centred over the background, with
            // top and bottom padding from Dimens.
            Image(
                painter = painterResource(R.drawable.vd_state_illustration),
                contentDescription = "",
                modifier = modifier
                    .align(Alignment.Center)
                    .padding(top = Dimens.ImagePaddingTop, bottom = Dimens.ImagePaddingBottom),
            )
        }
        // Weight 1 takes all the remaining column height, which pushes the description and the
        // badge to the bottom.
        Spacer(modifier.weight(1f))
        Text(
            text = stringResource(R.string.internal_error_custo_desc),
            modifier = modifier.padding(horizontal = Dimens.Padding),
            style = MaterialTheme.typography.bodyMedium,
        )
        // StatusBadge gets the default Modifier, not this function's modifier.
        StatusBadge()
    }
}
