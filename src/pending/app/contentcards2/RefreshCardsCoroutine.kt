package app.contentcards2

import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a coroutine body that calls refresh on the view model's repository.
 */
fun RefreshCardsCoroutine(viewmodel: InboxViewmodel): suspend CoroutineScope.() -> Unit = {
    val repository = viewmodel.repository
    repository.refresh()
}
