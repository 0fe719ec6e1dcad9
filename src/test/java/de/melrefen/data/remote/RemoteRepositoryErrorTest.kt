/*
 * Each test queues Reply objects and then calls a RemoteRepository method; the JDK HttpServer
 * handler answers every request with the next queued reply and records the Cookie header it got.
 * errorOf subscribes and takes the only error, which must be a ServiceError. Expected texts come
 * from the app's string resources, so the assertions follow the resources rather than fixed
 * wording.
 */
package de.melrefen.data.remote

import android.content.Context
import android.net.ConnectivityManager

import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.dto.userdata.UpdatePassword
import de.melrefen.data.type.LoginType
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.ArrayDeque

/**
 * How RemoteRepository turns HTTP replies into ServiceErrors (processCall + ErrorMapper) and keeps
 * the session cookie, against a small local HTTP server of the JDK that the app reaches through
 * ServiceGenerator's "melrefen.api.url" setting.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteRepositoryErrorTest {

    /**
     * setCookie, when given, is sent as a Set-Cookie header.
     */
    private class Reply(val code: Int, val body: String, val setCookie: String? = null)

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * First in, first out: each request takes the oldest reply, so a test queues one reply per
     * call it expects to send; a request with nothing queued makes removeFirst throw inside the
     * handler.
     */
    private val replies = ArrayDeque<Reply>()
    /**
     * One entry per request received, null when no Cookie header came; an empty list means nothing
     * was sent.
     */
    private val cookiesSent = ArrayList<String?>()
    private lateinit var server: HttpServer

    @Before
    fun startServer() {
        // Port 0 asks the system for a free port; backlog 0 takes the default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            cookiesSent.add(exchange.requestHeaders.getFirst("Cookie"))
            val reply = replies.removeFirst()
            reply.setCookie?.let { exchange.responseHeaders.add("Set-Cookie", it) }
            exchange.responseHeaders.add("Content-Type", "application/json")
            val bytes = reply.body.toByteArray()
            // A length of -1 tells HttpServer there is no body, which an empty 204 or 401 needs;
            // otherwise the exact byte count is announced.
            exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
            exchange.close()
        }
        server.start()
        // Set after start so the real port is known; each new ServiceGenerator built by
        // repository() reads it.
        System.setProperty(ServiceGenerator.API_URL_PROPERTY, "http://127.0.0.1:${server.address.port}/")
    }

    @After
    fun stopServer() {
        // Cleared before stopping, so no later test aims at a closed port.
        System.clearProperty(ServiceGenerator.API_URL_PROPERTY)
        server.stop(0)
    }

    /**
     * A new repository per call, so each call picks up the URL property as it stands.
     */
    private fun repository() = RemoteRepository(ServiceGenerator(Gson()))

    /**
     * single() demands exactly one error, and the cast fails the test for any error other than a
     * ServiceError.
     */
    private fun errorOf(single: Single<*>): ServiceError = single.test().errors().single() as ServiceError

    private fun text(id: Int) = context.getString(id)

    @Test
    fun serverCodesInPlainAndFieldBodiesBecomeTheirTexts() {
        // E_1000 in a top-level array gives code 1000 and the text of mxerrormessagewithcodee1000.
        replies.add(Reply(400, "[\"E_1000\"]"))
        val plain = errorOf(repository().doLogin("a@b.example", "wrong"))
        assertEquals(1000, plain.code)
        assertEquals(text(R.string.mxerrormessagewithcodee1000), plain.description)

        // A field body names the field in the text where the message has a %s placeholder.
        replies.add(Reply(400, "{\"email\":[\"E_2001\"]}"))
        val field = errorOf(repository().doLogin("a@b.example", "wrong"))
        assertEquals(2001, field.code)
        // Worked case: the email field turns the %s of the E_2001 text into the prompt_email text,
        // and any %d is dropped.
        assertEquals(
            text(R.string.mxerrormessagewithcodee2001).replace("%s", text(R.string.prompt_email)).replace("%d", ""),
            field.description
        )

        // A body without any code gives the generic network error, not the code of the body before.
        replies.add(Reply(500, "{}"))
        val none = errorOf(repository().updatePassword(UpdatePassword("old", "new")))
        // A 500 whose body holds no E_ code yields code -1 with the no-internet text.
        assertEquals(-1, none.code)
        assertEquals(text(R.string.no_internet_connection_msg), none.description)
    }

    @Test
    fun severalMessagesUnderOneKeyOrInATopLevelArrayKeepTheLastCode() {
        replies.add(Reply(400, "{\"email\":[\"E_2001\",\"Enter a valid email address.\"]}"))
        val field = errorOf(repository().doLogin("a@b.example", "wrong"))
        // Free text after E_2001 under the same key carries no code, so 2001 stays.
        assertEquals(2001, field.code)

        replies.add(Reply(400, "[\"E_1000\",\"E_1001\"]"))
        val list = errorOf(repository().doLogin("a@b.example", "wrong"))
        // Two codes in one array: the later one, 1001, wins, and its text is used.
        assertEquals(1001, list.code)
        assertEquals(text(R.string.mxerrormessagewithcodee1001), list.description)
    }

    @Test
    fun aTermsOrConsentReplyWithoutContentEndsInTheGenericError() {
        // An empty 204 gives these calls nothing to read, so both end in UNDEFINED.
        replies.add(Reply(204, ""))
        assertEquals(ServiceError.INFO.UNDEFINED, errorOf(repository().fetchTermsAndConditionsVersion()).code)

        replies.add(Reply(204, ""))
        assertEquals(ServiceError.INFO.UNDEFINED, errorOf(repository().consentToTermsAndConditions(TermsAndConditionInfo("2024-03"))).code)
    }

    @Test
    fun unauthorizedLogsOutAndGoneAsksForAnUpdate() {
        // Starts signed in, so the change to LOGOUT on 401 can be seen.
        UserData.getInstance().loginType = LoginType.LOGIN
        replies.add(Reply(401, ""))
        val unauthorized = errorOf(repository().fetchUserData())
        assertEquals(ServiceError.INFO.UNAUTHORIZED, unauthorized.code)
        assertEquals(LoginType.LOGOUT, UserData.getInstance().loginType)

        replies.add(Reply(410, ""))
        val gone = errorOf(repository().fetchUserData())
        // 410 maps to the update-required code and the outdated-version text.
        assertEquals(ServiceError.INFO.ERROR_CODE_UPDATE_REQUIRED, gone.code)
        assertEquals(text(R.string.error_out_dated_app_version), gone.description)
    }

    @Test
    fun offlineFailsBeforeSendingWithTheNetworkCode() {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The shadow reports no active network, so NetworkUtils.isConnected gives false.
        shadowOf(manager).setActiveNetworkInfo(null)

        val offline = errorOf(repository().fetchUserData())

        assertEquals(ServiceError.INFO.ERROR_CODE_NETWORK, offline.code)
        // No request reached the server, so the check happens before sending.
        assertTrue(cookiesSent.isEmpty())
    }

    @Test
    fun theSessionCookieSetAtLoginIsSentWithTheNextCalls() {
        // The login reply sets the session cookie with Path and HttpOnly attributes.
        replies.add(Reply(200, "{\"id\":7,\"email\":\"a@b.example\",\"newsletter_subscription\":\"no\"}", "sessionid=abc123; Path=/; HttpOnly"))
        repository().doLogin("a@b.example", "right").test().assertNoErrors()
        replies.add(Reply(401, ""))
        // The 401 is irrelevant here; this call only has to carry the cookie.
        repository().fetchUserData().test()

        // cookiesSent[1] is the Cookie header of the second request; splitting on semicolons makes
        // sessionid=abc123 match only as a whole pair.
        assertTrue(cookiesSent[1]!!.split(";").contains("sessionid=abc123"))
        // The cookie is also stored, as a new MelrefenPreferences instance shows.
        assertTrue(MelrefenPreferences().getCookie()!!.contains("sessionid=abc123"))
    }
}
