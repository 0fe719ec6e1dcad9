package app.ui3

import app.presentation.ApiResult as ConnectionErrorCause

/**
 * Pairs the connection failure cause with the action that retries the failed request.
 */
public data class Error(
    val connectionError: ConnectionErrorCause,
    val retryRequest: () -> Unit
)
