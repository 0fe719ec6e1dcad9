/*
 * Failed FetchResult case that carries its ApiResult error and is compared by value.
 */
package app.offer.state

import app.presentation.ApiResult

data class Failure(val error: ApiResult) : FetchResult<Nothing>()
