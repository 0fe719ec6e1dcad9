/*
 * Declares a single Retrofit call that posts a RegistrationRequest to api/v3/user/register/ and
 * converts the reply into RegistrationResponse.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.registration.RegistrationRequest
import de.melrefen.data.remote.dto.registration.RegistrationResponse
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.V3
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface Registration {
    @POST(API + "/" + V3 + "/user/register/")
    fun registerUser(@Body registrationRequest: RegistrationRequest): Call<RegistrationResponse>
}
