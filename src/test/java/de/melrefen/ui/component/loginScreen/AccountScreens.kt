/*
 * Drives the account screens under Robolectric and talks to the test BackendServer directly. The
 * UI helpers find the one LoginFragment or ProfileFragment in the main screen's support fragment
 * manager, type into fields found by their label strings and tap buttons by label, reusing the
 * ShopScreens helpers. follow reads the intent Robolectric recorded as started and starts it as
 * the real activity. profileOf chains these in a fixed order: Firebase up, user seeded, login
 * typed, the relaunched main screen followed, then the profile tab opened. call and the helpers
 * built on it bypass the app with a plain HttpURLConnection to prepare or check the backend's
 * state.
 */
package de.melrefen.ui.component.loginScreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.method.PasswordTransformationMethod
import backendstub.BackendServer
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import de.melrefen.R
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.cart.ShopScreens.field
import de.melrefen.ui.component.cart.ShopScreens.openMain
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.cart.ShopScreens.string
import de.melrefen.ui.component.cart.ShopScreens.tap
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.profile.ProfileFragment
import de.melrefen.ui.component.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

/**
 * What a user does with the account screens, shared by the account tests: the login tab of the
 * main screen, following the screen a screen opened, links from mails through the splash, and the
 * profile tab after a login.
 */
object AccountScreens {

    /** The main screen on its login tab, as it opens for a logged-out user. */
    fun openLoginTab(): MainActivity = openMain(LoginFragment::class.java.name)

    /**
     * single() fails unless exactly one LoginFragment is attached, so this only works after the
     * login tab has been opened.
     */
    fun loginFragment(main: MainActivity): LoginFragment =
        main.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()

    /** Types the credentials into the fields the login form shows and taps login; the password stays hidden. */
    fun logIn(main: MainActivity, email: String, password: String) {
        // requireView throws when the fragment has no view yet; each field is found by the label
        // string handed to field, not by a view id.
        val view = loginFragment(main).requireView()
        field(view, string(R.string.prompt_email)).setText(email)
        val passwordField = field(view, string(R.string.password))
        // Checked before any typing, so a form that shows the password in plain text fails the
        // test instead of just logging in.
        assertTrue(passwordField.transformationMethod is PasswordTransformationMethod)
        passwordField.setText(password)
        tap(view, string(R.string.login))
    }

    /** Starts the screen that [from] opened last, of the expected type. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so a second follow on the same screen
        // sees the next started screen or null.
        val next = shadowOf(from).nextStartedActivity
        // A null intent, or one aimed at another class, fails here with the expected class name in
        // the message.
        assertEquals(type.name, next?.component?.className)
        return start(type, next)
    }

    /**
     * The host's part, as the system does on a phone: the manifest's Firebase init provider runs
     * before the app (the profile tab asks Firebase Installations for its token).
     */
    fun firebaseStarted() {
        // A phone's runtime always has a default handler for uncaught exceptions; a plain JVM has
        // none, and Crashlytics then ends the whole test run with System.exit when a Firebase
        // background thread fails (Firebase Sessions cannot reach its service under Robolectric).
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            // Installed only when no handler exists, so one that was already set is kept; the
            // errors are printed instead of ending the JVM.
            Thread.setDefaultUncaughtExceptionHandler { thread, error ->
                System.err.println("Uncaught in " + thread.name + ": " + error)
            }
        }
        // Skipped once a FirebaseApp exists for the application, so repeated calls set up the
        // provider only once.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "de.melrefen.firebaseinitprovider")
        }
    }

    /** A seeded account, logged in through the login tab; returns the main screen opened on its profile tab. */
    fun profileOf(server: BackendServer, email: String, password: String): MainActivity {
        // Firebase has to be up before the main screen opens, because the profile tab asks
        // Firebase Installations for its token.
        firebaseStarted()
        server.seedUser(email, password)
        val loginTab = openLoginTab()
        logIn(loginTab, email, password)
        // The login relaunches MainActivity; following it consumes that started intent, and the
        // profile tab is then opened as a new main screen.
        follow(loginTab, MainActivity::class.java)
        return openMain(ProfileFragment::class.java.name)
    }

    fun profileFragment(main: MainActivity): ProfileFragment =
        main.supportFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()

    /** Opens a link from a mail: the splash checks the session, then opens the main screen for the link. */
    fun openLink(link: String): MainActivity {
        // setClass pins the VIEW intent to SplashActivity, so the link's scheme and host play no
        // part in choosing the screen.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val splash = start(SplashActivity::class.java, intent)
        return follow(splash, MainActivity::class.java)
    }

    /** The backend's side of a request the host prepares a test with (not a screen of the app). */
    fun call(server: BackendServer, method: String, path: String, json: String?, cookie: String? = null): Pair<Int, String?> {
        // The path is appended to baseUrl() unchanged; every caller here passes it without a
        // leading slash, e.g. api/v3/login/.
        val connection = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        cookie?.let { connection.setRequestProperty("Cookie", it) }
        // Without a body doOutput stays false, so a PUT with null json, as in the activation
        // confirm, sends no content.
        if (json != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // toByteArray() encodes in UTF-8, Kotlin's default charset.
            connection.outputStream.use { it.write(json.toByteArray()) }
        }
        // Reading responseCode sends the request and waits; a 4xx or 5xx answer comes back as a
        // code, not as an exception.
        val code = connection.responseCode
        // Only the first Set-Cookie value that starts with sessionid= is kept, cut at the first
        // semicolon: "sessionid=abc; Path=/" gives "sessionid=abc"; without such a header the
        // result is null.
        val cookies = connection.headerFields["Set-Cookie"]?.firstOrNull { it.startsWith("sessionid=") }?.substringBefore(";")
        return code to cookies
    }

    /** An account registered on the backend whose address is in [country], its mail not yet confirmed. */
    fun registerOnBackend(server: BackendServer, email: String, password: String, country: String = "de", postalCode: String = "10115") {
        // Only country and postal code vary, so a test can register an account for another
        // marketplace, as LoginFragmentTest does with at and 1010.
        val (code, _) = call(server, "POST", "api/v3/user/register/", """{"email":"$email","password":"$password",
            "first_name":"Anna","last_name":"Berger","gender":"female","newsletter_subscription":"no",
            "address":{"street":"Ring","house_number":"2","postal_code":"$postalCode","city":"Wien","country":"$country"}}""")
        // Any code other than 201 fails the test here, at registration, rather than later at the
        // login.
        assertEquals(201, code)
    }

    /** Whether the backend accepts these credentials (a login of its own, outside the app). */
    fun canLogIn(server: BackendServer, email: String, password: String): Boolean =
        call(server, "PUT", "api/v3/login/", """{"email":"$email","password":"$password"}""").first == 200

    /**
     * Delegates so the account tests close their screens the same way the shop tests do.
     */
    fun closeAll() = ShopScreens.closeAll()
}
