package app.checkout.shipping

import android.content.Context
import androidx.navigation.NavHostController
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

// Registers the Compose graph, destination and dialog navigators on a new controller
fun createImageLoader(context: Context): NavHostController = NavHostController(context).apply {
    // The graph navigator receives the provider so nested graphs can resolve the destination
    // navigators registered on the next lines.
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    navigatorProvider.addNavigator(ComposeNavigator())
    navigatorProvider.addNavigator(DialogNavigator())
}
