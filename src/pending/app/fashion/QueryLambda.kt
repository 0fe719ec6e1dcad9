/*
 * Searches for a customer by bank number and phone, passing loading IdleState and then the
 * outcome.
 */
package app.fashion

import Ga.h_2
import app.cart.ui.parseResponse
import app.models.CustomerBankAccount
import app.offer.state.FetchResult
import app.offer.state.Failure
import app.offer.state.IdleState
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError
import java.net.UnknownHostException
import O6.c_2

class QueryLambda(
    val repository: UserSessionManager,
    val bank_number: String,
    val phone: String
) {

    suspend operator fun invoke(loading: h_2<FetchResult<*>>) {
        loading.c(IdleState.INSTANCE)
        val queryResult = try {
            // Both strings go into the CustomerBankAccount request body as given, with no trimming
            // or empty check.
            val response = repository.userApi.searchCustomer(CustomerBankAccount(bank_number, phone))
            val resp = response.a
            val res = response.body()

            when {
                // The fallback for a null body is a CustomerBankAccount built by reflection, so
                // Success is never given null.
                resp.e() -> Success(res ?: CustomerBankAccount::class.java.getDeclaredConstructor().newInstance())
                else -> c_2.a().c(java.lang.Exception("Network Error => ${resp.d} => ${res?.toString()}"))
                    .run { Failure(parseResponse(response)) }
            }
        } catch (e: UnknownHostException) {
            // A failed host lookup becomes EmptyResult and, unlike other exceptions, is not passed
            // to c_2.
            Failure(EmptyResult.instance)
        } catch (e: Exception) {
            c_2.a().c(Exception("Unexpected Error => ${e.localizedMessage}"))
                .run { Failure(UnexpectedError(e)) }
        }
        loading.c(queryResult)
    }

}
