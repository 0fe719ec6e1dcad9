/*
 * Suspending CoroutineScope extension that runs a block on a receiver and returns its result.
 */
package app.coroutine

import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.coroutineBlock(block: CoroutineBlock, receiver: Any?):Any? {
        // Only receiver reaches the block; the scope is not passed.
        return block(receiver)
}
