/*
 * AppHelper is one class that plays many unrelated roles, picked by the integer type that each
 * constructor sets. Each constructor stores its role's objects in data and data2, and each method
 * casts those two fields to the types its role expects. Calling a method on an instance built for
 * another role therefore ends in a ClassCastException. The roles include a cookie jar backed by a
 * WebView CookieManager, surface and success callbacks, stream-spec building, a backend registry
 * read from manifest metadata, an observer registry, and a span collector. getInstance keeps one
 * process-wide instance and fills in its data on first use.
 */
package app.pipeline

import D.B0
import G5.C_2
import I5.B6_2
import I5.a0_2
import I5.a5_2
import I5.l7_2
import J.H0_2
import J.Q0_2
import J.T0_2
import J.g0_2
import J.m0_2
import J.n0_2
import J5.F_2
import J5.T4_2
import J5.l3_2
import M2.D_2
import M2.y_2
import M2.z_2
import R5.f1_2
import R5.p0_2
import analytics.AnalyticsManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Rect
import android.os.BaseBundle
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.Pair
import android.util.Range
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.CookieManager
import android.widget.EditText
import androidx.camera.core.internal.compat.quirk.ImageCaptureFailedForSpecificCombinationQuirk
import androidx.camera.core.internal.compat.quirk.PreviewGreenTintQuirk
import auth.AuthRepository
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.internal.measurement.C1_2
import g0.h0_2
import i0.S_2
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import marketplace.Marketplace
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import u1.c0_2
import w.Z_2

class AppHelper :
    S_2,
    CookieJar,
    q5.k<Any?, Any?>,
    n0_2<Any?>,
    M2.q_2<Any?>,
    M.c_2<Any?>,
    W5.h_2<Any?, Any?>,
    U0.m_2 {

    // Selects which of the combined behaviours this instance provides.
    @JvmField
    val type: Int

    /**
     * Main payload of the role. Most constructors set it, and d and getInstance fill it in later
     * when it is still null.
     */
    @JvmField
    var data: Any? = null

    /**
     * Second payload of the role. getBackendFactory treats null as "metadata not read yet" and
     * replaces it with the parsed backend map.
     */
    @JvmField
    var data2: Any? = null

    companion object {
        /**
         * Set only by getInstance the first time it runs, and returned as is on every later call.
         */
        @JvmField
        var instance: AppHelper? = null

        @JvmStatic
        fun getPackageResources(context: Context, packageName: String): C1_2 {
            // Always returns a C1_2. If the named package is not installed, it logs a warning and
            // falls back to the caller's own resources and package name, so the two fields always
            // describe the same package.
            return try {
                val resources = context.packageManager.getResourcesForApplication(packageName)
                C1_2(resources, 22, packageName)
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("OssLicenses", "Unable to get resources for $packageName, using local resources.")
                C1_2(context.resources, 22, context.packageName)
            }
        }

        @JvmStatic
        fun getInstance(activity: j.j_2): AppHelper {
            // The first call builds a type-23 instance, which stores the activity's application
            // context in data2 rather than the activity. It then derives data from that context,
            // so every caller shares the same data object.
            var current = instance
            if (current == null) {
                current = AppHelper(activity)
                instance = current
                val settings = p5.f_2.b
                val applicationContext = current.data2 as Context
                current.data = S5.d_2(applicationContext, S5.d_2.i, null, settings)
            }
            return current
        }
    }

    /**
     * Plain role constructor. data2 is left null.
     */
    constructor(type: Int, data: Any?) {
        this.type = type
        this.data = data
        data2 = null
    }

    /**
     * Both branches behave the same apart from the log tag: type 17 logs under
     * SurfaceProcessorNode and every other type under DualSurfaceProcessorNode. A
     * CancellationException for target 2, which the log text calls VideoCapture, gets a
     * message-only log. Every other failure is logged with the throwable and the target name from
     * F_2.a.
     */
    override fun G(t: Throwable) {
        when (type) {
            17 -> {
                val target = (data as R.k).f
                if (target == 2 && t is CancellationException) {
                    a5_2.a("SurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    a5_2.j(
                        "SurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + F_2.a(target),
                        t
                    )
                }
            }

            else -> {
                val target = (data as R.k).f
                if (target == 2 && t is CancellationException) {
                    a5_2.a("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    a5_2.j(
                        "DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + F_2.a(target),
                        t
                    )
                }
            }
        }
    }

    /**
     * Looks for the "geofences_with_callback" feature among the client's features. If it is there
     * with a version of at least 1, the request goes out with a G5.g_2 callback and code 97.
     * Otherwise, including when the feature list is null, it goes out with a G5.f_2 callback and
     * code 57. Both paths write the request, the pending intent and the binder in that same order.
     */
    @Throws(RemoteException::class)
    override fun O(client: Any?, taskSource: Any?) {
        val source = taskSource as W5.j_2
        val gmsClient = client as G5.j_2
        val features = gmsClient.g()
        val request = data as O5.d_2
        val pendingIntent = data2 as PendingIntent
        if (features != null) {
            var feature: o5.c_2? = null
            for (candidate in features) {
                if ("geofences_with_callback" == candidate.a) {
                    feature = candidate
                    break
                }
            }
            if (feature != null && feature.d() >= 1L) {
                val service: D5.a_2 = gmsClient.t() as C_2
                val callback = G5.g_2(null, source)
                val parcel = service.F()
                G5.c_2.b(parcel, request)
                G5.c_2.b(parcel, pendingIntent)
                parcel.writeStrongBinder(callback)
                service.J(parcel, 97)
                return
            }
        }
        val service: D5.a_2 = gmsClient.t() as C_2
        val callback = G5.f_2(source, 0)
        val parcel = service.F()
        G5.c_2.b(parcel, request)
        G5.c_2.b(parcel, pendingIntent)
        parcel.writeStrongBinder(callback)
        service.J(parcel, 57)
    }

    /**
     * Stores each cookie in its header-string form under the request URL. With no CookieManager,
     * the cookies are dropped without any error.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        for (cookie in cookies) {
            val cookieManager = data2 as CookieManager?
            if (cookieManager != null) {
                val value = cookie.toString()
                cookieManager.setCookie(url.toString(), value)
            }
        }
    }

    /**
     * CookieManager returns one string holding every cookie, so it is split on the [,;] regex set
     * by the cookie constructor. Blank pieces are discarded, and the rest are trimmed and parsed
     * against the URL, skipping any that fail to parse. For example, "a=1; b=2" becomes "a=1" and
     * "b=2", two cookies. No manager, or no stored cookie, gives an empty list.
     */
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val cookieManager = data2 as CookieManager?
        if (cookieManager != null) {
            val cookie = cookieManager.getCookie(url.toString())
            if (cookie != null) {
                val parts = (data as Regex).split(cookie, 0).filterNot { it.isBlank() }
                val result = ArrayList<Cookie>()
                for (part in parts) {
                    val parsed = Cookie.parse(url, part.trim())
                    if (parsed != null) {
                        result.add(parsed)
                    }
                }
                return result
            }
        }
        return emptyList()
    }

    /**
     * Returns the span holder that d built, or null if d never added a span.
     */
    override fun c(): Any? {
        return data as D_2?
    }

    /**
     * When bit 4 of metadata.c is set, nothing is added but true is still returned. The first span
     * creates the holder, reusing the text if it is already Spannable and copying it into a
     * SpannableString if not. Later spans go onto that same holder.
     */
    override fun d(text: CharSequence, start: Int, end: Int, metadata: y_2): Boolean {
        if ((metadata.c and 4) > 0) {
            return true
        }
        if (data == null) {
            data = D_2(if (text is Spannable) text else SpannableString(text))
        }
        val span = z_2(metadata)
        (data as D_2).setSpan(span, start, end, 33)
        return true
    }

    /**
     * Type 1 expects the A0.n_2 session from its constructor. Every other type is treated as
     * holding the J0.s_2 session, as the type-8 constructor sets up.
     */
    override suspend fun e(request: h0_2, block: Function2<Any?, Any?, Any?>) {
        when (type) {
            1 -> (data2 as A0.n_2).a(request, A0.l(this, block, null))
            else -> (data2 as J0.s_2).a(request, A0.l(this, block, null, 0.toByte()))
        }
    }

    /**
     * Holds the lock on the data2 map, which h also locks, so adding and removing an observer
     * never interleave. The removed wrapper's flag is cleared before D.c_2 is queued on the
     * l7_2.d() executor. An observer that was never registered does nothing.
     */
    override fun f(observer: m0_2<in Any?>) {
        synchronized(data2 as HashMap<*, *>) {
            val wrapper = (data2 as HashMap<Any?, Any?>).remove(observer) as g0_2?
            if (wrapper != null) {
                wrapper.a.set(false)
                l7_2.d().execute(D.c_2(this, 11, wrapper))
            }
        }
    }

    /**
     * Just calls the function stored in data.
     */
    override fun g(scope: U0.c_2, value: Any?): Any? {
        return (data as Function2<U0.c_2, Any?, Any?>).invoke(scope, value)
    }

    /**
     * Registering the same observer again replaces its entry. The old wrapper's flag is cleared
     * first, and then both the old and new wrappers go to A.f_2 on the executor. The observer must
     * also be an S6.u_2, or the cast throws.
     */
    override fun h(executor: Executor, observer: m0_2<in Any?>) {
        synchronized(data2 as HashMap<*, *>) {
            val previous = (data2 as HashMap<Any?, Any?>)[observer] as g0_2?
            if (previous != null) {
                previous.a.set(false)
            }
            val wrapper = g0_2(executor, observer as S6.u_2)
            (data2 as HashMap<Any?, Any?>)[observer] = wrapper
            l7_2.d().execute(A.f_2(this, previous, wrapper, 8))
        }
    }

    /**
     * Returns a spec for every use case plus a frame-rate figure. Attached use cases keep their
     * existing stream spec unless the combination lookup gives them a new one. New use cases get
     * specs from the camera's supported-combination table. With no new use cases, the figure is
     * Int.MAX_VALUE.
     */
    fun buildStreamConfig(
        mode: Int,
        cameraInfoInternal: J.z_2,
        newUseCases: ArrayList<B0>,
        attachedUseCases: ArrayList<B0>,
        cameraConfig: J.v_2,
        targetFrameRate: Range<Int>,
        combinationFlag: Boolean
    ): N.j_2 {
        val attachedSurfaceInfos = ArrayList<Any?>()
        val cameraId = cameraInfoInternal.i()
        val attachedSpecs = LinkedHashMap<Any?, Any?>()
        val surfaceInfoToUseCase = LinkedHashMap<Any?, Any?>()
        // Every attached use case must already have a stream spec with a resolution. If either is
        // missing, the loop throws before any maps are filled.
        for (useCase in attachedUseCases) {
            val streamSpec = useCase.h
                ?: throw IllegalArgumentException("Attached stream spec cannot be null for already attached use cases.")
            val surfaceManager = data2 as w.z_2? ?: throw IllegalStateException("Required value was null.")
            val imageFormat = useCase.g.F()
            val resolution = useCase.h?.a
                ?: throw IllegalArgumentException("Attached surface resolution cannot be null for already attached use cases.")
            val dynamicRange = useCase.g.n()
            val combination = surfaceManager.b.get(cameraId) as Z_2?
            a0_2.a("No such camera id in supported combination list: " + cameraId, combination != null)
            val sizeDefinition = combination!!.l(imageFormat)
            val surfaceConfig = B6_2.b(
                imageFormat,
                resolution,
                sizeDefinition,
                mode,
                H0_2.CAPTURE_SESSION_TABLES,
                dynamicRange
            )
            val format = useCase.g.F()
            val size = useCase.h?.a!!
            val captureTypes = V.e_2.H(useCase)
            val sessionType = useCase.g.i(Q0_2.r0, 0) as Int
            val frameRate = useCase.g.i(Q0_2.s0, J.k.h) as Range<*>?
                ?: throw IllegalArgumentException("Required value was null.")
            val enabled = useCase.g.i(Q0_2.t0, false) as Boolean
            val surfaceInfo = J.e_2(
                surfaceConfig,
                format,
                size,
                streamSpec.c,
                captureTypes,
                streamSpec.f,
                sessionType,
                frameRate,
                enabled
            )
            // Each surface info is keyed back to its use case, so that specs later returned per
            // surface can be traced to the use case they belong to.
            attachedSurfaceInfos.add(surfaceInfo)
            surfaceInfoToUseCase[surfaceInfo] = useCase
            attachedSpecs[useCase] = streamSpec
        }
        val pair = Pair(attachedSpecs, surfaceInfoToUseCase)
        val surfaceInfoMap = pair.second as Map<Any?, Any?>
        val useCaseConfigs = N.g_2.y(
            newUseCases,
            cameraConfig.i(J.t_2.P, T0_2.a) as T0_2,
            data as w.C_2,
            targetFrameRate
        )
        val newCameraId = cameraInfoInternal.i()
        val suggestedSpecs = LinkedHashMap<Any?, Any?>()
        val maxFrameRate: Int
        if (!newUseCases.isEmpty()) {
            val configToUseCase = LinkedHashMap<Any?, Any?>()
            val configToSupportedSizes = LinkedHashMap<Any?, Any?>()
            var sensorRect: Rect? = null
            // A NullPointerException from the sensor-rect query is taken as "no sensor size", and
            // C6.c_2 is then built with null.
            try {
                sensorRect = cameraInfoInternal.q()
            } catch (e: NullPointerException) {
                // no sensor rectangle available; continue without one
            }
            val sensorSize = if (sensorRect != null) K.g_2.e(sensorRect) else null
            val sizeResolver = C6.c_2(cameraInfoInternal, sensorSize)
            var isModeTwo = false
            for (useCase in newUseCases) {
                val configPair = useCaseConfigs.get(useCase) ?: throw IllegalArgumentException("Required value was null.")
                val configs = configPair as N.f_2
                val mergedConfig = useCase.n(cameraInfoInternal, configs.a, configs.b)
                configToUseCase[mergedConfig] = useCase
                configToSupportedSizes[mergedConfig] = sizeResolver.s(mergedConfig)
                // Each matching use case overwrites the flag, so the last D.m0_2 or V.e_2 in the
                // list decides it.
                if (useCase is D.m0_2 || useCase is V.e_2) {
                    isModeTwo = mergedConfig.H() == 2
                }
            }
            val surfaceManager = data2 as w.z_2? ?: throw IllegalStateException("Required value was null.")
            val attachedSurfaces = ArrayList<Any?>(surfaceInfoMap.keys)
            var hasFlaggedUseCase = false
            for (useCase in newUseCases) {
                if (N.g_2.C(useCase)) {
                    hasFlaggedUseCase = true
                    break
                }
            }
            // Reaching this branch means there was at least one new use case, and each one adds an
            // entry to configToSupportedSizes.
            a0_2.a("No new use cases to be bound.", !configToSupportedSizes.isEmpty())
            val newCombination = surfaceManager.b.get(newCameraId) as Z_2?
            a0_2.a("No such camera id in supported combination list: " + newCameraId, newCombination != null)
            val specResult = newCombination!!.j(
                mode,
                attachedSurfaces,
                configToSupportedSizes,
                isModeTwo,
                hasFlaggedUseCase,
                combinationFlag
            )
            // The returned specs are keyed by merged config, so configToUseCase maps each one back
            // to the use case that produced it.
            for ((config, useCase) in configToUseCase) {
                val spec = specResult.a.get(config) ?: throw IllegalArgumentException("Required value was null.")
                suggestedSpecs[useCase] = spec
            }
            // Only entries whose key is an attached surface are used, and each one replaces that
            // attached use case's spec.
            for (entry in specResult.b.entries) {
                if (surfaceInfoMap.containsKey(entry.key)) {
                    val useCase = surfaceInfoMap[entry.key] ?: throw IllegalArgumentException("Required value was null.")
                    suggestedSpecs[useCase] = entry.value
                }
            }
            maxFrameRate = specResult.c
        } else {
            maxFrameRate = Int.MAX_VALUE
        }
        // With Map +, the right-hand entries win, so suggestedSpecs override the specs the
        // attached use cases already had.
        val merged = (pair.first as Map<Any?, Any?>) + suggestedSpecs
        return N.j_2(merged, maxFrameRate)
    }

    /**
     * Creates an empty file named by data in the directory fileStore.c. If the file already
     * exists, it is left as it is. An IOException is logged and not rethrown.
     */
    fun createMarker() {
        val markerName = data as String
        try {
            val fileStore = data2 as X6.b_2
            File(fileStore.c as File, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * The metadata is read only once: data2 caches the parsed map, and an empty map is cached as
     * well, so a failed read is not retried. A key "backend:X" whose value is "a, b" maps both a
     * and b to X, because substring(8) drops the eight-character "backend:" prefix. A name listed
     * under several keys keeps whichever key comes last. An unknown name, or any reflection
     * failure, results in null.
     */
    fun getBackendFactory(name: String): CctBackendFactory? {
        if (data2 == null) {
            val context = data as Context
            var metadata: BaseBundle?
            try {
                val packageManager: PackageManager? = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    metadata = null
                } else {
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        metadata = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                metadata = null
            }
            val backends: Map<String, String>
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                for (key in metadata.keySet()) {
                    val value = metadata.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            // Trims spaces and control characters, and empty names are skipped.
                            val backendName = part.trim { it <= ' ' }
                            if (!backendName.isEmpty()) {
                                found[backendName] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            data2 = backends
        }
        val className = (data2 as Map<*, *>)[name] as String? ?: return null
        try {
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        return null
    }

    /**
     * Both paths return l3_2.e(null). Null settings only log a warning. Otherwise the work runs on
     * the holder's S6.o_2, using the ExecutorService stored in data.
     */
    override fun l(settings: Any?): W5.i_2<Any?> {
        if (settings as Z6.a_2? == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return l3_2.e(null)
        }
        val holder = (data2 as p0_2).b as C1_2
        S6.o_2.b(holder.c as S6.o_2)
        (holder.c as S6.o_2).m.Y(null, data as ExecutorService)
        (holder.c as S6.o_2).q.d(null)
        return l3_2.e(null)
    }

    /**
     * data2 is the lazy created by the view constructor. The first call runs c0_2, and later calls
     * return the same manager.
     */
    fun getInputMethodManager(): InputMethodManager {
        return (data2 as Lazy<*>).value as InputMethodManager
    }

    /**
     * Type 17 hands the result to the R.c_2 held by a C6.c_2. Every other type hands it to the
     * R.m_2 held by an E3.b_2.
     */
    override fun onSuccess(result: Any?) {
        when (type) {
            17 -> {
                val output = result as R.l
                ((data2 as C6.c_2).b as R.c_2).c(output)
            }

            else -> {
                val output = result as R.l
                ((data2 as E3.b_2).a as R.m_2).c(output)
            }
        }
    }

    // The flag only distinguishes this overload from the others.
    constructor(type: Int, data2: Any?, data: Any?, flag: Boolean) {
        this.type = type
        this.data2 = data2
        this.data = data
    }

    /**
     * data and data2 stay null.
     */
    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    /**
     * Same fields as the type-first overload, but the parameters come in a different order.
     */
    constructor(data: Any?, type: Int, data2: Any?) {
        this.type = type
        this.data = data
        this.data2 = data2
    }

    /**
     * Type 9. T4_2.b() runs only after both fields are set.
     */
    constructor(holder: C6.c_2) {
        type = 9
        data2 = A0.n_2()
        data = holder
        T4_2.b()
    }

    constructor(source: f1_2) {
        type = 19
        data2 = source
    }

    /**
     * Type 23, used by getInstance. Only the application context is kept.
     */
    constructor(activity: j.j_2) {
        type = 23
        data2 = activity.applicationContext
    }

    /**
     * Type 28. It shares the repository layout with type 27 and differs only in the second field.
     */
    constructor(authRepository: AuthRepository, analyticsManager: AnalyticsManager) {
        type = 28
        data = authRepository
        data2 = analyticsManager
    }

    constructor(authRepository: AuthRepository, marketplace: Marketplace) {
        type = 27
        data = authRepository
        data2 = marketplace
    }

    /**
     * Type 21 pairs the block with a ConcurrentHashMap. Every other type passes this instance to
     * Ra.p_2 before construction has finished.
     */
    constructor(block: Function1<*, *>, type: Int) {
        this.type = type
        when (type) {
            21 -> {
                data = block
                data2 = ConcurrentHashMap<Any, Any>()
            }

            else -> {
                data = block
                data2 = Ra.p_2(this)
            }
        }
    }

    /**
     * Type 12 and type 16 each fill both fields. Every other type gets the HashMap that f and h
     * use both as the registry and as the lock.
     */
    constructor(type: Int) {
        this.type = type
        when (type) {
            12 -> {
                data = S7.a_2(8)
                data2 = androidx.recyclerview.widget.H0_2(16)
            }

            16 -> {
                data = O.a_2.a.g(ImageCaptureFailedForSpecificCombinationQuirk::class.java)
                data2 = O.a_2.a.g(PreviewGreenTintQuirk::class.java)
            }

            else -> {
                data = androidx.lifecycle.D_2()
                data2 = HashMap<Any?, Any?>()
            }
        }
    }

    /**
     * The same LinkedHashSet is stored in data and passed into I7.o_2, so listeners added through
     * data are visible to it.
     */
    constructor(
        appInstance: F6.g_2,
        installations: m7.d_2,
        fetchHandler: I7.j_2,
        cacheClient: I7.d_2,
        context: Context,
        namespace: String,
        metadataClient: I7.m_2,
        scheduledExecutorService: ScheduledExecutorService
    ) {
        type = 6
        val listeners = LinkedHashSet<Any?>()
        data = listeners
        data2 = I7.o_2(
            appInstance,
            installations,
            fetchHandler,
            cacheClient,
            context,
            namespace,
            listeners,
            metadataClient,
            scheduledExecutorService
        )
    }

    /**
     * Type 2 is the cookie jar. The regex splits CookieManager's combined string in
     * loadForRequest.
     */
    constructor(cookieManager: CookieManager) {
        type = 2
        data2 = cookieManager
        data = Regex("[,;]")
    }

    /**
     * Type 0. The input-method manager is not looked up until getInputMethodManager is first
     * called.
     */
    constructor(view: View) {
        type = 0
        data = view
        data2 = lazy(LazyThreadSafetyMode.NONE, c0_2(10, this))
    }

    /**
     * Type 15. The watcher is attached before the editable factory is set.
     */
    constructor(editText: EditText) {
        type = 15
        data = editText
        val watcher = O2.i_2(editText)
        data2 = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked creation: the shared factory is built once under the O2.a_2.a lock. A
        // failed Class.forName lookup is swallowed, leaving c unset, but the factory is still
        // published.
        if (O2.a_2.b == null) {
            synchronized(O2.a_2.a) {
                if (O2.a_2.b == null) {
                    val factory = O2.a_2()
                    try {
                        O2.a_2.c = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            O2.a_2::class.java.classLoader
                        )
                    } catch (e: Throwable) {
                        // the watcher class is optional
                    }
                    O2.a_2.b = factory
                }
            }
        }
        editText.setEditableFactory(O2.a_2.b)
    }

    /**
     * Type 8. data wraps the session with selector 1.
     */
    constructor(session: J0.s_2) {
        type = 8
        data2 = session
        data = A0.m_2(1, session)
    }

    /**
     * Type 1. data wraps the session with selector 0, and e dispatches on this type.
     */
    constructor(session: A0.n_2) {
        type = 1
        data2 = session
        data = A0.m_2(0, session)
    }
}
