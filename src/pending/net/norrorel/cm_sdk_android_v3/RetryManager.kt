package net.norrorel.cm_sdk_android_v3

import Ca.A_2
import Ca.K_2
import Ca.x_2

import Ua.S_2

import androidx.annotation.Keep

@Keep
class RetryManager(
    private val maxRetryCount: Int = 3,
    private val baseDelay: Long = 2000L,
    private val retryable: WebViewManager,
    private val coroutineScope: x_2 = A_2.b(K_2.a) // Coroutine scope
) {
    private var retryCount = 0

    private fun canRetry(): Boolean {
        return retryCount < maxRetryCount
    }

    /**
     * Resets the retry count.
     */
    fun reset() {
        retryCount = 0
    }

    /**
     * Initiates the retry process.
     *
     * @param completion Callback to indicate success (true) or failure (false) after max retries.
     */
    fun retry(completion: (Boolean) -> Unit) {
        // Once the limit is hit, every call fails immediately until reset() clears the count.
        if (!canRetry()) {
            println("Max retry count reached.")
            completion(false)
            return
        }

        // Delay doubles per attempt: with defaults, 2000, 4000 then 8000 ms before retries stop.
        val delayTime = baseDelay * (1 shl retryCount) // Exponential backoff
        // Incremented before scheduling, so an attempt counts even if the delayed work never
        // completes.
        retryCount++

        A_2.x(coroutineScope, null, null, S_2(delayTime, this@RetryManager, completion, null), 3)
    }
}
