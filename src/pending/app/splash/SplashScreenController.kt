/*
 * Ties splash handling to MainActivity, cast from b in both overrides. w() passes the activity
 * theme and a fresh TypedValue to H, then installs hierarchyListener on the decor view so a
 * SplashScreenView added later is caught. F() sets c and registers a new PreDrawListener on the
 * content view's observer.
 */
package app.splash

import H8.b_2
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.A_2
import de.melrefen.inbound.ui.MainActivity

class SplashScreenController(activity: MainActivity) : A_2(activity) {
    var preDrawListener: PreDrawListener? = null
    val hierarchyListener: SplashChildListener = SplashChildListener(this, activity)

    override fun w() {
        val mainActivity = b as MainActivity
        val theme = mainActivity.theme
        H(theme, TypedValue())
        (mainActivity.window.decorView as ViewGroup).setOnHierarchyChangeListener(hierarchyListener)
    }

    override fun F() {
        c = b_2.a
        val view = (b as MainActivity).findViewById<View>(android.R.id.content)
        val viewTreeObserver = view.viewTreeObserver
        // The previous listener is removed first while its observer is alive, so repeated F()
        // calls do not stack listeners there.
        if (preDrawListener != null && viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
        val listener = PreDrawListener(this, view, 1)
        preDrawListener = listener
        viewTreeObserver.addOnPreDrawListener(listener)
    }
}
