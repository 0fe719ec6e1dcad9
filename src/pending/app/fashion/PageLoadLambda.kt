/*
 * Passes page and pageSize unchanged to fetchPage, so the caller owns their range; 0 or negative
 * values go out as given. Success, Failure or EmptyResult is built exactly as in the fashion
 * calls.
 */
package app.fashion

import Ga.h_2
import app.cart.ui.parseResponse
import app.models.MediaOrder
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import O6.c_2

/**
 *  Fetches one page and emits the loading state followed by the result.
 */
class PageLoadLambda(val source: OrderRepository2, val page: Int, val pageSize: Int) {


    suspend operator fun invoke(loading: h_2<FetchResult<*>>) {
        loading.c(IdleState.INSTANCE)
        val result = try {
            val response = source.mediaApi.fetchPage(page, pageSize)
            val resp = response.a
            val res = response.body()

            when {
                // A null body becomes a MediaOrder made by reflection; if MediaOrder has no
                // no-argument constructor, the exception goes to the general catch.
                resp.e() -> Success(res ?: MediaOrder::class.java.getDeclaredConstructor().newInstance())
                else -> c_2.a().c(java.lang.Exception("Network Error => ${resp.d} => ${res?.toString()}"))
                    .run { Failure(parseResponse(response)) }
            }
        } catch (e: UnknownHostException) {
            // Kept ahead of the Exception clause so a missing host gives EmptyResult instead of
            // UnexpectedError.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            c_2.a().c(Exception("Unexpected Error => ${e.localizedMessage}"))
                .run { Failure(UnexpectedError(e)) }
        }

        loading.c(result)

    }

}
