/*
 * Reports a screen view at most once per new screen name. It keeps the last name in saveable
 * state, so recomposition or state restoration does not report that name again.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import app.analytics2.TrackingState
import de.melrefen.inbound.ui.screenTracking.ScreenTrackingViewModel

@Composable
fun trackScreen(trackingState: TrackingState?, viewModel: ScreenTrackingViewModel? = null) {
    var currentTrackingState by rememberSaveable { mutableStateOf<String?>(null) }
    trackingState?.let {
        val screenName = it.screenName
        if (screenName != currentTrackingState) {
            currentTrackingState = screenName
            LaunchedEffect(key1 = currentTrackingState) {
                // Nothing is sent when no view model is given.
                viewModel?.trackScreen(trackingState)
            }
        }
    }
}
