package app.contentcards2

import de.melrefen.inbound.ui.braze.contentcards.inbox.messages.InboxViewmodel

/**
 * Builds the collector used by LoadInboxCoroutine. It stores each message list in uiState and
 * clears isLoading, retrying the copy until compareAndSet succeeds against an unchanged value.
 */
fun UpdateMessagesCoroutine(viewmodel: InboxViewmodel): suspend (List<Any>) -> Unit = { messages ->
    val uiState = viewmodel.uiState
    var current: InboxUiState
    var next: InboxUiState

    do {
        current = uiState.value
        next = current.copy(
            messages = messages,
            isLoading = false
        )

    } while (!uiState.compareAndSet(current, next))
}
