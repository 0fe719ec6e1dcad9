/*
 * Declares Retrofit suspend calls for logistics: list the providers for a country, postal code and
 * product type, then fetch one provider's pickup dates for a postal code.
 */
package api;

import app.models.PickupDates;
import app.models.LogisticProvider;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PriceApi {
    /**
     * The provider id is a String that Retrofit URL-encodes into the path.
     */
    @GET("api/v4/logistic_providers/{logistic_provider_id}/pickup_dates/")
    Object getPickupDates(@Path("logistic_provider_id") String logisticProviderId, @Query("postal_code") String postalCode, Continuation<? super Response<PickupDates>> continuation);

    @GET("api/v4/logistic_providers/")
    Object getLogisticProviders(@Query("country") String country, @Query("postal_code") String postalCode, @Query("product_type") String productType, Continuation<? super Response<List<LogisticProvider>>> continuation);
}
