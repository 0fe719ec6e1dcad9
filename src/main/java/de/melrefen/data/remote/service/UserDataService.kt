/*
 * Declares Retrofit calls for the user's profile: user data, addresses and bank accounts, the
 * password change, newsletter consent and interests, and terms consent. Reads return lists or
 * single objects. The newsletter and consent calls reply with the same UserData type that
 * fetchUserData returns.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.userdata.Address
import de.melrefen.data.remote.dto.userdata.BankData
import de.melrefen.data.remote.dto.userdata.NewsletterInterestsRequest
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.remote.dto.userdata.UserData
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.V3
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface UserDataService {
  @GET(API + "/" + V3 + "/user/")
  fun fetchUserData(): Call<UserData>

  @GET(API + "/" + V3 + "/addresses/")
  fun fetchUserAddress():Call<List<Address>>

  @GET(API + "/" + V3 + "/bank_accounts/")
  fun fetchUserBankData():Call<List<BankData>>

  /**
   * Call<Void>: only the status is of interest, the body is not converted. (A Response<Void> body
   * type would need Gson to reflect on OkHttp's Response, which a JVM host refuses.)
   */
  @PUT(API + "/" + V3 + "/user/change_password/")
  fun updatePassword(@Body updatePassword: UpdatePassword):Call<Void>

  /**
   * Retrofit ignores parameter order, so the body may come before the path value; "7" gives
   * api/v3/addresses/7/.
   */
  @PUT(API + "/" + V3 + "/addresses/{user_id}/")
  fun updateUserAddress(@Body address: Address, @Path("user_id") userID:String):Call<Address>

  /**
   * Because the body is typed Any, whatever object the caller passes is serialized, not only
   * BankData. The reply is still converted into BankData.
   */
  @PUT(API + "/" + V3 + "/bank_accounts/{bank_account_id}/")
  fun updateUserBankData(@Body bankData: Any, @Path("bank_account_id") bankAccountID:String):Call<BankData>

  @POST(API + "/" + V3 + "/bank_accounts/")
  fun addUserBankData(@Body bankData: Any):Call<BankData>

  /**
   * As with updatePassword, Void means only the response status is read.
   */
  @PUT(API + "/" + V3+ "/user/newsletter/request/")
  fun requestNewsletterOptInMail():Call<Void>

  @POST( "/" + API + "/" + V3+ "/user/newsletter/subscribe/")
  fun subscribeNewsletter():Call<UserData>

  @POST("/" + API + "/" + V3+ "/user/newsletter/unsubscribe/")
  fun unsubscribeNewsletter():Call<UserData>

  @PUT("/" + API + "/" + V3+ "/user/newsletter/interests/")
  fun updateNewsletterInterests(@Body request: NewsletterInterestsRequest):Call<UserData>

  @PUT(API + "/" + V3 + "/user/terms_and_conditions_consent/")
  fun consentToTermsAndConditions(@Body consent:TermsAndConditionInfo):Call<UserData>

}
