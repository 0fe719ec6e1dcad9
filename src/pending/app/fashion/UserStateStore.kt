/*
 * Keeps the current user state in a nullable state flow. On construction it launches an
 * update-collecting job on the I/O dispatcher in the external scope. observeUserState chooses its
 * flow from the auth status at call time. When logged in, a sync request job runs, and then a
 * completion job that receives any error, both on I/O. Otherwise a fallback coroutine emits
 * instead.
 */
package app.fashion

import app.presentation.AppCoroutineDispatchers
import api.ItemFetcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import app.fashion.LoggedIn as LoggedInState

class UserStateStore(
    externalScope: CoroutineScope,
    val userApi: ItemFetcher,
    private val appCoroutineDispatchers: AppCoroutineDispatchers,
    val authRepository: UserSessionManager
) {

    @JvmField
    val userStateFlow = MutableStateFlow<UserState?>(null)

    /**
     * The same instance is exposed typed as read-only, but userStateFlow itself stays public and
     * writable.
     */
    val userState: StateFlow<UserState?> = userStateFlow

    init {
        externalScope.launch(appCoroutineDispatchers.io) {
            CollectUpdatesJob(this@UserStateStore).invoke()
        }
    }

    /**
     * The status is read once, so a flow already returned keeps its branch after a later login or
     * logout.
     */
    fun observeUserState() =
        if (authRepository.userStatus.value is LoggedInState)
            flow { SyncRequestJob(this@UserStateStore).invoke(this) }
                .onCompletion { SyncCompletionJob(this@UserStateStore).invoke(this, it) }
                .flowOn(appCoroutineDispatchers.io)
        else flow { StateFallbackCoroutine(2).invoke(this) }
}
