/*
 * Declares one Retrofit suspend call that fetches the terms and conditions version from the static
 * content endpoint.
 */
package api;

import app.models.TermsAndConditionsVersion;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;

public interface WishlistApi {
    @GET("api/v4/static_content/terms_and_conditions/")
    Object getTermsAndConditions(Continuation<? super Response<TermsAndConditionsVersion>> continuation);
}
