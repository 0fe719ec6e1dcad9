/*
 * Holds one object of a type chosen at construction and answers many unrelated interfaces by
 * casting that object to what each method expects. The integer kind records which constructor ran,
 * and target holds the matching state. Examples are a consent-status map, a long list, spring or
 * arc animation data, a view-model lookup, fling parameters or a session holder. A method works
 * only when target holds the type it casts to; otherwise the cast throws ClassCastException.
 * setReceiver, onForegroundChanged, checkForeground and startSession call no other method here,
 * apart from onForegroundChanged and checkForeground calling startSession.
 */
package app.session

import android.app.Activity
import android.app.ActivityManager
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Rational
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.app.i_2
import androidx.lifecycle.X_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.c0_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.j_2
import animation.AnimationCallback
import animation.ArcSegment
import animation.FloatAnimations
import animation.FloatSpec
import animation.FloatSpring
import animation.MotionVector
import animation.VectorAnimation
import auth.AuthRepository
import cache.ExpiringCache
import callbacks.PreviewCallback
import camera.SurfaceProvider
import camera.SurfaceRequest
import collection.LongListBuffer
import com.google.android.gms.internal.measurement.q4
import com.google.android.gms.internal.measurement.t3_2
import com.google.android.gms.oss.licenses.OssLicensesActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.messaging.v_2
import commands.ViewCommand
import common.CameraInfo
import common.PreviewLog
import common.StreamText
import common.Threads
import content.ContextCompat
import coroutines.Scopes
import defaults.DefaultTransform
import detection.DetectedObject
import errors.Errors
import events.AnalyticsEventReceiver
import extras.EmptyModelExtras
import extras.ModelExtras
import fling.FlingParams
import flow.AbortSignal
import flow.CollectBlock
import flow.EventStream
import flow.FormHolder
import flow.LoadRequest
import flow.PendingLoad
import graphics.ErrorLog
import host.HostComponent
import kotlin.jvm.internal.e_2
import licenses.ApiClient
import listeners.ListenerHolder
import app.analytics2.AppMeasurementService
import app.analytics2.ConsentStatus
import app.analytics2.ConsentType
import measurement.ErrorHolder
import measurement.ErrorLogger
import measurement.EventHolder
import measurement.Flags
import measurement.NetworkCallback
import measurement.SessionHolder
import metrics.FrameHolder
import org.json.JSONException
import org.json.JSONObject
import physics.Friction
import preview.PathHolder
import preview.PreviewHolder
import preview.PreviewSurfaceImpl
import preview.PreviewTextureImpl
import runnables.IndexedRunnable
import settings.Settings
import settings.SettingsTransform
import springs.SpringAnimations
import state.ToggleState
import support.BreadcrumbEvent
import support.BreadcrumbReceiver
import support.PreviewSurface
import tasks.CompleteListener
import tasks.PendingTask
import tasks.SuccessListener
import tasks.TaskContinuation
import time.TimeSource
import timing.TimeWindows
import transforms.VersionedTransform
import viewmodel.ViewModelLookup
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.EnumMap
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicReference

/**
 * Kinds set by the constructors below are 1 (consent map), 9 (long list), 11 (auth repository), 15
 * (host), 17 (frame holder), 18 (view-model lookup), 22 (fling parameters), 23 (arc table), 24
 * (float spring), 25 (wrapped animations), 27 (toggle) and 29 (expiring cache). Both kind and
 * target are public and mutable, and setReceiver swaps target without changing kind.
 */
class MultiHandler(@JvmField var kind: Int, @JvmField var target: Any?) : BreadcrumbSource, AnalyticsEventReceiver,
        NetworkCallback, ErrorLogger, SuccessListener<Void>, TaskContinuation, CompleteListener, SurfaceProvider,
        DetectedObject, ViewCommand, VectorAnimation, FloatAnimations {
    companion object {
        // The encoded form is '1' followed by one status code per consent type.
        @JvmStatic
        fun fromString(s: String): MultiHandler {
            // Decoding example: with three consent types, "1abc" maps the types in declaration
            // order to the statuses whose code is 'a', 'b' and 'c'. A character that matches no
            // code becomes UNSET, and characters after the last type are ignored.
            val m = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
            // The string must be longer than the type count, so index i never passes the end while
            // reading one character per type.
            if (s.length > ConsentType.values().size && s[0] == '1') {
                val values = ConsentType.values()
                var i = 1
                for (x in values) {
                    val cf = s[i++]
                    var status: ConsentStatus = ConsentStatus.UNSET
                    for (y in ConsentStatus.values()) {
                        if (y.code == cf) {
                            status = y
                            break
                        }
                    }
                    m[x] = status
                }
                return MultiHandler(m)
            }
            // Short input or a missing leading '1' gives kind 1 with an empty map, which toString
            // writes back with every type UNSET.
            return MultiHandler(1)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun buildEventJson(p: Bundle, exceptionName: String): String {
            // Each Bundle value is stored as it is. JSONObject.put throws JSONException for
            // non-finite doubles, and that exception goes to the caller.
            val params = JSONObject()
            for (key in p.keySet()) {
                params.put(key, p[key])
            }
            // Result shape: {"name": exceptionName, "parameters": {...bundle entries...}}.
            val sb = JSONObject()
            sb.put("name", exceptionName)
            sb.put("parameters", params)
            return sb.toString()
        }
    }

    /**
     * The flag is not used, and target stays null.
     */
    constructor(kind: Int, flag: Boolean) : this(kind, null)

    /**
     * Passes through the mask constructor, which ignores the mask and supplies EmptyModelExtras.
     */
    constructor(store: c0_2, factory: Z_2) : this(store, factory, 0)

    constructor(authRepository: AuthRepository) : this(11, authRepository)

    /**
     * Kind 17 gets a FrameHolder and kind 29 gets a cache with a one-minute window. Every other
     * kind, including 1 from fromString's fallback, gets an empty consent map.
     */
    constructor(kind: Int) : this(kind, null) {
        target = when (kind) {
            17 -> FrameHolder()
            29 -> ExpiringCache(TimeWindows.MINUTE)
            else -> EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        }
    }

    /**
     * Copies the map, so later setConsentStatus calls do not change the caller's map and the
     * caller's map does not change this one.
     */
    constructor(m: EnumMap<ConsentType, ConsentStatus>) : this(1, null) {
        val copy = EnumMap<ConsentType, ConsentStatus>(ConsentType::class.java)
        target = copy
        copy.putAll(m)
    }

    /**
     * Kind 22. Density times 160 gives pixels per inch. Example: density 2.0 gives 2 × 386.0878 ×
     * 160 × 0.84 ≈ 103,780.4.
     */
    constructor(density: ScreenDensity) : this(22, null) {
        val friction = Friction.DEFAULT
        val params = FlingParams(0)
        params.friction = friction
        val pixelDensity = density.getDensity()
        // 386.0878 in/s² is standard gravity
        params.physicalCoefficient = pixelDensity * 386.0878f * 160.0f * 0.84f
        target = params
    }

    constructor(initial: Boolean) : this(27, null) {
        target = ToggleState(this, initial)
    }

    /**
     * Kind 23. There is one segment between each pair of neighbouring times, so n times give n-1
     * segments. Each segment holds one ArcSegment per coordinate pair of its start values. modes
     * and values must have entries for every segment index, and values needs one more row than the
     * segment count.
     */
    constructor(modes: IntArray, times: FloatArray, values: Array<FloatArray>) : this(23, null) {
        val count = times.size - 1
        val arcs = arrayOfNulls<Array<ArcSegment?>>(count)
        var lastFlip = 1
        var mode = 1
        for (index in 0 until count) {
            // Mode 0 maps to 3, 1 to 1, 2 to 2, 4 to 4 and 5 to 5. Mode 3 flips between 1 and 2;
            // the first such entry gives 2, because lastFlip starts at 1. Any other code keeps the
            // previous segment's mode.
            when (modes[index]) {
                0 -> mode = 3
                1 -> {
                    lastFlip = 1
                    mode = lastFlip
                }
                2 -> {
                    lastFlip = 2
                    mode = lastFlip
                }
                3 -> {
                    // Alternates between the two flip directions
                    lastFlip = if (lastFlip != 1) 1 else 2
                    mode = lastFlip
                }
                4 -> mode = 4
                5 -> mode = 5
            }
            val start = values[index]
            val end = values[index + 1]
            val startTime = times[index]
            val endTime = times[index + 1]
            // segmentCount rounds size/2 up. Example: 4 values give 0 + 2 = 2 arcs, built from
            // pairs (0,1) and (2,3).
            val segmentCount = start.size % 2 + start.size / 2
            val segments = arrayOfNulls<ArcSegment>(segmentCount)
            for (k in 0 until segmentCount) {
                val j = k * 2
                segments[k] = ArcSegment(mode, startTime, endTime, start[j], start[j + 1], end[j], end[j + 1])
            }
            arcs[index] = segments
        }
        target = arcs
    }

    /**
     * The mask is not used.
     */
    constructor(store: c0_2, factory: Z_2, mask: Int) : this(store, factory, EmptyModelExtras.INSTANCE)

    constructor(store: c0_2, factory: Z_2, defaultCreationExtras: ModelExtras) : this(18, null) {
        target = ViewModelLookup(store, factory, defaultCreationExtras)
    }

    /**
     * Only owners that are j_2 supply their own default creation extras; any other owner gets
     * EmptyModelExtras.
     */
    constructor(owner: d0_2, factory: Z_2) : this(
            owner.getViewModelStore(), factory,
            if (owner is j_2) owner.getDefaultViewModelCreationExtras() else EmptyModelExtras.INSTANCE)

    /**
     * Kind 9. Null gives an empty buffer with capacity 16. Otherwise a copy of the source is
     * appended at the buffer's current size, so the source array is never shared with the buffer.
     */
    constructor(source: LongArray?) : this(9, null) {
        val list: LongListBuffer
        if (source != null) {
            val elements = source.copyOf()
            list = LongListBuffer(elements.size)
            val index = list.size
            if (index < 0) {
                Errors.indexOutOfBounds("")
                throw NullPointerException()
            }
            if (elements.size != 0) {
                val newSize = elements.size + index
                val content = list.content
                if (content.size < newSize) {
                    // Growth example: capacity 4 needing 10 grows to max(10, 6) = 10. Capacity 10
                    // needing 11 grows to max(11, 15) = 15.
                    list.content = content.copyOf(Math.max(newSize, content.size * 3 / 2))
                }
                val buffer = list.content
                val size = list.size
                // index was read from list.size just above, so it equals size and no existing
                // items are shifted here.
                if (index != size) {
                    buffer.copyInto(buffer, elements.size + index, index, size)
                }
                elements.copyInto(buffer, index, 0, elements.size)
                list.size += elements.size
            }
        } else {
            list = LongListBuffer(16)
        }
        target = list
    }

    constructor(owner: HostComponent) : this(15, owner)

    /**
     * Kind 25. With a threshold it uses SpringAnimations. Without one it wraps a nested kind-24
     * handler whose FloatSpring has threshold 0.01. Either way the result is wrapped in v_2, and
     * the four animation methods below delegate to it.
     */
    constructor(dampingRatio: Float, stiffness: Float, visibilityThreshold: MotionVector?) : this(25, null) {
        val animations: Any = if (visibilityThreshold != null) {
            SpringAnimations(dampingRatio, stiffness, visibilityThreshold)
        } else {
            MultiHandler(dampingRatio, stiffness)
        }
        target = v_2(animations)
    }

    /**
     * get(i) returns this spring for every index.
     */
    constructor(dampingRatio: Float, stiffness: Float) : this(24, null) {
        target = FloatSpring(dampingRatio, stiffness, 0.01f)
    }

    override fun toString(): String {
        return when (kind) {
            // Writes '1' followed by one code per consent type in declaration order, with absent
            // entries as UNSET. fromString reads this format back.
            1 -> {
                val sb = StringBuilder()
                sb.append('1')
                for (t in ConsentType.values()) {
                    var cs = (target as EnumMap<ConsentType, ConsentStatus?>)[t]
                    if (cs == null) {
                        cs = ConsentStatus.UNSET
                    }
                    sb.append(cs.code)
                }
                sb.toString()
            }
            else -> {
                // Every kind other than 1 gets the default Object string.
                super.toString()
            }
        }
    }

    /**
     * Target must be an EventHolder. The cast runs before the ctx check, so a wrong target throws
     * ClassCastException even for non-empty ctx. Only null or empty ctx is accepted; it logs an
     * "_err" event with origin "auto", the dialog bundle and the current wall-clock time.
     */
    override fun logError(ctx: String?, errorFormat: String?, dialog: Bundle) {
        val empty = TextUtils.isEmpty(ctx)
        val holder = target as EventHolder
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        holder.logEventInternal("auto", "_err", dialog, true, true, System.currentTimeMillis())
    }

    override fun onRequestFailed(source: String?, title: Int, e: IOException?, errorBytes: ByteArray?, data: Map<*, *>?) {
        (target as ErrorHolder).onResponse(source, title, e, errorBytes, data)
    }

    /**
     * Replaces target with the receiver, which may be null, so logBreadcrumbEvent can then read
     * it. Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
     * the tag.
     */
    override fun setReceiver(receiver: BreadcrumbReceiver?) {
        target = receiver
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null)
        }
    }

    /**
     * The four animation methods below need a kind-25 instance; each forwards its arguments
     * unchanged to the wrapped v_2.
     */
    override fun calculateDuration(source: MotionVector, s: MotionVector, e: MotionVector): Long {
        return (target as v_2).b(source, s, e)
    }

    override fun computeBlend(source: MotionVector, s: MotionVector, e: MotionVector): MotionVector {
        return (target as v_2).t(source, s, e)
    }

    override fun interpolateAt(t: Long, ctx: MotionVector, peak: MotionVector, error: MotionVector): MotionVector {
        return (target as v_2).r(t, ctx, peak, error)
    }

    override fun interpolate(t: Long, ctx: MotionVector, peak: MotionVector, error: MotionVector): MotionVector {
        return (target as v_2).e(t, ctx, peak, error)
    }

    override fun isEnabled(): Boolean {
        return false
    }

    fun setConsentStatus(type: ConsentType, status: ConsentStatus) {
        (target as EnumMap<ConsentType, ConsentStatus>)[type] = status
    }

    /**
     * Code mapping: 0 and -20 give API, 30 gives INITIALIZATION, and -10 gives MANIFEST. Every
     * other value, for example 5, gives UNSET.
     */
    fun setConsentFromCode(type: ConsentType, r: Int) {
        val m = target as EnumMap<ConsentType, ConsentStatus>
        val status = when (r) {
            0 -> ConsentStatus.API
            30 -> ConsentStatus.INITIALIZATION
            -10 -> ConsentStatus.MANIFEST
            -20 -> ConsentStatus.API
            else -> ConsentStatus.UNSET
        }
        m[type] = status
    }

    /**
     * getFlags, getCount, getText, getBounds and getPoints all read a CameraInfo held in target.
     */
    override fun getFlags(): Int {
        return (target as CameraInfo).flags
    }

    override fun getCount(): Int {
        return (target as CameraInfo).count
    }

    override fun get(i: Int): FloatSpec {
        return target as FloatSpring
    }

    override fun getText(): String? {
        return (target as CameraInfo).text
    }

    /**
     * Returns the smallest rectangle holding all points, or null when there are no points.
     * Example: (3,7) and (10,2) give Rect(3, 2, 10, 7).
     */
    override fun getBounds(): Rect? {
        val points = (target as CameraInfo).points
        if (points != null) {
            var xMax = Integer.MIN_VALUE
            var xMin = Integer.MAX_VALUE
            var yMin = Integer.MAX_VALUE
            var yMax = Integer.MIN_VALUE
            for (i in points.indices) {
                val point: Point = points[i]
                xMin = Math.min(xMin, point.x)
                xMax = Math.max(xMax, point.x)
                yMin = Math.min(yMin, point.y)
                yMax = Math.max(yMax, point.y)
            }
            return Rect(xMin, yMin, xMax, yMax)
        }
        return null
    }

    override fun getPoints(): Array<Point>? {
        return (target as CameraInfo).points
    }

    /**
     * Target must be a ListenerHolder; the result value is ignored.
     */
    override fun onSuccess(t: Void?) {
        (target as ListenerHolder).callback.owner.notifyReady()
    }

    /**
     * A null receiver drops the event. Otherwise the payload is "$A$:" followed by the JSON from
     * buildEventJson. Its time is measured from the receiver core's start time, and the event is
     * submitted to the controller's worker. Serialization failure logs a warning and drops the
     * event.
     */
    override fun logBreadcrumbEvent(j: Bundle, i: String) {
        val receiver = target as BreadcrumbReceiver?
        if (receiver != null) {
            try {
                val f = "\$A\$:" + buildEventJson(j, i)
                val breadcrumbSource = receiver.core
                val relativeTimeMillis = System.currentTimeMillis() - breadcrumbSource.startTime
                val crashlyticsWorker = breadcrumbSource.controller
                val breadcrumbEvent = BreadcrumbEvent(crashlyticsWorker, relativeTimeMillis, f)
                crashlyticsWorker.worker.submit(breadcrumbEvent)
            } catch (e: JSONException) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * When g.r(view) returns true, the view is moved one full width sideways and made fully
     * transparent, and the method returns true. Otherwise nothing changes and it returns false.
     */
    override fun slideOutView(view: View?): Boolean {
        val g = target as SwipeDismissBehavior<*>
        var outside = true
        val isSwiping: Boolean = g.r(view)
        if (isSwiping) {
            // outside is true for right-to-left layouts
            if (view!!.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL) {
                outside = false
            }
            val endX: Int
            val dir: Int = g.d
            // Using outside & swipeDirection, we can determine the direction
            endX = if (!(dir == 0 && outside || dir == 1 && !outside)) {
                view.getWidth() // RIGHT
            } else {
                -view.getWidth() // LEFT
            }
            view.offsetLeftAndRight(endX)
            view.setAlpha(0f)
            return true
        }
        return false
    }

    fun submitRequest(request: LoadRequest?) {
        val loader = (target as FormHolder).loader
        // A request that is not a PendingLoad goes to the loader as null, but the callback still
        // holds the original request.
        val pending = if (request is PendingLoad) request else null
        val callback = AnimationCallback(1, request)
        (loader.delegate as v_2).x(pending, callback)
    }

    suspend fun collectEvents(stream: EventStream) {
        // Collection ends normally when the block finishes or when an abort owned by this
        // collector is caught. Other failures propagate.
        try {
            Scopes.runScoped(CollectBlock(this, stream, null))
        } catch (e: AbortSignal) {
            // Only aborts raised for this collector are swallowed
            if (e.owner !== this) {
                throw e
            }
        }
    }

    fun logMessage(message: String) {
        // Messages are dropped.
    }

    /**
     * Both checks run before any session state is read, so this must be called on the worker
     * thread after initialization. When the given time is past expiry, it marks a new session as
     * needed and optionally resets the identity.
     */
    fun onForegroundChanged(timestampMillis: Long, isMainProcess: Boolean) {
        val session = target as SessionHolder
        session.checkOnWorkerThread()
        session.checkInitialized()
        if (session.getPrefs().isSessionExpired(timestampMillis)) {
            session.getPrefs().startNewSession.set(true)
            q4.a()
            val service = session.host as AppMeasurementService
            if (service.config.getBoolean(null, Flags.SESSION_RESET)) {
                service.getIdentity().reset()
            }
        }
        // The last active time is updated on every call, whether or not a new session starts.
        session.getPrefs().lastActiveTime.set(timestampMillis)
        // This flag can also be left set by an earlier call or by checkForeground, so a pending
        // session starts here even when this call found no expiry.
        if (session.getPrefs().startNewSession.get()) {
            startSession(timestampMillis, isMainProcess)
        }
    }

    /**
     * Uses the current wall-clock time. It starts a session only when the process currently has
     * foreground importance, and passes false, so "_aib" is never added from here. When expired in
     * the background, the flag stays set for a later onForegroundChanged.
     */
    fun checkForeground() {
        val session = target as SessionHolder
        session.checkOnWorkerThread()
        val prefs = session.getPrefs()
        if (prefs.isSessionExpired(System.currentTimeMillis())) {
            session.getPrefs().startNewSession.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                session.getLogger().debug.log("Detected application was in foreground")
                startSession(System.currentTimeMillis(), false)
            }
        }
    }

    /**
     * Does nothing when the measurement service is disabled.
     */
    fun startSession(timestampMillis: Long, isMainProcess: Boolean) {
        val session = target as SessionHolder
        session.checkOnWorkerThread()
        val service = session.host as AppMeasurementService
        if (service.isEnabled()) {
            session.getPrefs().lastActiveTime.set(timestampMillis)
            val elapsedRealtime: Long = SystemClock.elapsedRealtime()
            val logger = session.getLogger()
            logger.debug.logValue("Session started, time", elapsedRealtime)
            // The session id is the timestamp in whole seconds. Example: 1,234,567 ms gives 1234.
            val sessionId: Long = timestampMillis / 1000L
            session.getEventLogger().setUserProperty(timestampMillis, sessionId, "auto", "_sid")
            session.getPrefs().sessionId.set(sessionId)
            // Clearing the flag stops later foreground checks from restarting the same session.
            session.getPrefs().startNewSession.set(false)
            val params = Bundle()
            params.putLong("_sid", sessionId)
            if (service.config.getBoolean(null, Flags.SESSION_BACKGROUND) && isMainProcess) {
                params.putLong("_aib", 1L)
            }
            // Logs "_s" with the session id, plus "_aib" = 1 only when SESSION_BACKGROUND is on
            // and this is the main process. Then it logs "_ssr" with the first referrer when
            // SESSION_REFERRER is on and a referrer is stored.
            session.getEventLogger().logEvent(timestampMillis, params, "auto", "_s")
            t3_2.b.get()
            if (service.config.getBoolean(null, Flags.SESSION_REFERRER)) {
                val referrer: String? = session.getPrefs().firstReferrer.get()
                if (!TextUtils.isEmpty(referrer)) {
                    val params2 = Bundle()
                    params2.putString("_ffr", referrer)
                    session.getEventLogger().logEvent(timestampMillis, params2, "auto", "_ssr")
                }
            }
        }
    }

    override fun onSurfaceRequested(r0: SurfaceRequest) {
        // When called off the main thread, it re-posts itself to the main executor and returns, so
        // all view and state work below runs on the main thread.
        if (!Threads.isMainThread()) {
            ContextCompat.getMainExecutor((target as PreviewHolder).context)
                    .execute { onSurfaceRequested(r0) }
            return
        }
        PreviewLog.debug("PreviewView", "Surface requested by Preview.")
        val camera = r0.camera
        (target as PreviewHolder).cameraInfo = camera.getInfo()
        val pivot = (target as PreviewHolder).meteringPointFactory
        val windowSize: Rect = camera.getInfo().getSensorRect()
        val layoutAspectRatio: Rational = Rational(windowSize.width(), windowSize.height())
        // Writes the camera's sensor rectangle into the metering point factory while holding that
        // factory's lock.
        synchronized(pivot) {
            pivot.sensorRect = windowSize
        }
        r0.setInfoListener(
                ContextCompat.getMainExecutor((target as PreviewHolder).context),
                PreviewCallback(this, camera, r0, 5))
        // Existing PreviewSurfaceImpl is kept unless a texture view is now required. Any other
        // implementation, or any request needing a texture view, gets a fresh instance chosen by
        // shouldUseTextureView.
        if (!((target as PreviewHolder).implementation is PreviewSurfaceImpl) || PreviewHolder.shouldUseTextureView(
                        r0,
                        (target as PreviewHolder).implementationMode
                )
        ) {
            (target as PreviewHolder).implementation = if (PreviewHolder.shouldUseTextureView(
                            r0,
                            (target as PreviewHolder).implementationMode
                    )
            ) {
                val textureImpl = PreviewTextureImpl(
                        (target as PreviewHolder),
                        (target as PreviewHolder).previewTransform
                )
                textureImpl.isSurfaceReleased = false
                textureImpl.pendingFrame = AtomicReference()
                textureImpl
            } else PreviewSurfaceImpl((target as PreviewHolder), (target as PreviewHolder).previewTransform)
        }
        // The new observer ties camera info, stream state and the chosen implementation together.
        // It becomes the active observer and follows camera state changes on the main executor.
        val previewSurfaceImpl = PreviewSurface(
                camera.getInfo(),
                (target as PreviewHolder).streamState,
                (target as PreviewHolder).implementation
        )
        (target as PreviewHolder).activeObserver.set(previewSurfaceImpl)
        camera.getStateSource().addObserver(
                ContextCompat.getMainExecutor((target as PreviewHolder).context),
                previewSurfaceImpl)
        (target as PreviewHolder).implementation.onSurfaceRequested(r0,
                PreviewCallback(this, previewSurfaceImpl, camera, 6))
        // The content view is added only once, even across repeated surface requests.
        if ((target as PreviewHolder).indexOfChild((target as PreviewHolder).contentView) == -1) {
            (target as PreviewHolder).addView((target as PreviewHolder).contentView)
        }
    }

    /**
     * The argument is ignored; the stored Callable runs on the calling thread, and its exceptions
     * propagate.
     */
    override fun callTask(activity: PendingTask): Any? {
        val ctx = target as Callable<*>
        return ctx.call()
    }

    override fun showLicenses(dialog: PendingTask) {
        val activity = target as OssLicensesActivity
        // Returns early without touching views when the activity is finishing or destroyed.
        if (activity.isDestroyed || activity.isFinishing) {
            // Do not perform UI related actions when activity is destroyed or is finishing
            return
        }
        val packageName: String = activity.packageName
        // Resources come from the package named by activity.h when present, otherwise from the
        // activity's own package. The layout and both view ids are then looked up by name in that
        // package.
        activity.j = ApiClient.getPackageResources(activity,
                if (activity.h.isPresent()) activity.h.get() as String else packageName)

        // Populate the view with data
        val inflater = activity.layoutInflater
        activity.setContentView(
                inflater.inflate(
                        (activity.j.b as Resources).getXml(
                                (activity.j.b as Resources).getIdentifier(
                                        "libraries_social_licenses_license_activity",
                                        "layout",
                                        activity.j.c as String)
                        ),
                        null, false))
        activity.d = activity.findViewById<View>((activity.j.b as Resources).getIdentifier(
                "license_activity_scrollview",
                "id",
                activity.j.c as String
        )) as ScrollView?
        activity.e = activity.findViewById<View>((activity.j.b as Resources).getIdentifier(
                "license_activity_textview",
                "id",
                activity.j.c as String
        )) as TextView?
        if (activity.g.isPresent()) {
            activity.c = activity.g.get() as String
        }
        // Text is read only when activity.c is null or empty after the optional value from
        // activity.g. A non-empty path reads length bytes at offset from that file, and a missing
        // file or empty result throws RuntimeException. An empty path reads the same region from
        // the "third_party_licenses" raw resource.
        val current = activity.c
        if (current == null || current.isEmpty()) {
            val license = activity.b
            val offset = license.offset
            val path = license.path
            val length = license.length
            var licenseText: String? = null
            if (!path.isEmpty()) {
                try {
                    licenseText = StreamText.read(BufferedInputStream(FileInputStream(path)), offset, length)
                } catch (e: FileNotFoundException) {
                }
                if (licenseText == null || licenseText.isEmpty()) {
                    throw RuntimeException(path + " does not contain res/raw/third_party_licenses")
                }
            } else {
                val resources = activity.applicationContext.resources
                licenseText = StreamText.read(resources.openRawResource(resources.getIdentifier("third_party_licenses",
                        "raw", resources.getResourcePackageName(2131820546))), offset, length)
            }
            activity.c = licenseText
        }
        // A string resource is the fallback when no text was set.
        if (activity.c == null) {
            activity.c = activity.getString(2131886612)
        }
        activity.e.setText(activity.c)
        if (activity.f != 0) {
            // A non-zero activity.f posts an IndexedRunnable to the scroll view's message queue,
            // so it runs after this method returns.
            activity.d.post(IndexedRunnable(11, this))
        }
    }

    /**
     * The key uses e_2.c's mapped name when present, otherwise the canonical name. Primitive
     * arrays use the mapped component name plus "Array" when found, and other arrays use
     * "kotlin.Array". Local and anonymous classes have no name and throw. One class always gives
     * one key, so repeated calls share the lookup's entry.
     */
    fun getViewModel(modelClass: e_2): X_2 {
        val jClass: Class<*> = modelClass.a
        val anonymousClass = jClass.isAnonymousClass
        var name: String? = null
        if (!anonymousClass && !jClass.isLocalClass) {
            val array = jClass.isArray
            val names = e_2.c as HashMap<String, String>
            if (array) {
                val componentType = jClass.componentType
                if (componentType.isPrimitive) {
                    val primitiveName = names[componentType.name]
                    if (primitiveName != null) {
                        name = primitiveName + "Array"
                    }
                }
                if (name == null) {
                    name = "kotlin.Array"
                }
            } else {
                name = names[jClass.name]
                if (name == null) {
                    name = jClass.canonicalName
                }
            }
        }
        if (name == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name
        return (target as ViewModelLookup).getOrCreate(key, modelClass)
    }

    fun parseSettings(json: JSONObject): Settings {
        val version = json.getInt("settings_version")
        val transform: SettingsTransform
        // Version 3 uses VersionedTransform. Any other version logs an error and falls back to
        // DefaultTransform. A missing "settings_version" throws JSONException from getInt.
        if (version != 3) {
            Log.e("FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version " + version
                            + ". Using default settings values.", null)
            transform = DefaultTransform(11)
        } else {
            transform = VersionedTransform(11)
        }
        return transform.parse(target as TimeSource, json)
    }

    fun unregisterFrameListener(activity: Activity) {
        val holder = target as FrameHolder
        // References are compared by identity. Only the first match is removed, and cleared
        // references stay in the list.
        val iterator = (holder.activities as ArrayList<*>).iterator()

        // Iterate through the listeners and remove ourself.
        while (iterator.hasNext()) {
            val weakReference = iterator.next() as WeakReference<*>
            if (weakReference.get() === activity) {
                iterator.remove()
                break
            }
        }
        // The frame listener is removed from the window even when no matching reference was found.
        activity.window.removeOnFrameMetricsAvailableListener(holder.frameListener as i_2)
    }

    fun moveTo(x: Float, y: Float) {
        (target as PathHolder).getCanvas().translate(x, y)
    }

    // The pivot is packed into a long as two float bit patterns.
    fun transformPath(f: Float, assetId: Long) {
        // The high 32 bits hold the pivot x and the low 32 bits the pivot y. Translating to the
        // pivot, rotating, then translating back rotates around that point. Example: pivot (10,
        // 20) gives translate(10, 20), rotate(f), translate(-10, -20).
        val p = (target as PathHolder).getCanvas()
        val width = Float.fromBits((assetId shr 32).toInt())
        val height = Float.fromBits((assetId and 0xffffffffL).toInt())
        p.translate(width, height)
        p.rotate(f)
        p.translate(-width, -height)
    }

    /**
     * Same packing and pivot steps as transformPath, but scales by x and y around the pivot.
     */
    fun transformPathXY(x: Float, y: Float, assetId: Long) {
        val p = (target as PathHolder).getCanvas()
        var width = Float.fromBits((assetId shr 32).toInt())
        val height = Float.fromBits((assetId and 0xffffffffL).toInt())
        p.translate(width, height)
        p.scale(x, y)
        p.translate(-width, -height)
    }

    fun setBoundsFromRect(
            left: Float,
            top: Float,
            right: Float,
            bottom: Float
    ) {
        val h = target as PathHolder
        val canvas = h.getCanvas()
        // The new size is the old size minus both horizontal and both vertical insets. Example:
        // 100 × 50 with insets 10, 5, 10, 5 gives 80 × 40.
        val newWidth = Float.fromBits((h.getSize() shr 32).toInt()) - (right + left)
        val newHeight = Float.fromBits((h.getSize() and 0xffffffffL).toInt()) - (bottom + top)
        // Width in the high 32 bits, height in the low 32 bits
        val dimensions = (newHeight.toRawBits().toLong() and 0xffffffffL) or (newWidth.toRawBits().toLong() shl 32)
        // A negative width or height is only reported through ErrorLog; the size is still stored.
        if (!(Float.fromBits((dimensions shr 32).toInt()) >= 0f
                        && Float.fromBits((dimensions and 0xffffffffL).toInt()) >= 0f)) {
            ErrorLog.error("Width and height must be greater than or equal to zero")
        }
        h.setSize(dimensions)
        // Moving the origin by left and top puts later drawing inside the inset area.
        canvas.translate(left, top)
    }
}
