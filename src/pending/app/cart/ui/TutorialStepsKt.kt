/*
 * Builds a swipeable onboarding tutorial in Jetpack Compose. TutorialScreen picks one of two
 * three-page lists of TutorialPageItem and shows each page through TutorialSection inside a
 * HorizontalPager. On top of the pager it places a PageIndicator, a top bar with a close icon,
 * and, when their flags are set, a finish overlay or a dialog. TutorialSection and TutorialContent
 * both draw a full-size drawable through ComposeViewHost and stack text and a LabelledButton at
 * the bottom, using row helpers such as FeatureItem. Page buttons advance the pager, and every
 * finishing path calls model.onTutorialFinished before the caller's onBackClick or
 * markTutorialSeen.
 */
package app.cart.ui

import android.content.res.Configuration
import android.widget.ImageView
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.analytics.TrackedScreen
import app.checkout.shipping.LabelledButton
import app.checkout.shipping.annotatedStringResource
import app.theme.Dimens
import app.theme.ThemeColors
import app.theme.TypographyDefaults
import app.ui.compose4.AlternativeTutorialLastPage
import app.ui.compose4.TutorialContentLambda
import app.ui.compose4.TutorialEditButtonLambda
import app.ui.compose4.TutorialImageLambda
import app.ui.compose4.TutorialIndicatorLambda
import app.ui.compose4.TutorialPageItem
import app.ui3.AppConfigurationLocal
import app.ui3.CallbackLocal
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.melrefen.inbound.ui.tutorial.TutorialViewModel
import kotlinx.coroutines.launch

/**
 * Full-screen finish page: a drawable fills the Box, and a bottom-anchored column holds a
 * headline, three feature rows and a button that invokes viewModelStoreOwner, which here is a
 * plain click callback.
 */
@Composable
fun TutorialContent(modifier: Modifier = Modifier, viewModelStoreOwner: () -> Unit) {
    Box(modifier = modifier) {
        // Drawn first, so the column and the trailing text paint over the image.
        ComposeViewHost(composable = 2131230850)
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(2131887358),
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingMedium)
                    .padding(bottom = Dimens.spacingSmall)
                    .align(Alignment.CenterHorizontally),
                color = Color.White,
                textAlign = TextAlign.Center,
                style = TypographyDefaults.typography.headlineLarge
            )
            // The first row pads only its top, the middle row both sides and the last row only its
            // bottom, so each gap between rows and at both ends is one spacingMedium.
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                FeatureItem(
                    2131231175,
                    2131887355,
                    Modifier.padding(top = Dimens.spacingMedium).align(Alignment.Start)
                )
                FeatureItem(
                    2131231176,
                    2131887356,
                    Modifier.padding(vertical = Dimens.spacingMedium).align(Alignment.Start)
                )
                FeatureItem(
                    2131231177,
                    2131887357,
                    Modifier.padding(bottom = Dimens.spacingMedium).align(Alignment.Start)
                )
            }
            // navigationBarsPadding keeps the button above the system navigation bar, and the
            // label is upper-cased with the current locale's rules.
            LabelledButton(
                onClick = viewModelStoreOwner,
                modifier = Modifier
                    .navigationBarsPadding()
                    .padding(top = Dimens.spacingMedium, bottom = Dimens.buttonBottomPadding)
                    .padding(horizontal = Dimens.spacingMedium)
                    .align(Alignment.CenterHorizontally),
                text = stringResource(2131887353).toUpperCase(Locale.current)
            )
        }
        // This text and the column above are both aligned to the Box's bottom edge, and this one
        // is drawn later, so it sits over the column wherever they overlap. How far apart they end
        // up depends on Dimens.bottomPadding versus Dimens.buttonBottomPadding.
        Text(
            text = stringResource(2131887354),
            modifier = Modifier
                .navigationBarsPadding()
                .padding(horizontal = Dimens.spacingMedium)
                .padding(bottom = Dimens.bottomPadding)
                .align(Alignment.BottomCenter),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TypographyDefaults.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
    }
}

@Composable
fun StepNumberLabel(stepNumber: Int) {
    // Step number inside a small white circle
    Box(
        modifier = Modifier
            .size(20.dp)
            .clip(CircleShape)
            .background(Color.White)
    ) {
        Text(
            text = stepNumber.toString(),
            modifier = Modifier.align(Alignment.Center),
            style = TypographyDefaults.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.secondary)
        )
    }
}

/**
 * Draws one IndicatorDot per page in a row spaced by spacingMedium. A pageCount of zero draws
 * nothing, and a currentIndex outside 0 until pageCount leaves every dot unselected.
 */
@Composable
fun PageIndicator(
    pageCount: Int,
    modifier: Modifier,
    currentIndex: Int,
    activeColor: Color = Color.White,
    inactiveColor: Color = Color.LightGray,
    activeWidth: Dp = 24.dp,
    inactiveWidth: Dp = 8.dp
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // inactiveWidth is passed as the dot's height, so with the defaults the selected dot is
        // 24dp by 8dp and every other dot is 8dp by 8dp.
        repeat(pageCount) { index ->
            IndicatorDot(
                selected = index == currentIndex,
                width = activeWidth,
                height = inactiveWidth,
                color = activeColor,
                borderColor = inactiveColor
            )
        }
    }
}

/**
 * Both the colour and the width animate over 300 ms whenever selected changes. An unselected dot's
 * width equals its height.
 */
@Composable
fun IndicatorDot(
    selected: Boolean,
    modifier: Modifier = Modifier,
    width: Dp,
    height: Dp,
    color: Color,
    borderColor: Color
) {
    // Selected dots grow to the full width and take the active color
    val animatedColor by animateColorAsState(
        targetValue = if (selected) color else borderColor,
        animationSpec = tween(300)
    )
    val animatedWidth by animateDpAsState(
        targetValue = if (selected) width else height,
        animationSpec = tween(300)
    )
    // The Canvas is sized to the animated width, so neighbouring dots in the Row shift along while
    // the width animates.
    Canvas(modifier = modifier.size(animatedWidth, height)) {
        // A corner radius of half the height makes a pill. With an 8dp height the radius is 4dp,
        // which turns an 8dp-wide dot into a full circle.
        drawRoundRect(
            color = animatedColor,
            size = Size(animatedWidth.toPx(), height.toPx()),
            cornerRadius = CornerRadius(height.toPx() / 2)
        )
    }
}

/**
 * One icon-and-text row. icon and text are resource ids, and the text goes through
 * annotatedStringResource so styled spans in the string resource are kept.
 */
@Composable
fun FeatureItem(
    icon: Int,
    text: Int,
    modifier: Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            tint = Color.White
        )
        Text(
            text = annotatedStringResource(text),
            modifier = Modifier.padding(start = Dimens.spacingMedium),
            color = Color.White,
            style = TypographyDefaults.typography.bodySmall
        )
    }
}

/**
 * Row pairing a StepNumberLabel circle with a title string resource, with spacingSmall between
 * them.
 */
@Composable
fun StepHeader(
    modifier: Modifier = Modifier,
    stepNumber: Int,
    title: Int
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StepNumberLabel(stepNumber)
        Text(
            text = stringResource(title),
            modifier = Modifier.padding(start = Dimens.spacingSmall),
            color = Color.White,
            style = TypographyDefaults.typography.bodyMedium
        )
    }
}

/**
 * Shows a drawable resource id through a platform ImageView wrapped in AndroidView, filling the
 * available space.
 */
@Composable
fun ComposeViewHost(composable: Int, modifier: Modifier = Modifier) {
    // factory runs only once per view, and update runs again on recomposition. Setting the
    // resource in update is what applies a changed id to the existing ImageView.
    AndroidView(
        factory = { context ->
            ImageView(context).apply { setImageResource(composable) }
        },
        modifier = modifier.fillMaxSize(),
        update = { view ->
            view.setImageResource(composable)
        }
    )
}

/**
 * One pager page: a full-size drawable with a top-to-bottom gradient column over it, and content
 * pushed to the bottom. A null title or buttonText leaves out that element entirely.
 */
@Composable
fun TutorialSection(
    modifier: Modifier = Modifier,
    title: Int?,
    content: @Composable ColumnScope.() -> Unit,
    iconButtonAdapter: Int,
    buttonText: Int?,
    onClick: () -> Unit = {}
) {
    Box(modifier = modifier.fillMaxSize()) {
        ComposeViewHost(composable = iconButtonAdapter)
        // systemBarsPadding is applied after the background, so the gradient still covers the area
        // under the system bars while the text stays clear of them.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(ThemeColors.gradientTop, ThemeColors.gradientBottom)))
                .systemBarsPadding(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is centred on its own, even though the column aligns children to Start.
            title?.let {
                Text(
                    text = stringResource(it),
                    modifier = Modifier
                        .padding(horizontal = Dimens.spacingLarge)
                        .padding(bottom = Dimens.spacingSmall)
                        .align(Alignment.CenterHorizontally),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = TypographyDefaults.typography.headlineLarge
                )
            }

            // The page-specific composable runs in this ColumnScope, between the title and the
            // button.
            content()

            buttonText?.let {
                LabelledButton(
                    onClick = onClick,
                    modifier = Modifier
                        .padding(top = Dimens.spacingMedium, bottom = Dimens.buttonBottomPadding)
                        .padding(horizontal = Dimens.spacingMedium)
                        .align(Alignment.CenterHorizontally),
                    text = stringResource(it)
                )
            }
        }
    }
}

/**
 * navController is a Boolean. It decides how the alternative tutorial's back action behaves and is
 * passed through to model.onTutorialFinished.
 */
@Composable
fun TutorialScreen(
    model: TutorialViewModel,
    onBackClick: () -> Unit,
    markTutorialSeen: () -> Unit,
    navController: Boolean
) {
    val systemUiController = rememberSystemUiController()
    // The screen counts as light unless the uiMode night bits equal UI_MODE_NIGHT_YES, and dark
    // status-bar icons are used only when it is light.
    val isLightTheme = !((LocalConfiguration.current.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
        Configuration.UI_MODE_NIGHT_YES)
    // Keyed on Unit, so this runs once when the screen enters composition and uses isLightTheme as
    // it was at that moment.
    LaunchedEffect(Unit) {
        systemUiController.setStatusBarColor(Color.Transparent, darkIcons = isLightTheme)
    }
    TrackScreen(TrackedScreen.Tutorial)
    val appConfiguration = AppConfigurationLocal.current
    val scope = rememberCoroutineScope()
    val callback = CallbackLocal.current
    // rememberSaveable keeps both flags across configuration changes and restored instance state,
    // so an open overlay or dialog reappears after rotation.
    val showFinishOverlay = rememberSaveable { mutableStateOf(false) }
    val showDialog = rememberSaveable { mutableStateOf(false) }

    // The alternative list routes its final actions through the overlay or dialog flags. The
    // default list finishes directly.
    val items = if (appConfiguration.useAlternativeTutorial) {
        // For example, with navController true, the back action only shows the finish overlay, and
        // finishing happens later from the overlay's button. With false, it finishes and goes back
        // at once.
        buildTutorialItems(
            onBackClick = {
                if (navController) {
                    showFinishOverlay.value = true
                } else {
                    model.onTutorialFinished(navController)
                    onBackClick()
                }
            },
            markTutorialSeen = { showDialog.value = true }
        )
    } else {
        buildDefaultTutorialItems(
            onFinishClick = {
                model.onTutorialFinished(navController)
                onBackClick()
            }
        )
    }
    // The page count is read through a lambda from the current items list.
    val pagerState = rememberPagerState { items.size }

    Box(modifier = Modifier.fillMaxSize()) {
        // Each page's button scrolls to the next index, page + 1.
        HorizontalPager(state = pagerState) { page ->
            val item = items[page]
            TutorialSection(
                title = item.title,
                content = item.content,
                iconButtonAdapter = item.imageRes,
                buttonText = item.buttonText,
                onClick = { scope.launch { pagerState.animateScrollToPage(page + 1) } }
            )
        }
        // Anchored at the bottom above the navigation bar, and it follows pagerState.currentPage
        // as the user swipes.
        PageIndicator(
            pageCount = items.size,
            modifier = Modifier
                .navigationBarsPadding()
                .padding(bottom = Dimens.bottomPadding)
                .align(Alignment.BottomCenter),
            currentIndex = pagerState.currentPage
        )
        // Children later in the Box draw on top, so the overlay covers the pager and the indicator
        // but stays below the top bar declared after it.
        if (showFinishOverlay.value) {
            TutorialContent(
                viewModelStoreOwner = {
                    model.onTutorialFinished(navController)
                    onBackClick()
                }
            )
        }
        // The dialog's callback finishes the tutorial and then calls markTutorialSeen instead of
        // onBackClick.
        if (showDialog.value) {
            TutorialDialog(
                {
                    model.onTutorialFinished(navController)
                    markTutorialSeen()
                },
                model
            )
        }
        // Declared last so the centred image and the close icon stay on top of the pager, the
        // overlay and the dialog content.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Dimens.spacingLarge)
        ) {
            Image(
                painter = painterResource(2131231086),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center)
            )
            // The close icon finishes the tutorial and calls onBackClick on every page, whichever
            // list is active and whatever navController is.
            Icon(
                painter = painterResource(2131231034),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = Dimens.spacingMedium)
                    .align(Alignment.CenterEnd)
                    .clickable {
                        model.onTutorialFinished(navController)
                        onBackClick()
                    },
                tint = Color.White
            )
        }
    }
}

/**
 * Alternative three-page list. The first two pages pass an image, a title, a content lambda and a
 * button text, and the last page supplies only its own content, AlternativeTutorialLastPage, which
 * receives both callbacks.
 */
@Composable
fun buildTutorialItems(
    onBackClick: () -> Unit,
    markTutorialSeen: () -> Unit
): List<TutorialPageItem> {
    return listOf(
        TutorialPageItem(2131230852, 2131887362, TutorialEditButtonLambda, 2131887371),
        TutorialPageItem(2131230851, 2131887369, TutorialIndicatorLambda, 2131887371),
        TutorialPageItem { AlternativeTutorialLastPage(onBackClick, markTutorialSeen) }
    )
}

/**
 * Default three-page list. Its last page reuses TutorialContent, whose button calls onFinishClick.
 */
@Composable
private fun buildDefaultTutorialItems(onFinishClick: () -> Unit): List<TutorialPageItem> {
    return listOf(
        TutorialPageItem(2131230848, 2131887368, TutorialContentLambda, 2131887371),
        TutorialPageItem(2131230849, 2131887369, TutorialImageLambda, 2131887371),
        TutorialPageItem { TutorialContent(viewModelStoreOwner = onFinishClick) }
    )
}
