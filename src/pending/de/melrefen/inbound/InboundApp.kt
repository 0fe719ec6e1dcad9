/*
 * Runs application startup in this order. It restores saved localization overrides from shared
 * preferences, registers screen tracking, installs manual input and starts asynchronous
 * localization loading. It then initializes Adjust, registers the Adjust and Braze lifecycle
 * callbacks and raises Braze logging. Last, it starts the startup graph's initializer through
 * AppEntryPoint. The class also builds the image loader, with a lazily created cache policy,
 * lazily created allowed headers and ImageDecoder as its only decoder.
 */
package de.melrefen.inbound

import async.NetworkConstants
import async.ServiceFactory
import decoder.ImageDecoder
import imaging.ImageLoaderBuilder
import localization.LocalizationOverrides
import analytics.ScreenTracker
import app.checkout.shipping.ApplicationProvider
import core.EntryPoints
import core.createSynchronizedLazy
import core.plus
import common.ListUtils
import app.startup.AdjustLifecycleCallbacks
import app.startup.ImageLoaderInitializer
import app.startup.LocalizationLoader
import startup.StartupApplication
import startup.StartupGraph
import manualinput.ManualInputInstaller
import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.support.BrazeLogger
import image.ComponentBase
import image.ImageLoader
import image.ShippingEventListener
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.LinkedHashMap
import org.json.JSONObject

class InboundApp : StartupApplication(), ShippingEventListener {

    /**
     * Work launched from onCreate runs in this scope, which combines a new job with
     * NetworkConstants.dispatcher.
     */
    val appScope = ServiceFactory.createScope(plus(ServiceFactory.createJob(), NetworkConstants.dispatcher))
    var activityRef: WeakReference<Any?> = WeakReference(null)

    override fun onCreate() {
        super.onCreate()
        val overrides = LocalizationOverrides.overrides
        val prefs = getSharedPreferences("localization_overrides", MODE_PRIVATE)
        val locale = prefs.getString("locale", null)
        // Overrides are restored only when both locale and map_json are stored. For example,
        // locale "de" with {"a":"b"} sets overrides["de"] to {a=b}.
        if (locale != null) {
            val json = prefs.getString("map_json", null)
            if (json != null) {
                // Malformed JSON makes JSONObject throw JSONException, and nothing here catches
                // it.
                val obj = JSONObject(json)
                // LinkedHashMap keeps the JSON key order, and getString coerces non-string values
                // such as numbers to strings.
                val map = LinkedHashMap<String, String>()
                val keys = obj.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    map[k] = obj.getString(k)
                }
                overrides[locale] = map
            }
        }
        registerActivityLifecycleCallbacks(ScreenTracker(2, this))
        ManualInputInstaller.install(this)
        // The load is launched asynchronously, so onCreate continues before localization has
        // finished loading.
        ServiceFactory.launch(appScope) {
            LocalizationLoader.load(this@InboundApp)
        }
        // Adjust is initialized before its lifecycle callbacks are registered just below.
        initializeAdjust()

        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())

        //  This shows verbose Braze logs
        BrazeLogger.logLevel = Log.VERBOSE

        (EntryPoints.get(AppEntryPoint::class.java, ApplicationProvider.getApplication(applicationContext)) as StartupGraph)
            .initializer().start()
    }

    private fun initializeAdjust() {
        // Token and environment come from string resources. Preinstall tracking is enabled on the
        // config before it is passed to initSdk.
        val appToken = getString(R.string.adjust_app_token)
        val environment = getString(R.string.adjust_environment)
        val config = AdjustConfig(this, appToken, environment)
        config.enablePreinstallTracking()
        Adjust.initSdk(config)
    }

    override fun buildComponent(): ImageLoader {
        return ImageLoaderBuilder(applicationContext).apply {
            // Both values are wrapped with createSynchronizedLazy, and the number given to
            // ImageLoaderInitializer chooses which value it supplies.
            cachePolicy = createSynchronizedLazy(ImageLoaderInitializer(this@InboundApp, 0))
            allowedHeaders = createSynchronizedLazy(ImageLoaderInitializer(this@InboundApp, 1))
            val fetchers = ArrayList<Any>()
            val keyers = ArrayList<Any>()
            val mappers = ArrayList<Any>()
            val preloaders = ArrayList<Any>()
            // Only the decoders list gets an entry; fetchers, keyers, mappers and preloaders stay
            // empty.
            val decoders = ArrayList<Any>()
            decoders.add(ImageDecoder())
            components = ComponentBase(
                ListUtils.copyOf(fetchers),
                ListUtils.copyOf(keyers),
                ListUtils.copyOf(mappers),
                ListUtils.copyOf(preloaders),
                ListUtils.copyOf(decoders),
            )
        }.build()
    }

    /**
     * Serves as the key type passed to EntryPoints.get at the end of onCreate.
     */
    interface AppEntryPoint
}
