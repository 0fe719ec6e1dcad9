/*
 * Declares the Retrofit calls for account access: login and logout, a profile update, password
 * reset by mail, and email activation. Calls typed Call<Any> leave the body's shape to the
 * converter, so callers can rely on the status but on no typed fields.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.login.LoginRequestBody
import de.melrefen.data.remote.dto.login.LoginResponse
import de.melrefen.data.remote.dto.login.MailRequestBody
import de.melrefen.data.remote.dto.userdata.ResetPasswordRequest
import de.melrefen.data.remote.dto.userdata.UpdateUserData
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.V3
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface Login {

    @PUT(API + "/" + V3 + "/login/")
    fun doLogin(@Body login: LoginRequestBody):Call<LoginResponse>

    @PUT(API + "/" + V3 + "/logout/")
    fun doLogout():Call<Any>

    /**
     * Sends UpdateUserData with PUT to user/ and converts the reply into LoginResponse, the same
     * type doLogin yields.
     */
    @PUT(API + "/" + V3 + "/user/")
    fun updateUserData(@Body login:UpdateUserData):Call<LoginResponse>

    @POST(API + "/" + V3 + "/password/request/")
    fun forgetPassword( @Body mailRequestBody: MailRequestBody): Call<Any>

    @POST("/" + API +"/"+V3+"/activation/request/")
    fun requestConfirmationLink(@Body mailRequestBody: MailRequestBody): Call<Any>

    @POST(API + "/" + V3 + "/password/reset/")
    fun resetPassword(@Body resetPasswordRequest: ResetPasswordRequest): Call<Any>

    /**
     * user_token fills the path, so "abc" becomes /api/v3/activation/confirm/abc/. Because of the
     * leading slash, this is resolved from the host root.
     */
    @PUT("/" + API + "/" + V3 + "/activation/confirm" + "/{user_token}/")
    fun confirmEmail(@Path("user_token") userToken: String):Call<Any>


}
