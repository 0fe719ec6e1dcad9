/*
 * Being a JUnit ExternalResource, before runs ahead of each test and after follows it even when
 * the test fails, so the URL property and the scheduler hooks do not carry into the next test.
 */
package de.melrefen

import backendstub.BackendServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.rules.ExternalResource

/**
 * Shared test harness: starts the backend stand-in on a free port, points the app's REST calls at
 * it (system property "melrefen.api.url", read by ServiceGenerator on each service creation) and
 * runs RxJava's io/computation/main schedulers in place, so a call made by a screen has answered
 * when the screen's method returns. Everything is stopped and reset after the test.
 *
 *     @get:Rule val backend = BackendRule()
 *     ... backend.server.seedUser("a@b.example", "secret1")
 */
class BackendRule : ExternalResource() {

    lateinit var server: BackendServer
        private set

    override fun before() {
        server = BackendServer.start()
        System.setProperty("melrefen.api.url", server.baseUrl())
        // trampoline runs each task on the calling thread, queued behind any task already running
        // there, rather than on a pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setNewThreadSchedulerHandler { Schedulers.trampoline() }
        // The init handler covers the first lookup of the main-thread scheduler, the other handler
        // every later lookup; both are needed because either path may come first.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    override fun after() {
        RxAndroidPlugins.reset()
        RxJavaPlugins.reset()
        System.clearProperty("melrefen.api.url")
        // The server stops last, after the property that pointed the app at it is gone.
        server.stop()
    }
}
