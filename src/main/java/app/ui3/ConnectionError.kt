/*
 * Pairs a failed request's result with a callback that retries that request.
 */
package app.ui3

import app.presentation.ApiResult

public data class Error(
    val connectionError: ApiResult,
    val retryRequest: () -> Unit
)
