/*
 * Declares two Retrofit GET endpoints: one lists logistic providers for a country and postal code
 * sent as query parameters, the other fetches pickup dates for one provider and postal code placed
 * in the path.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.AvailableDates
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LogisticProvider {
    @GET("api/v3/logistic_providers/")
    fun getShippingProviders(@Query("country") country:String,@Query("postal_code")postalCode:String):Call<Any>

    @GET("api/v3/logistic_providers/{shipping_Provider}/pickup_dates/{postal_code}/")
    fun getShippingProvidersAvailable(@Path("shipping_Provider")shippingProvider:String, @Path("postal_code")postalCode:String):Call<AvailableDates>
}
