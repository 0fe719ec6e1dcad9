package app.fashion

import app.presentation.ApiResult

/**
 * The signed-out session state. error holds what made the last login or registration fail, or
 * null when there was none (the state the session starts in and returns to after logout).
 */
data class ErrorResult(val error: ApiResult?) : Action()
