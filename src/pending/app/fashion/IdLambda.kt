/*
 * Sends a delete request for the held cart item id, passing loading IdleState first and then one
 * FetchResult. The Int id goes out as its decimal string, so 42 becomes "42".
 */
package app.fashion

import Ga.h_2
import app.cart.ui.parseResponse
import app.models.FashionCart
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import O6.c_2

class IdLambda(
    val repo: FashionRepository,
    val it: Int
) {

    suspend operator fun invoke(loading: h_2<FetchResult<*>>) {
        loading.c(IdleState.INSTANCE)
        val result = try {
            val response = repo.fashionApi.deleteCartItem(it.toString())
            val resp = response.a
            val res = response.body()
            when {
                // When e() is true and the body is null, Success wraps a FashionCart from its
                // no-argument constructor; a reflection failure there falls into the general
                // catch.
                resp.e() -> Success(res ?: FashionCart::class.java.getDeclaredConstructor().newInstance())
                else -> c_2.a().c(java.lang.Exception("Network Error => ${resp.d} => ${res?.toString()}"))
                    .run { Failure(parseResponse(response)) }
            }
        } catch (e: UnknownHostException) {
            // This clause must come before the Exception clause, which would otherwise take it; a
            // failed host lookup yields EmptyResult and is not passed to c_2.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            c_2.a().c(Exception("Unexpected Error => ${e.localizedMessage}"))
                .run { Failure(UnexpectedError(e)) }
        }
        loading.c(result)
    }

}
