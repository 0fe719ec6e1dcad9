package app.presentation

/**
 * Error result for a call that could not reach the server (its host could not be resolved).
 */
object NoInternetConnection : ApiResult()
