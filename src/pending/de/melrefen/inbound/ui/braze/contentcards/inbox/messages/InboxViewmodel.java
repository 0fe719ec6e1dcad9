/*
 * Backs the inbox screen. It exposes a read-only state flow that starts as an empty,
 * not-yet-loaded inbox state. On construction it launches the inbox load in the view model's scope
 * and starts Braze syncing. The load coroutine receives this view model, so the state flow is set
 * up before the launch.
 */
package de.melrefen.inbound.ui.braze.contentcards.inbox.messages;

import mapping.CartSummaryMapper;

import coroutinesupport.ServiceFactory;

import flow.FlowUtils;
import flow.MutableStateFlow;
import flow.StateFlow;

import app.contentcards.ContentCardsCache;

import app.braze.BrazeSyncManager;

import app.contentcards2.InboxUiState;
import app.contentcards2.LoadInboxCoroutine;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import stdcollections.EmptyList;

public final class InboxViewmodel extends ViewModel {
    public final CartSummaryMapper repository;
    public final MutableStateFlow _uiState;
    public final StateFlow uiState;

    public InboxViewmodel(CartSummaryMapper repository, BrazeSyncManager brazeSyncService, ContentCardsCache cache) {
        this.repository = repository;
        this._uiState = FlowUtils.createStateFlow(new InboxUiState(EmptyList.INSTANCE, false));
        this.uiState = new StateFlow(_uiState);
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        ServiceFactory.launch(ViewModelKt.getViewModelScope(this), null, null, new LoadInboxCoroutine(this, null), 3);
        brazeSyncService.start();
    }
}
