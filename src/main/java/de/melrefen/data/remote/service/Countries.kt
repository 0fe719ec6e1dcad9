/*
 * Declares one Retrofit call that fetches api/v3/countries/ and converts the reply into a list of
 * Country objects.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.Country
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.V3
import retrofit2.Call
import retrofit2.http.GET

interface Countries {
    @GET(API + "/" + V3 + "/countries/")
    fun fetchCountries():Call<List<Country>>
}
