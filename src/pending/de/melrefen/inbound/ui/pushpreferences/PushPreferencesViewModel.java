/*
 * Holds the push-preferences screen state and answers opt-in questions from push tags. The
 * constructor checks its three dependencies, seeds an observable UI state with an empty item list
 * and a false flag, then starts a PushPreferencesLoader in the view model's scope. Each opt-in
 * check launches a tag fetch in the tag source's own scope, blocks on a future until the fetch
 * finishes, then tests for one fixed tag.
 */
package de.melrefen.inbound.ui.pushpreferences;

import scope.ViewModelScopes;

import repository.MessageRepository;
import repository.AuthRepository;

import androidx.lifecycle.ViewModel;

import airship.FetchTagsTask;
import airship.TagSource;

import com.urbanairship.UAirship;

import java.util.Set;

import collections.EmptyItems;

import util.KotlinSupport;

import state.ObservableState;

import push.AirshipManager;

import preferences.PushPreferencesUiState;
import preferences.PushPreferencesLoader;

import snapshot.StateFactory;

import concurrent.ResultFuture;

public final class PushPreferencesViewModel extends ViewModel {
    public final AirshipManager airshipManager;
    public final ObservableState uiState;
    public final AuthRepository authRepository;
    public final MessageRepository messageRepository;

    public PushPreferencesViewModel(MessageRepository messageRepository, AuthRepository authRepository, AirshipManager airshipManager) {
        KotlinSupport.requireNonNullParam("messageRepository", messageRepository);
        KotlinSupport.requireNonNullParam("authRepository", authRepository);
        KotlinSupport.requireNonNullParam("airshipManager", airshipManager);
        this.messageRepository = messageRepository;
        this.authRepository = authRepository;
        this.airshipManager = airshipManager;

        // The initial state exists before the loader is launched; the loader receives this view
        // model, so it can reach uiState.
        this.uiState = StateFactory.create(new PushPreferencesUiState(EmptyItems.INSTANCE, false));

        KotlinSupport.launch(ViewModelScopes.viewModelScope(this), null, null, new PushPreferencesLoader(this, null), 3);
    }

    public final boolean hasFashionAndAccessoriesOptIn() {
        airshipManager.getClass();
        TagSource pushManager = UAirship.j().j;
        // getClass() throws NullPointerException when the tag source is null, so the check fails
        // before any task is launched.
        pushManager.getClass();
        // Fetches the tags in the source's scope and blocks until they are available
        ResultFuture future = new ResultFuture();
        KotlinSupport.launch(pushManager.scope, null, null, new FetchTagsTask(future, pushManager, null), 3);
        // Blocks the calling thread until FetchTagsTask supplies the tag set.
        Set tags = (Set) future.get();
        // A null tag set counts as not opted in.
        return tags != null && tags.contains("fashion_and_accessories_opt_in");
    }

    /**
     * Same steps as the check above, but for the books-and-media tag.
     */
    public final boolean hasBooksAndMediaOptIn() {
        airshipManager.getClass();
        TagSource pushManager = UAirship.j().j;
        pushManager.getClass();

        ResultFuture future = new ResultFuture();
        KotlinSupport.launch(pushManager.scope, null, null, new FetchTagsTask(future, pushManager, null), 3);
        Set tags = (Set) future.get();
        return tags != null && tags.contains("books_and_media_opt_in");
    }
}
