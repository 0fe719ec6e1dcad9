/*
 * Holds a tab's route and its icon, selected-icon and label resources; labelResFor returns the
 * fixed label unless a subclass overrides it.
 */
package app.navigation2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui3.ProgressState

abstract class NavigationTab(@JvmField val route: String, @JvmField @DrawableRes val iconRes: Int, @JvmField @DrawableRes val selectedIconRes: Int, @JvmField @StringRes val labelRes: Int) {
    open fun labelResFor(appConfiguration: ProgressState) = labelRes
}
