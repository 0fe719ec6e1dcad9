/*
 * Shows a content page under a top bar whose title follows the loaded page, and acts on phone and
 * email requests that the page content writes into saveable state. A phone request places a call
 * once the call permission is granted; until then it asks for the permission and stays pending, so
 * the grant's recomposition handles it. An email request starts a sending intent. Each request is
 * reset to null after it is handled, so it is not acted on twice.
 */
package app.checkout.shipping

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import analytics.TrackedScreen
import cms.CmsPageContent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import components.AppTopBar
import components.BackButton
import components.TrackScreenViewEvent
import de.melrefen.inbound.ui.cmspage.CmsPageViewModel
import state.ClickThrottle

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun CmsPageScreen(viewModel: CmsPageViewModel) {
    TrackScreenViewEvent(TrackedScreen.CmsPage)
    val context = LocalContext.current
    val viewState = viewModel.uiState.value.viewState
    // The url stays null until page data has loaded.
    val url = viewState.data?.url
    val callPermissionState = rememberPermissionState("android.permission.CALL_PHONE")
    val phoneNumberState = rememberSaveable { mutableStateOf<String?>(null) }
    val emailState = rememberSaveable { mutableStateOf<String?>(null) }
    val titleState = rememberSaveable { mutableStateOf("") }
    // remember keeps a single throttle across recompositions, so every back tap goes through the
    // same instance.
    val clickThrottle = remember { ClickThrottle() }
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
    // Keyed on the data, so the title is copied only when a new page arrives; null data keeps the
    // previous title.
    LaunchedEffect(viewState.data) {
        viewState.data?.let { titleState.value = it.title }
    }
    Column {
        AppTopBar(
            title = titleState.value,
            navigationIcon = {
                BackButton(onClick = { clickThrottle.process { onBackPressedDispatcher.onBackPressed() } })
            }
        )
        ViewStateContainer(state = viewState) {
            CmsPageContent(url, phoneNumberState, emailState)
        }
    }
    val phoneNumber = phoneNumberState.value
    if (phoneNumber != null) {
        // The status is read during composition, so a grant causes recomposition and this branch
        // runs again with the same pending number.
        if (callPermissionState.status == PermissionStatus.Granted) {
            // The stored string is used unchanged as the intent's data URI.
            val intent = Intent("android.intent.action.CALL").setData(Uri.parse(phoneNumber))
            context.startActivity(intent)
            // Cleared right after starting the call, so the next recomposition does not dial
            // again.
            phoneNumberState.value = null
        } else {
            // Keyed on the number, so the request is launched once for each distinct number, not
            // on every recomposition.
            LaunchedEffect(phoneNumber) { callPermissionState.launchPermissionRequest() }
        }
    }
    val uriAddress = emailState.value
    if (uriAddress != null) {
        try {
            val emailIntent = Intent("android.intent.action.SENDTO", Uri.parse(uriAddress))
            context.startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            // No email app installed — silently ignore
        }
        // Reset even when no app handled the intent, so a failed attempt is not repeated.
        emailState.value = null
    }
}
