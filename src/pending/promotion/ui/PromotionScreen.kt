/*
 * Builds the full-screen promotion page as one Box holding two layers. The first layer is a
 * scrolling column of title, image, headline, body text, three InfoItem rows and a caption link.
 * The second is a column of two buttons pinned to the bottom and drawn over the first. The filled
 * button passes context, the scaffold view model and onNavigate to
 * promotionViewModel.acceptPromotion. The outlined button and system back both call onNavigate
 * directly. The TextStyle values at the end share a color and font family and differ in size and
 * weight.
 */
package promotion.ui

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.checkout.shipping.StringResourceText
import de.melrefen.inbound.ui.checkout.promotion.PromotionFashionViewModel
import de.melrefen.inbound.ui.main.ScaffoldViewModel
import app.navigation2.OrderDetailsNavigationAction
import app.theme.Dimens
import app.theme.TypographyDefaults

@Composable
fun Content(
    viewModel: ScaffoldViewModel,
    onNavigate: OrderDetailsNavigationAction
) {
    // hiltViewModel resolves this from the current ViewModelStoreOwner, so it survives
    // recomposition; only the filled button uses it.
    val promotionViewModel: PromotionFashionViewModel = hiltViewModel()
    BackHandler { onNavigate() }
    val systemUiController = rememberSystemUiController()
    // The context is read here during composition because the click lambdas run outside
    // composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    // Keyed on Unit, so the status bar color is set once when Content enters composition rather
    // than on every recomposition. It uses the same color as the Box background.
    LaunchedEffect(Unit) { systemUiController.setStatusBarColor(Color(0xFF235CF6)) }

    // Children draw in order, so the button column declared second sits on top of the scrolling
    // column.
    Box(
        modifier = Modifier.background(Color(0xFF235CF6))
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .align(Alignment.TopCenter)
                // keeps the scrolled content clear of the buttons pinned to the bottom
                .padding(bottom = 136.dp)
        ) {
            Text(
                text = stringResource(2131886828),
                modifier = Modifier.padding(vertical = Dimens.screenPadding).fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = titleStyle
            )
            // The image has a fixed 300dp height across the full width, and a null
            // contentDescription marks it as decorative.
            Image(
                painter = painterResource(2131230847),
                contentDescription = null,
                modifier = Modifier.height(300.dp).fillMaxWidth(),
                contentScale = ContentScale.a
            )
            Text(
                text = stringResource(2131886827),
                modifier = Modifier
                    .padding(horizontal = Dimens.screenPadding)
                    .padding(top = Dimens.screenPadding),
                style = headlineStyle
            )
            // Chained padding modifiers add up. The top gap here is itemSpacing from vertical plus
            // itemSpacing from top, which is twice itemSpacing, while the bottom gap is one
            // itemSpacing.
            Text(
                text = stringResource(2131886822),
                modifier = Modifier
                    .padding(horizontal = Dimens.screenPadding, vertical = Dimens.itemSpacing)
                    .padding(top = Dimens.itemSpacing),
                style = bodyStyle
            )

            // The first row has no top padding, and each later row adds itemSpacing above itself.
            InfoItem(2131231137, 2131886824, Modifier.padding(horizontal = Dimens.screenPadding))
            InfoItem(
                2131231138,
                2131886825,
                Modifier.padding(horizontal = Dimens.screenPadding).padding(top = Dimens.itemSpacing)
            )
            InfoItem(
                2131231139,
                2131886826,
                Modifier.padding(horizontal = Dimens.screenPadding).padding(top = Dimens.itemSpacing)
            )

            // The same color is passed for both color arguments. The trailing lambda calls
            // openPromotionDetails with the context captured above.
            StringResourceText(
                2131886823,
                Modifier.padding(horizontal = Dimens.screenPadding).padding(top = Dimens.screenPadding),
                MaterialTheme.colorScheme.b,
                MaterialTheme.colorScheme.b,
                captionStyle
            ) { viewModel.openPromotionDetails(context) }
        }

        // The background comes after padding, so it fills only the area inside the padding. There
        // it covers the scrolled content that passes behind the buttons.
        Column(
            modifier = Modifier
                .padding(Dimens.screenPadding)
                .align(Alignment.BottomCenter)
                .background(Color(0xFF235CF6))
        ) {
            // Any navigation after accepting is left to acceptPromotion, which receives
            // onNavigate. Zero corner radius gives square corners.
            Button(
                onClick = { promotionViewModel.acceptPromotion(context, viewModel, onNavigate) },
                modifier = Modifier.height(50.dp).fillMaxWidth(),
                shape = RoundedCornerShape(0.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.e),
                content = PromotionButtonContent.filledButton
            )
            // The padding comes before height, so the 50dp applies inside it. The button's total
            // height is 50dp plus itemSpacing, while the filled button stays at exactly 50dp.
            OutlinedButton(
                onClick = onNavigate,
                modifier = Modifier
                    .padding(top = Dimens.itemSpacing)
                    .fillMaxWidth()
                    .height(50.dp),
                shape = RoundedCornerShape(0.dp),
                border = BorderStroke(1.dp, Color.e),
                content = PromotionButtonContent.outlinedButton
            )
        }
    }
}

/**
 * Both icon and text are resource ids. The caller's modifier goes on the Row, so spacing between
 * rows is set by the caller.
 */
@Composable
fun InfoItem(icon: Int, text: Int, modifier: Modifier) {
    Row(modifier = modifier) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = Color.e
        )
        // The start padding separates the text from the icon. Text width is whatever the Row
        // leaves after the icon.
        Text(
            text = stringResource(text),
            modifier = Modifier.padding(start = Dimens.screenPadding),
            style = bodyStyle
        )
    }
}

val bannerColor = Color(0xFF235CF6)

val headlineStyle = TextStyle(
    color = Color.e,
    fontSize = 24.sp,
    fontWeight = FontWeight.h,
    fontFamily = TypographyDefaults.regularFontFamily
)

val bodyStyle = TextStyle(
    color = Color.e,
    fontSize = 14.sp,
    fontWeight = FontWeight.h,
    fontFamily = TypographyDefaults.regularFontFamily
)

val captionStyle = TextStyle(
    color = Color.e,
    fontSize = 12.sp,
    fontWeight = FontWeight.h,
    fontFamily = TypographyDefaults.regularFontFamily
)

/**
 * Matches bodyStyle in size and color and differs only in font weight.
 */
val labelStyle = TextStyle(
    color = Color.e,
    fontSize = 14.sp,
    fontWeight = FontWeight.j,
    fontFamily = TypographyDefaults.regularFontFamily
)

val titleStyle = TextStyle(
    color = Color.e,
    fontSize = 17.sp,
    fontWeight = FontWeight.j,
    fontFamily = TypographyDefaults.regularFontFamily
)
