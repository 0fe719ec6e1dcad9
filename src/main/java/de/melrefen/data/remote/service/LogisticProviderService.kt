/*
 * Declares Retrofit calls that look up the shipping providers for a location and the pickup dates
 * that one provider offers. The location travels as query parameters; the provider goes into a
 * path segment.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.AvailableDates
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.COUNTRY
import de.melrefen.data.remote.service.ServiceConstants.LOGISTIC_PROVIDERS
import de.melrefen.data.remote.service.ServiceConstants.POSTAL_CODE
import de.melrefen.data.remote.service.ServiceConstants.SHIPPING_PROVIDERS
import de.melrefen.data.remote.service.ServiceConstants.V3
import de.melrefen.data.remote.service.ServiceConstants.V4
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LogisticProviderService {

    /**
     * Both values go into the query: country "DE" and postal code "10115" give
     * api/v3/logistic_providers/?country=DE&postal_code=10115.
     */
    @GET(API + "/" + V3 + "/" + LOGISTIC_PROVIDERS + "/")
    fun getShippingProviders(@Query(COUNTRY) country: String, @Query(POSTAL_CODE) postalCode: String): Call<Any>

    @GET(API + "/" + V4 + "/" + LOGISTIC_PROVIDERS + "/{" + SHIPPING_PROVIDERS + "}/" + "pickup_dates" + "/")
    fun getShippingProvidersAvailable(@Path(SHIPPING_PROVIDERS) shippingProvider: String,
                                      @Query(POSTAL_CODE) postalCode: String): Call<AvailableDates>
}
