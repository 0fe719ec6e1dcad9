/*
 * Groups the main, IO and default dispatchers so they can be injected together.
 */
package app.presentation

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

data class AppCoroutineDispatchers(
    val main: MainCoroutineDispatcher,
    val io: CoroutineDispatcher,
    val default: CoroutineDispatcher
)
