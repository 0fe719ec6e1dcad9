/*
 * Composes the inbox screen. It gets the Hilt view model and starts an inbox load once, on first
 * composition. It tells the view model when the screen leaves composition. It lists inbox items in
 * a full-size column, using a click handler built from the inbox and item-details routes.
 */
package app.cart.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.contentcards2.InboxLoadEffect
import androidx.navigation.NavHostController as DeepLinkNavigator
import app.navigation.NavRoute
import app.ui.screens2.createCardClickHandler
import app.ui2.inboxItems
import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel

@Composable
fun InboxScreen(
    navController: DeepLinkNavigator,
    inboxRoute: NavRoute,
    itemDetailsRoute: NavRoute
) {

    val viewModel: InboxViewmodel = hiltViewModel()

    viewModel.readOnlyUiState.collectAsState()
    val context = LocalContext.current

    // Keyed on Unit, so the load runs once each time the screen enters composition, never on
    // recomposition.
    LaunchedEffect(Unit) {
        app.contentcards2.InboxLoadEffect()
    }

    DisposableEffect(Unit) {
        // onHidden runs when this screen is removed from composition, for example after navigating
        // away.
        onDispose { viewModel.onHidden() }
    }

    val title = stringResource(2131887043)
    // Kept across recompositions, so the item list gets the same handler instead of a new one on
    // each pass.
    val onCardClick = remember(navController, title) {
        createCardClickHandler(inboxRoute, itemDetailsRoute)
    }

    Column(modifier = Modifier.fillMaxSize()) {
        InboxContent { inboxItems(viewModel, context, onCardClick) }
    }
}
