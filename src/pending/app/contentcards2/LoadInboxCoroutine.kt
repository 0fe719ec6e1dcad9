package app.contentcards2

import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn

/**
 * Builds a coroutine body that first sets isLoading to true. It then collects the repository's
 * messages, running the upstream on the IO dispatcher. Each emission goes to
 * UpdateMessagesCoroutine. Because collectLatest is used, a new emission cancels the handling of
 * the previous one.
 */
fun LoadInboxCoroutine(viewmodel: InboxViewmodel): suspend CoroutineScope.() -> Unit = {
    val uiState = viewmodel.uiState
    var current: InboxUiState
    var newState: InboxUiState
    do {
        // The value is read again on every pass, so a change made by another writer between the
        // read and compareAndSet is kept and not overwritten.
        current = uiState.value

        newState = current.copy(isLoading = true)

    } while (!uiState.compareAndSet(current, newState))

    val messagesFlow =
        viewmodel.repository.getMessages()

    messagesFlow
        .flowOn(Dispatchers.IO)
        .collectLatest(UpdateMessagesCoroutine(viewmodel))
}
