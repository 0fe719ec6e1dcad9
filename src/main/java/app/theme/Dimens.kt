/*
 * Holds every dp value as a read-only val on one Kotlin object, with many names bound to the same
 * number. Each name is its own property, so changing one leaves its same-valued neighbours
 * unchanged. Spacing on a screen only moves together if the screen uses the same name throughout.
 */
package app.theme

import androidx.compose.ui.unit.dp

/**
 * The app's spacing and size scale in dp, shared by its Compose screens: 2, 4, 8, 16, 24, 32 and 48
 * for the named steps (xxs … xxl), fixed sizes for icons, images, bars and elevations.
 */
object Dimens {
    val spacingXxs = 2.dp
    val extraTiny = 2.dp

    val spacingXs = 4.dp
    val spacingXSmall = 4.dp
    val spacingTiny = 4.dp
    val xs = 4.dp
    val tiny = 4.dp

    val spacingS = 8.dp
    val spacingSmall = 8.dp
    val sm = 8.dp
    val small = 8.dp
    /**
     * Small and small would both compile to the JVM getter getSmall, so this one is renamed; Java
     * callers use getSmallUpper.
     */
    @get:JvmName("getSmallUpper")
    val Small = 8.dp
    val paddingSmall = 8.dp
    val smallPadding = 8.dp
    val smallSpacing = 8.dp
    val smallGap = 8.dp
    val itemGap = 8.dp
    val itemSpacing = 8.dp
    val textSpacing = 8.dp
    val titleSpacing = 8.dp
    val iconSpacing = 8.dp
    val iconTextSpacing = 8.dp
    val iconPadding = 8.dp
    val iconEndPadding = 8.dp
    val iconClearance = 8.dp
    val fieldSpacing = 8.dp
    val optionSpacing = 8.dp
    val buttonSpacing = 8.dp
    val separatorSpacing = 8.dp
    val dividerSpacingTop = 8.dp
    val dividerSpacingBottom = 8.dp
    val dividerPadding = 8.dp
    val headerSpacing = 8.dp
    val headerVerticalPadding = 8.dp
    val menuVerticalPadding = 8.dp
    val menuTopPadding = 8.dp
    val textTopPadding = 8.dp
    val subtitleTopPadding = 8.dp
    val titleTopPadding = 8.dp
    val titleBottomPadding = 8.dp
    val titleEndPadding = 8.dp
    val verticalPadding = 8.dp
    val paddingVertical = 8.dp
    val vertical = 8.dp
    val stepPadding = 8.dp
    val closeButtonOffset = 8.dp

    val spacingM = 16.dp
    val spacingMedium = 16.dp
    val md = 16.dp
    val medium = 16.dp
    /**
     * This has the same getter clash with medium, so Java calls getMediumUpper.
     */
    @get:JvmName("getMediumUpper")
    val Medium = 16.dp
    val spacing = 16.dp
    val padding = 16.dp
    /**
     * This has the same getter clash with padding, so Java calls getPaddingUpper.
     */
    @get:JvmName("getPaddingUpper")
    val Padding = 16.dp
    val paddingDefault = 16.dp
    val paddingMedium = 16.dp
    val mediumPadding = 16.dp
    val contentPadding = 16.dp
    val contentSpacing = 16.dp
    val screenPadding = 16.dp
    val innerPadding = 16.dp
    val dialogPadding = 16.dp
    val sectionPadding = 16.dp
    val horizontalPadding = 16.dp
    val paddingHorizontal = 16.dp
    val horizontal = 16.dp
    val titleHorizontalPadding = 16.dp
    val edgePadding = 16.dp
    val endPadding = 16.dp
    val topPadding = 16.dp
    val bottomPadding = 16.dp
    val footerPadding = 16.dp
    val footerOuterPadding = 16.dp
    val buttonPadding = 16.dp
    val buttonTopPadding = 16.dp
    val buttonBottomPadding = 16.dp
    val sectionBottomPadding = 16.dp
    val detailIndent = 16.dp
    val ImagePaddingBottom = 16.dp

    val spacingL = 24.dp
    val spacingLarge = 24.dp
    val lg = 24.dp
    val large = 24.dp
    /**
     * This has the same getter clash with large, so Java calls getLargeUpper.
     */
    @get:JvmName("getLargeUpper")
    val Large = 24.dp
    val paddingLarge = 24.dp
    val sectionSpacing = 24.dp

    val spacingXl = 32.dp
    val spacingXLarge = 32.dp
    val extraLarge = 32.dp
    val ImagePaddingTop = 32.dp

    val spacingXxl = 48.dp

    /**
     * Zero offset: an element offset by this value stays in place.
     */
    val defaultOffset = 0.dp
    /**
     * This is 24 dp like spacingL but a separate value, so the divider width can change without
     * touching the spacing.
     */
    val dividerWidth = 24.dp
    val cornerRadius = 8.dp
    val elevation = 4.dp
    val surfaceElevation = 4.dp
    val shadowElevation = 4.dp
    /**
     * Footer and sheet sit higher, at 8 dp, than the 4 dp of the general elevations above.
     */
    val footerElevation = 8.dp
    val sheetElevation = 8.dp

    /**
     * These are component sizes: the 48 dp of iconButtonSize and the 24 dp of iconSize equal
     * spacingXxl and spacingL in number only.
     */
    val indicatorSize = 20.dp
    val iconSize = 24.dp
    val menuIconSize = 24.dp
    val iconButtonSize = 48.dp
    val rowHeight = 56.dp
    val bannerHeight = 56.dp
    val imageSize = 80.dp
    val logoWidth = 120.dp
    /**
     * At 120 by 40 dp, the logo gets a 3:1 box.
     */
    val logoHeight = 40.dp
    val panelHeight = 200.dp
}
