/*
 * Renders the auto-scan banner for a single offer and picks its layout from the offer's status.
 * showAutoScanStep hands a ResultStatus to StatusMessage. StatusMessage's content lambda gets an
 * OfferData and passes it to showStateContent, which dispatches on OfferStatus to the progress,
 * instructions or support-tips layout. Every banner layout here pins a scanner icon to its top-end
 * corner that calls action.onScan(), so a rescan can be started from any of them. None of these
 * functions hold state; user actions leave only through ScanViewModelAction,
 * BrandSearchArgs.open() or the LocalOnLink callback.
 */
package app.auth.password

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.checkout.shipping.NetworkImage
import app.checkout.shipping.StatusMessage
import app.offer.viewmodel.OfferData
import app.offer.viewmodel.OfferStatus
import app.scan.ScanViewModelAction
import app.search.BrandSearchArgs
import app.theme.Dimens
import app.theme.ThemeColors
import app.theme.TypographyDefaults
import app.ui3.LocalOnLink
import app.ui3.ResultStatus

/**
 * Entry point for one auto-scan step. The caller's active flag is forwarded as hasPrice, so it
 * only decides whether the progress layout shows a formatted price or the exit text.
 */
@Composable
fun showAutoScanStep(
    modifier: Modifier = Modifier,
    autoScanStep: ResultStatus,
    active: Boolean,
    action: ScanViewModelAction,
    args: BrandSearchArgs
) {
    // IntrinsicSize.Min lets the content's fillMaxSize and fillMaxHeight children take the height
    // they actually need instead of all the space offered. The transparent base color leaves each
    // layout's own background as the visible one.
    StatusMessage(
        modifier = modifier.height(IntrinsicSize.Min),
        scanStatus = autoScanStep,
        baseColor = Color.Transparent
    ) { offer -> showStateContent(offer, active, action, args) }
}

// instructions
@Composable
fun showCaptureInstructions(
    offer: OfferData,
    action: ScanViewModelAction
) {
    // Honey-colored layout shown for Success and Finished offers. It shows the offer and asks the
    // user to scan more.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ThemeColors.paletteHoney)
    ) {
        // The same scanner shortcut appears in every banner layout; tapping it restarts scanning
        // through the view-model action.
        Icon(
            painter = painterResource(R.drawable.scanner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.iconPadding)
                .clickable { action.onScan() },
            tint = MaterialTheme.colorScheme.onPrimary
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 64 by 100 dp slot, so the title column starts at the same x position whatever
            // image size the URL returns.
            NetworkImage(
                offer.imageUrl,
                null,
                Modifier
                    .padding(start = Dimens.contentPadding)
                    .size(64.dp, 100.dp)
            )

            Column(
                modifier = Modifier.padding(start = Dimens.contentPadding)
            ) {
                // At most two lines, then ellipsized. The end padding keeps the title clear of the
                // top-end scanner icon.
                Text(
                    text = offer.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Dimens.titleEndPadding),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TypographyDefaults.typography.labelMedium.copy(color = MaterialTheme.colorScheme.onPrimary)
                )

                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The info icon after this text is decorative only: it has no click handler
                    // and a null contentDescription.
                    Text(
                        text = stringResource(R.string.password_scan_more),
                        modifier = Modifier.padding(end = Dimens.iconPadding),
                        style = TypographyDefaults.typography.displayLarge.copy(color = MaterialTheme.colorScheme.onPrimary)
                    )

                    Icon(
                        painter = painterResource(R.drawable.info),
                        contentDescription = null,
                        tint = MaterialTheme.colorScheme.onPrimary
                    )
                }

                // CompositionLocal values can only be read during composition, so the callback is
                // captured here and then invoked from the click lambda below.
                val onLink = LocalOnLink.current

                // Underlined tips link. Tapping it calls the ambient link handler with Unit and
                // carries no URL or argument.
                Text(
                    text = stringResource(R.string.password_scan_tips),
                    modifier = Modifier
                        .padding(top = Dimens.textTopPadding)
                        .clickable { onLink(Unit) },
                    textDecoration = TextDecoration.Underline,
                    style = TypographyDefaults.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onPrimary)
                )
            }
        }
    }
}

// loading/progress
@Composable
fun showScanProgress(
    offer: OfferData,
    hasPrice: Boolean,
    action: ScanViewModelAction,
    args: BrandSearchArgs
) {
    // Layout for the Loading status. It uses the surface background, and unlike the other banners
    // it tints the scanner icon olive.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.surface)
    ) {
        Icon(
            painter = painterResource(R.drawable.scanner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.iconPadding)
                .clickable { action.onScan() },
            tint = ThemeColors.paletteOlive
        )

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both the image and the title call args.open(), so either one opens the brand search
            // described by the caller's args.
            NetworkImage(
                offer.imageUrl,
                null,
                Modifier
                    .padding(start = Dimens.contentPadding)
                    .size(64.dp, 100.dp)
                    .clickable { args.open() }
            )

            Column(
                modifier = Modifier.padding(start = Dimens.contentPadding)
            ) {
                Text(
                    text = offer.title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = Dimens.titleEndPadding)
                        .clickable { args.open() },
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TypographyDefaults.typography.labelMedium
                )

                // Bottom alignment lines the large price text up with the icon's bottom edge
                // rather than its center.
                Row(
                    verticalAlignment = Alignment.Bottom
                ) {
                    // For example, with hasPrice true and price 12.5, the password_price format
                    // receives the string "12.5". With hasPrice false, the exit string is shown
                    // and the price is not read.
                    val priceText = if (hasPrice) {
                        stringResource(R.string.password_price, offer.price.toString())
                    } else {
                        stringResource(R.string.password_exit)
                    }

                    Text(
                        text = priceText,
                        style = TypographyDefaults.typography.displayLarge,
                        modifier = Modifier.padding(top = Dimens.iconPadding, end = Dimens.iconPadding)
                    )

                    // The transparent tint keeps this icon invisible, but it still takes up its
                    // full size in the row. The price text's height and position stay the same as
                    // if a visible icon were there.
                    Icon(
                        painter = painterResource(R.drawable.close_black),
                        contentDescription = null,
                        tint = Color.Transparent
                    )
                }

                // Fixed status line that stays visible for as long as the offer is Loading.
                Text(
                    text = stringResource(R.string.password_scanning),
                    style = TypographyDefaults.typography.bodySmall,
                    modifier = Modifier.padding(top = Dimens.textTopPadding)
                )
            }
        }
    }
}

// unsupported
@Composable
fun showSupportTips(
    modifier: Modifier = Modifier,
    action: ScanViewModelAction
) {
    // Shown for both Failed and Cancelled. The banner height comes from Dimens.bannerHeight rather
    // than filling the parent, and the width follows the caller's modifier.
    Box(
        modifier = modifier
            .height(Dimens.bannerHeight)
            .background(ThemeColors.paletteCanvas)
    ) {
        Icon(
            painter = painterResource(R.drawable.scanner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.iconPadding)
                .clickable { action.onScan() },
            tint = MaterialTheme.colorScheme.onPrimary
        )

        // The centered column with horizontal padding keeps the wrapped, center-aligned tip text
        // away from the edges and from the corner icon.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = Dimens.horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.password_un_supported),
                style = TypographyDefaults.typography.displayLarge.copy(color = MaterialTheme.colorScheme.onPrimary)
            )

            Text(
                text = stringResource(R.string.password_un_supported_tips),
                textAlign = TextAlign.Center,
                style = TypographyDefaults.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onPrimary),
                modifier = Modifier.padding(top = Dimens.subtitleTopPadding)
            )
        }
    }
}

/**
 * One bullet line. The bullet glyph and the text are separate Texts, so a long text wraps within
 * its own column rather than under the bullet.
 */
@Composable
fun showBulletItem(modifier: Modifier, text: String) {
    // Top alignment keeps the bullet level with the first line when the text wraps onto more
    // lines.
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = "· ",
            style = TypographyDefaults.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onPrimary)
        )
        Text(
            text = text,
            style = TypographyDefaults.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onPrimary)
        )
    }
}

@Composable
fun showRetryPrompt(
    modifier: Modifier = Modifier,
    action: ScanViewModelAction
) {
    // Same structure as showSupportTips, but with fillMaxWidth added and the exit and error
    // strings in place of the unsupported ones.
    Box(
        modifier = modifier
            .height(Dimens.bannerHeight)
            .fillMaxWidth()
            .background(ThemeColors.paletteCanvas)
    ) {
        Icon(
            painter = painterResource(R.drawable.scanner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.iconPadding)
                .clickable { action.onScan() },
            tint = MaterialTheme.colorScheme.onPrimary
        )

        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = Dimens.horizontalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.password_exit_tips),
                style = TypographyDefaults.typography.displayLarge.copy(color = MaterialTheme.colorScheme.onPrimary)
            )
            Text(
                text = stringResource(R.string.password_error),
                textAlign = TextAlign.Center,
                style = TypographyDefaults.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.onPrimary),
                modifier = Modifier.padding(top = Dimens.subtitleTopPadding)
            )
        }
    }
}

@Composable
fun showTipsList(
    modifier: Modifier = Modifier,
    action: ScanViewModelAction
) {
    // Full-size layout on the primary color. It lists scanning tips under a heading.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.primary)
    ) {
        Icon(
            painter = painterResource(R.drawable.scanner),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(Dimens.iconPadding)
                .clickable { action.onScan() },
            tint = MaterialTheme.colorScheme.onPrimary
        )

        // fillMaxHeight together with Arrangement.Center centers the heading and both bullets
        // vertically inside the Box.
        Column(
            modifier = Modifier.fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.password_tips_1),
                style = TypographyDefaults.typography.displayLarge.copy(color = MaterialTheme.colorScheme.onPrimary),
                modifier = Modifier.padding(top = Dimens.textTopPadding)
            )

            // Only the first bullet gets the extra top gap below the heading; the second bullet
            // follows it directly with horizontal padding only.
            showBulletItem(
                Modifier
                    .padding(top = Dimens.iconPadding)
                    .padding(horizontal = Dimens.contentPadding),
                stringResource(R.string.password_tips_2)
            )

            showBulletItem(
                Modifier.padding(horizontal = Dimens.contentPadding),
                stringResource(R.string.password_tips_3)
            )
        }
    }
}

/**
 * Fills all available space with a transparent box, so it takes up space without drawing anything
 * visible.
 */
@Composable
fun showDivider(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
    )
}

/**
 * Maps each offer status to a layout. The hasPrice, action and args values are passed through
 * unchanged; only the Loading branch uses hasPrice and args.
 */
@Composable
fun showStateContent(
    offer: OfferData,
    hasPrice: Boolean,
    action: ScanViewModelAction,
    args: BrandSearchArgs
) {
    when (offer.status) {
        OfferStatus.Loading -> showScanProgress(offer, hasPrice, action, args)
        // Success and Finished share the instructions layout, so the two statuses look the same to
        // the user.
        OfferStatus.Success -> showCaptureInstructions(offer, action)
        // Failed and Cancelled both show the unsupported-scan tips and no offer details; the offer
        // is not passed on.
        OfferStatus.Failed -> showSupportTips(action = action)
        OfferStatus.Cancelled -> showSupportTips(action = action)
        OfferStatus.Finished -> showCaptureInstructions(offer, action)
        // any other status shows nothing
        else -> {}
    }
}
