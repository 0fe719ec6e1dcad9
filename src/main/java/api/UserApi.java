/*
 * Declares one Retrofit suspend call that fetches marketplace details for a marketplace id sent as
 * a query parameter; a null id is dropped from the query.
 */
package api;

import app.models.MarketplaceDetails;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UserApi {
    @GET("api/v4/marketplace_details/")
    Object getMarketplaceDetails(@Query("marketplace_id") String marketplaceId, Continuation<? super Response<MarketplaceDetails>> continuation);
}
