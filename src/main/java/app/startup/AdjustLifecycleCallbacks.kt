/*
 * Forwards each activity's resume and pause to Adjust.onResume and Adjust.onPause, and leaves the
 * other lifecycle callbacks empty; it only takes effect once registered on the Application.
 */
package app.startup

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.adjust.sdk.Adjust

class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Not used
    }

    override fun onActivityStarted(activity: Activity) {
        // Not used
    }

    /**
     * This runs for every activity, so switching from one activity to another gives a pause for
     * the old one and then a resume for the new one.
     */
    override fun onActivityResumed(activity: Activity) {
        Adjust.onResume()
    }

    override fun onActivityPaused(activity: Activity) {
        Adjust.onPause()
    }

    override fun onActivityStopped(activity: Activity) {
        // Not used
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not used
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Not used
    }
}
