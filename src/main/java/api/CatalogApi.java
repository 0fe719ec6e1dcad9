/*
 * Declares one Retrofit suspend call that returns the list of countries from the server.
 */
package api;

import java.util.List;

import app.models.Country;

import kotlin.coroutines.Continuation;

import retrofit2.Response;

import retrofit2.http.GET;

public interface CatalogApi {
    @GET("api/v4/countries/")
    Object getCountries(Continuation<? super Response<List<Country>>> continuation);
}
