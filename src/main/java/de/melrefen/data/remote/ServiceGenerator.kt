/*
 * createService builds a new Retrofit for every service over one shared OkHttpClient and the
 * injected Gson. Each service therefore keeps the base URL that was current when it was created,
 * while all of them share the cookie interceptor. The interceptor reads the stored cookie string
 * before each request and saves the merged set after any response that carries Set-Cookie, so
 * cookies persist in preferences rather than in the client.
 */
package de.melrefen.data.remote

import com.google.gson.Gson
import de.melrefen.data.MarketPlaceManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import javax.inject.Inject

/**
 * Builds the Retrofit services of the REST API. Every request carries the app's cookies (prefs
 * key COOKIE, see CookieManager); the cookies the server sets are stored back, so the session
 * and csrf token of a login stay for the next calls.
 *
 * Base URL: the current marketplace's base URL, read on each createService so a marketplace
 * switch after login takes effect. If the Java system property "melrefen.api.url" is set (e.g.
 * "http://127.0.0.1:PORT/" of a server on this machine), all calls go to that URL instead.
 */
class ServiceGenerator @Inject constructor(private val gson: Gson) {

    /** While set, the registration call sends the Belgian (French marketplace) cookie set. */
    @Volatile
    private var isRegisterBelgium = false

    private val httpClient: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val preferences = MelrefenPreferences()
            val cookieManager = CookieManager()
            cookieManager.parseCookieString(preferences.getCookie() ?: "")
            val cookies = if (isRegisterBelgium) cookieManager.getCookiesForBeligum() else cookieManager.cookies
            // header() replaces any Cookie header the request already carried.
            val response = chain.proceed(chain.request().newBuilder().header("Cookie", cookies).build())
            val setCookies = response.headers("Set-Cookie")
            // A response without Set-Cookie leaves the stored cookies untouched.
            if (setCookies.isNotEmpty()) {
                // Only the name=value part of each Set-Cookie is kept, as CookieManager stores it.
                for (setCookie in setCookies) cookieManager.parseCookieString(setCookie.substringBefore(";"))
                preferences.saveCookie(cookieManager.cookies)
            }
            response
        }
        .build()

    fun setRegisterBelgium(registerBelgium: Boolean) {
        isRegisterBelgium = registerBelgium
    }

    fun <S> createService(serviceClass: Class<S>): S {
        return Retrofit.Builder()
            .baseUrl(baseUrl())
            .client(httpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(serviceClass)
    }

    private fun baseUrl(): String {
        val url = System.getProperty(API_URL_PROPERTY)
            ?: MarketPlaceManager.getInstance().currentMarketPlace.getMelrefenBaseUrl()!!
        // Retrofit rejects a base URL without a trailing slash, so .../api becomes .../api/, while
        // .../api/ stays as it is.
        return if (url.endsWith("/")) url else "$url/"
    }

    companion object {
        const val API_URL_PROPERTY = "melrefen.api.url"
    }
}
