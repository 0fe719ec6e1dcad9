/*
 * Fetches featured data only when the marketplace configuration says so, then hands the result to
 * repo.publishResult. It has no loading sink and never reports IdleState, so callers see only the
 * published result.
 */
package app.fashion

import app.cart.ui.parseResponse
import app.models.FashionCart
import app.offer.state.Failure
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import O6.c_2

/**
 *  Loads the featured data when it is enabled in the configuration
 *  and publishes the result to the repository.
 */
class LoadRequestLambda(val repo: FashionRepository) {


    suspend operator fun invoke() {
        val marketplaceRepo = repo.marketplaceRepository.configuration()
        val isEnabled = marketplaceRepo?.hasFashion

        // A null configuration, a null hasFashion and a false hasFashion all return here, so
        // nothing is requested or published.
        if (isEnabled == null || isEnabled != true) return

        val result = try {
            val response = repo.fashionApi.loadFeatured()
            val resp = response.a
            val res = response.body()

            when {
                // A null body is replaced by a FashionCart built through its no-argument
                // constructor, so the Success always holds a value.
                resp.e() -> Success(res ?: FashionCart::class.java.getDeclaredConstructor().newInstance())
                else -> c_2.a().c(java.lang.Exception("Network Error => ${resp.d} => ${res?.toString()}"))
                    .run { Failure(parseResponse(response)) }
            }
        } catch (e: UnknownHostException) {
            // UnknownHostException must be caught before the Exception clause below, and it is
            // turned into EmptyResult without any c_2 call.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            c_2.a().c(Exception("Unexpected Error => ${e.localizedMessage}"))
                .run { Failure(UnexpectedError(e)) }
        }

       // Only a request that actually ran reaches this call, and isLoad is always false from this
       // path.
       repo.publishResult(result, isLoad = false)
    }

}
