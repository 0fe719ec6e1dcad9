/*
 * Describes bottom-navigation tabs as NavigationTab subclasses, with three preset instances for
 * media, fashion step one and profile that differ by icons, label, route and arg. Only the tab
 * whose arg is 1 changes how its label is chosen, and it reads the app configuration flags to do
 * so.
 */
package app.navigation2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui3.ProgressState
import domain.inbound.core.R

/**
 * Tabs of the bottom navigation.
 */
class MainTab(
    @DrawableRes iconRes: Int,
    @DrawableRes selectedIconRes: Int,
    @StringRes labelRes: Int,
    @JvmField val arg: Int,
    route: String,
) : NavigationTab(
    route = route,
    iconRes = iconRes,
    selectedIconRes = selectedIconRes,
    labelRes = labelRes
) {
    /**
     * For arg 1, such as the media tab, with isFashionEnabled false and isMediaEnabled true the
     * label is media_media instead of home_media; with both flags true, or for any other arg, it
     * is the constructor's label.
     */
    override fun labelResFor(appConfiguration: ProgressState): Int {
        if (arg != 1) return super.labelResFor(appConfiguration)
        return if (!appConfiguration.isFashionEnabled || !appConfiguration.isMediaEnabled) {
            domain.inbound.core.R.string.media_media
        } else super.labelResFor(appConfiguration)
    }

    companion object {
        @JvmField
        val mediaTab = MainTab(
            iconRes = R.drawable.inbound_selector_tab_media,
            selectedIconRes = R.drawable.inbound_selector_tab_media_dark,
            labelRes = R.string.home_media,
            arg = 1,
            route = "media"
        )

        @JvmField
        val fashionStep1 = MainTab(
            iconRes = R.drawable.inbound_selector_tab_fashion,
            selectedIconRes = R.drawable.inbound_selector_tab_fashion_dark,
            labelRes = R.string.home_fashion,
            arg = 0,
            route = "fashion_step1"
        )

        @JvmField
        val profileTab = MainTab(
            iconRes = R.drawable.inbound_selector_tab_my_account,
            selectedIconRes = R.drawable.inbound_selector_tab_my_account_dark,
            labelRes = R.string.my_account_mp,
            arg = 2,
            route = "profile"
        )
    }
}
