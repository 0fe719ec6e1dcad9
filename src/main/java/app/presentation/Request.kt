/*
 * One ApiResult case: a status code with an optional error code and error JSON.
 */
package app.presentation

data class Request(
    val statusCode: Int,
    val apiErrorCode: String? = null,
    val errorJson: String? = null,
) : ApiResult()
