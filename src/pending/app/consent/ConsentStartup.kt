package app.consent

import de.melrefen.inbound.ui.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Creates the consent manager on the I/O dispatcher, then runs the main-thread step. */
internal class ConsentStartup(private val hostActivity: MainActivity, private val cmpContext: MainActivity) {
    suspend fun run() {
        // The main-thread step starts only after this block returns, so it can rely on the manager
        // being created and stored.
        withContext(Dispatchers.IO) {
            CmpInitializer(hostActivity = hostActivity, cmpContext = cmpContext).run()
        }
        withContext(Dispatchers.Main) {
            CmpMainInitializer(hostActivity, cmpContext).run()
        }
    }
}
