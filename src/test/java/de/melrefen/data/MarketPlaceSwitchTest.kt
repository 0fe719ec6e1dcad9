/*
 * Registers and confirms a French account directly on the test backend over OkHttp, then logs in
 * through RemoteRepository and checks that the marketplace singleton, the stored preferences, the
 * cookie and the privacy URL have all moved to the French marketplace. The reset method runs on
 * both sides of each test, so no test depends on the order in which they run.
 */
package de.melrefen.data

import com.google.gson.Gson
import de.melrefen.BackendRule
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.RemoteRepository
import de.melrefen.data.remote.ServiceGenerator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The marketplace follows the signed-in seller: the stand-in answers with the seller's marketplace
 * (user data and the marketplace cookie) and the app switches to it, static pages included.
 */
@RunWith(RobolectricTestRunner::class)
class MarketPlaceSwitchTest {

    @get:Rule
    val backend = BackendRule()

    /** The marketplace singleton outlives the test: every test starts and ends on the German one. */
    @Before
    @After
    fun german() {
        MarketPlaceManager.getInstance().setCurrentMarketPlace("melrefen_de")
        // UserData is a process-wide singleton as well, so its login type is cleared along with
        // the marketplace.
        UserData.getInstance().loginType = null
    }

    /** A confirmed account in France, made over plain HTTP (the registration screens are not part of this test). */
    private fun frenchSeller(email: String, password: String) {
        // The address country is the only French part of the request.
        val json = """{"email":"$email","password":"$password","first_name":"Claire","last_name":"Martin","gender":"female",
            "newsletter_subscription":"no","address":{"street":"Rue de la Paix","house_number":"3","city":"Paris","country":"fr","postal_code":"75002"}}"""
        // A separate OkHttpClient, not the app's, sends these setup calls.
        val http = OkHttpClient()
        val register = Request.Builder().url(backend.server.baseUrl() + "api/v3/user/register/")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        // The response body serves as the assertion message, so a failed registration shows the
        // server's reason; use closes the response.
        http.newCall(register).execute().use { assertTrue(it.body!!.string(), it.isSuccessful) }
        // The activation token comes from the server object, and the PUT carries an empty body.
        val confirm = Request.Builder().url(backend.server.baseUrl() + "api/v3/activation/confirm/" + backend.server.lastActivationToken(email) + "/")
            .put(ByteArray(0).toRequestBody(null)).build()
        http.newCall(confirm).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun signingInAsAFrenchSellerSwitchesTheMarketplace() {
        // Precondition set by the reset method.
        assertEquals("melrefen_de", MarketPlaceManager.getInstance().currentMarketPlace.getMarketplaceName())
        frenchSeller("claire@shop.example", "secret123")

        // blockingGet waits for the login Single to finish before the checks.
        RemoteRepository(ServiceGenerator(Gson())).doLogin("claire@shop.example", "secret123").blockingGet()

        val current = MarketPlaceManager.getInstance().currentMarketPlace
        assertEquals("melrefen_fr", current.getMarketplaceName())
        // A new MelrefenPreferences instance still returns the French name, so the value is stored
        // outside the marketplace singleton.
        assertEquals("melrefen_fr", MelrefenPreferences().getMarketPlace())
        // The stored cookie string must contain the current marketplace's cookie; the stored
        // string serves as the failure message.
        assertTrue(MelrefenPreferences().getCookie()!!, MelrefenPreferences().getCookie()!!.contains(current.getMarketPlaceCookie()!!))
        // The privacy page URL carries the marketplace name in its path.
        assertTrue(current.getPrivacy(), current.getPrivacy().contains("/melrefen_fr/"))
    }
}
