/*
 * Renders a set of QR code images in tabs, a fallback view when there are none, and a full-screen
 * pager dialog for one selected code. QrCodeList chooses between the tabbed view and
 * QrCodeEmptySection. The codes tab is QrCodeScreen, whose remembered index decides whether
 * QrCodeDialog is shown and which page it opens on. Both the hint and empty sections offer a link
 * that hands the last order number to Context.openPdf, which launches a view intent for it.
 */
package app.auth.password

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import components.FullScreenDialog
import components.rememberQrCodePagerState
import de.melrefen.inbound.R
import dimens.action_link_offset
import dimens.headline_bottom_margin
import dimens.item_spacing
import dimens.order_history_identifier_margin
import qrcode.QrCodeTab
import widgets.TabSection
import widgets.TextButton
import widgets.VerticalGrid

/**
 * Hint tab: explanatory text, plus a link button only when an order number is known.
 */
@Composable
fun QrCodeHintSection(lastOrderNumber: String?) {
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(start = order_history_identifier_margin, end = order_history_identifier_margin)
    ) {
        val context = LocalContext.current
        Text(
            text = L10nString(R.string.profile_barcode_header),
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.bodyMedium,
        )
        // The lambda passed as content calls openPdf with the order number string itself as the
        // URI, and the negative offset pulls the link left by action_link_offset.
        lastOrderNumber?.let {
            // actionlink 🡺
            TextButton(
                content = { context.openPdf(it) },
                modifier = Modifier
                    .offset(x = -action_link_offset)
                    .padding(top = item_spacing),
                text = L10nString(R.string.profile_barcode_orderNumber),
                leftIconResId = R.drawable.btn_action_link_more,
            )
        }
    }
}

/**
 * Shown instead of the tabs when there are no image URLs; it has the same text and link as the
 * hint tab, with a headline above them.
 */
@Composable
fun QrCodeEmptySection(lastOrderNumber: String?) {
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize()
            .padding(start = order_history_identifier_margin, end = order_history_identifier_margin)
    ) {
        Text(
            text = L10nString(R.string.product_price_patch),
            modifier = Modifier.fillMaxWidth()
                .padding(top = order_history_identifier_margin, bottom = headline_bottom_margin),
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = L10nString(R.string.profile_barcode_header),
            modifier = Modifier.fillMaxWidth(),
        )

        lastOrderNumber?.let {
            // actionlink 🡺
            TextButton(
                content = { context.openPdf(it) },
                modifier = Modifier
                    .offset(x = -action_link_offset)
                    .padding(top = item_spacing),
                text = L10nString(R.string.profile_barcode_orderNumber),
                leftIconResId = R.drawable.btn_action_link_more,
            )
        }
    }
}

@Composable
fun QrCodeList(
    qrCodeImageUrls: List<String>?,
    lastOrderNumber: String?,
) {
    // Null and empty lists both take the empty branch, so QrCodeScreen is only composed with at
    // least one URL.
    if (!qrCodeImageUrls.isNullOrEmpty()) {
        Column {
            Text(
                text = L10nString(R.string.profile_barcode_placeholder_text),
                modifier = Modifier.padding(order_history_identifier_margin),
                style = MaterialTheme.typography.bodyMedium,
            )

            TabSection(tabs = listOf(QrCodeTab.Codes, QrCodeTab.Hint)) { tab ->
                when (tab) {
                    // Any tab other than Codes, here Hint, shows the hint section.
                    QrCodeTab.Codes -> QrCodeScreen(qrCodeImageUrls)
                    else -> QrCodeHintSection(lastOrderNumber)
                }
            }
        }
    } else {
        QrCodeEmptySection(lastOrderNumber)
    }
}

@Composable
fun QrCodeScreen(qrCodeImageUrls: List<String>) {
    // Index of the tapped image, or null while no dialog is open; it is remembered across
    // recompositions of this screen.
    val openDialog = remember { mutableStateOf<Int?>(null) }

    // Dismissing sets the index back to null, which removes the dialog on the next recomposition.
    openDialog.value?.let {
        QrCodeDialog(
            qrCodes = qrCodeImageUrls,
            onDismissClick = { openDialog.value = null },
            qrCode = it,
        )
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Text(
            text = L10nString(R.string.profile_barcode_usage),
            modifier = Modifier.fillMaxWidth().padding(order_history_identifier_margin),
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(modifier = Modifier.height(item_spacing))
        VerticalGrid(contentPadding = androidx.compose.foundation.layout.a_2.a(2, 0.0F)) {
            // One square cell per URL (aspectRatio 1 with 10 dp padding); tapping a cell stores
            // its index, so the third image opens the dialog at index 2.
            items(qrCodeImageUrls.size) { index ->
                Box(
                    modifier = Modifier.fillMaxWidth().aspectRatio(1f).padding(10.dp)
                        .clickable { openDialog.value = index },
                    contentAlignment = Alignment.Center,
                ) {
                    AsyncImage(
                        model = qrCodeImageUrls[index],
                        contentDescription = null,
                    )
                }
            }
        }
    }
}

@Composable
fun QrCodeDialog(qrCodes: List<String>, onDismissClick: () -> Unit, qrCode: Int) {
    // The pager state starts on the tapped index, and the coroutine scope, tied to this
    // composable, is passed to the pager.
    val pagerState = rememberQrCodePagerState(qrCode)
    val coroutineScope = rememberCoroutineScope()
    // The header icon has no click handler here; closing goes only through the onDismissClick
    // given to the pager.
    FullScreenDialog(
        header = {
            Icon(
                painter = painterResource(id = R.drawable.iconfinder_36_close_5_720450),
                contentDescription = null
            )
        },
    ) {
        QrCodePager(
            qrCodes = qrCodes,
            pagerState = pagerState,
            coroutineScope = coroutineScope,
            onDismissClick = onDismissClick,
        )
    }
}

/**
 * Builds an ACTION_VIEW intent from the parsed string and starts it from this context.
 */
fun Context.openPdf(pdfUrl: String) {
    try {
        val openPdf = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(pdfUrl)
        )
        // Only ActivityNotFoundException is caught, so on a device with no matching app nothing
        // happens; other exceptions still propagate.
        startActivity(openPdf)
    } catch (e: ActivityNotFoundException) {
        // No app is available to open the link
    }
}
