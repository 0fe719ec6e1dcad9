/*
 * One ApiResult case, holding only an exception.
 */
package app.presentation

data class Unexpected(
    val exception: Exception,
) : ApiResult()
