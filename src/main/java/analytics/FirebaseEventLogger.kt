/*
 * Packs the vararg pairs into a Bundle with bundleOf and passes it, with the event name, to
 * FirebaseAnalytics.logEvent.
 */
package analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The tracker's Firebase side: logs one Firebase Analytics event with the given name-value pairs as
 * its parameters.
 */
class FirebaseEventLogger(val firebaseAnalytics: FirebaseAnalytics) {
    fun z(name: String, vararg params: Pair<String, Any?>) {
        firebaseAnalytics.logEvent(name, bundleOf(*params))
    }
}
