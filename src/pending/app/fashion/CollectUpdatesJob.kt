/*
 * Collects the auth stream, running updateUserState on each value and then userStateMapper, which
 * restarts for each newer value.
 */
package app.fashion

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach

suspend fun CoroutineScope.collectUpdates(owner: UserStateStore) {
    owner.authRepository.observe(false)
        .onEach(updateUserState(owner))
        .mapLatest(userStateMapper(owner = owner))
        .collect()
}
