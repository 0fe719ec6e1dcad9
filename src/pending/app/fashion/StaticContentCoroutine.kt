package app.fashion

import app.cart.ui.parseResponse
import app.models.MarketplaceDetails
import app.offer.state.Failure
import app.offer.state.Success
import app.presentation.EmptyResult
import app.presentation.Unexpected as UnexpectedError

suspend fun MarketplaceRepository.loadStaticContent() {
    val flow = customerState
    // Unlike the flow variants, no idle value is set first; customerState holds the old value
    // until this one result is assigned.
    flow.value = try {
        val response = marketplaceDetailsApi.getMarketplaceDetails(marketplace.b)
        if (response.a.e()) {
            val result =
                response.b ?: MarketplaceDetails::class.java.getDeclaredConstructor()
                    .newInstance()
            Success(result)
        } else {
            val errMsg = "Network Error => ${response.a.d} => ${response.b?.toString()}"
            O6.c_2.a().c(Exception(errMsg))
            Failure(response.parseResponse())
        }
    } catch (e: java.net.UnknownHostException) {
        Failure(EmptyResult.instance)
    } catch (e: Exception) {
        val errMsg =
            "Unexpected Error => ${e.localizedMessage}"
        O6.c_2.a().c(Exception(errMsg))
        Failure(UnexpectedError(e))
    }
}
