/*
 * Waits for a SplashScreenView to be added under the activity's decor view, where
 * SplashScreenController registers it. When one arrives, it runs an inset computation on that
 * view's root and then clears the decor view's hierarchy listener. After that, later child
 * additions are not seen unless a listener is set again, and other children are ignored.
 */
package app.splash

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import de.melrefen.inbound.ui.MainActivity

class SplashChildListener(val controller: SplashScreenController, val activity: MainActivity) : ViewGroup.OnHierarchyChangeListener {
    override fun onChildViewAdded(parent: View?, child: View?) {
        if (child is SplashScreenView) {
            val windowinsets: WindowInsets = WindowInsets.Builder().build()
            val rect: Rect = Rect(Int.MIN_VALUE, Int.MIN_VALUE, Int.MAX_VALUE, Int.MAX_VALUE)
            // Checks whether the splash view's root consumes the system insets; the outcome is not used.
            if (windowinsets === child.rootView.computeSystemWindowInsets(windowinsets, rect)) {
                rect.isEmpty
            }
            (activity.window.decorView as ViewGroup).setOnHierarchyChangeListener(null)
        }
    }

    override fun onChildViewRemoved(parent: View?, child: View?) {
    }
}
