/*
 * Multi-role holder: the constructor fixes kind, and the four shared fields mean something
 * different for each kind. Each method therefore works only on an instance of the matching kind
 * and otherwise fails on its casts. Kind 0 hands request details and timings to a recorder before
 * passing network failures and responses on to a wrapped listener. Kind 3 turns a captured frame
 * into a text-recognition request in c, and kind 4 keeps the connection queue and the five-minute
 * span. Kind 1 converts to and from a snapshot, and kind 2 keeps one cached main event across
 * resolveComplexEvent calls.
 */
package app.pooling

import A7.a_2

import K5.K7_2
import K5.W6
import K5.X6_2
import K5.Y6_2
import K5.g5_2
import K5.h5_2
import K5.l5
import K5.v0_2
import K5.v5_2
import K5.w5_2

import R5.K_2
import R5.Q_2
import R5.s_2
import R5.u_2
import R5.y1

import android.database.Cursor
import android.database.sqlite.SQLiteException
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair

import com.google.android.gms.internal.measurement.Y0_2
import com.google.android.gms.internal.measurement.Z0_2
import com.google.android.gms.internal.measurement.c1_2
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import com.google.firebase.perf.network.FirebasePerfOkHttpClient

import gb.B_2
import gb.q_2

import java.io.IOException
import java.lang.ref.Reference
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import kb.j_2

import ob.n_2

import r5.D_2

import app.pipeline.o_2

/**
 * Holder whose role is selected by [kind]: 0 wraps a network callback and records its timing,
 * 1 is an event snapshot, 2 merges complex events, 3 builds a text recognition request,
 * 4 is a connection pool.
 */
class ConnectionPoolWorker : gb.f_2, K7_2 {
    /**
     * Only toString reads it. Every other method trusts the caller to use an instance of the right
     * kind.
     */
    @JvmField val kind: Int
    /**
     * Kind 0 timer, 1 params Bundle, 2 database, 3 frame, 4 queue of pooled connections.
     */
    @JvmField var payload: Any? = null
    /**
     * Kind 0 wrapped listener, 1 event name, 2 cached main event, 3 image info, 4 result of
     * taskRunner.e().
     */
    @JvmField var target: Any? = null
    /**
     * Kind 0 start time, 1 event time, 2 children still to merge into the cached main event, 3
     * frame time, 4 five minutes in nanoseconds.
     */
    @JvmField var timestamp: Long = 0L
    /**
     * Kind 0 recorder built from the call, 1 origin string, 2 _eid of the cached main event, 3
     * channel, 4 jb.b_2 built with this holder and the pool name.
     */
    @JvmField var origin: Any? = null

    /**
     * Leaves the other fields empty; fromSnapshot fills them afterwards.
     */
    constructor() {
        kind = 1
    }

    constructor(imageInfo: f8.a_2?, timestamp: Long, channel: w5_2?, frame: b8.a_2?) {
        kind = 3
        target = imageInfo
        this.timestamp = timestamp
        origin = channel
        payload = frame
    }

    constructor(taskRunner: jb.d_2) {
        kind = 4
        val unit = TimeUnit.MINUTES
        // Five minutes is 300,000,000,000 ns. pruneLeakedAllocations subtracts this from its now
        // argument.
        timestamp = unit.toNanos(5L)
        target = taskRunner.e()
        val name = R5_2.o(StringBuilder(), hb.b_2.g, " ConnectionPool")
        origin = jb.b_2(this, name)
        // Starts empty. acquirePooledConnection scans it in queue order.
        payload = ConcurrentLinkedQueue<Any?>()
    }

    constructor(listener: gb.f_2?, call: D7.f_2?, timer: E7.j_2?, startNs: Long) {
        kind = 0
        target = listener
        // The recorder is created once from the call, so callbacks b and d both report into the
        // same instance.
        origin = y7.e_2(call)
        timestamp = startNs
        payload = timer
    }

    constructor(database: y1?) {
        kind = 2
        payload = database
    }

    /**
     * Hands the first pooled connection that accepts [address] and [routes] to [call].
     * When [strict] is set, connections whose g is unset are skipped.
     */
    fun acquirePooledConnection(address: gb.a_2, call: kb.h_2, routes: ArrayList<*>?, strict: Boolean): Boolean {
        // The queue's weakly consistent iterator tolerates concurrent changes, so connections
        // added during the scan may or may not be seen.
        val iterator = (payload as ConcurrentLinkedQueue<*>).iterator()
        while (iterator.hasNext()) {
            val candidate = iterator.next() as j_2
            // The test and the handover to call happen under the candidate's lock.
            synchronized(candidate) {
                // With strict false every candidate is tried; with strict true a null g skips it.
                // The first candidate accepted by h wins and ends the scan.
                if (!strict || candidate.g != null) {
                    if (candidate.h(address, routes)) {
                        call.b(candidate)
                        return true
                    }
                }
            }
        }
        // Reached when the queue is empty or no candidate accepted.
        return false
    }

    override fun b(
        call: gb.e_2?,
        e: IOException?,
    ) {
        // The call must be a kb.h_2. The url and method are recorded only when the request and
        // that value are present.
        val request = (call as kb.h_2).b
        val recorder = origin as y7.e_2
        if (request != null) {
            val url = request.b as q_2?
            if (url != null) {
                recorder.j(url.i().toString())
            }
            val method = request.c as String?
            if (method != null) {
                recorder.c(method)
            }
        }
        // The start time is recorded even when the request is null. The wrapped listener hears of
        // the failure last, after a_2.o has received the timer and recorder.
        recorder.f(timestamp)
        a_2.o(
            payload as E7.j_2?,
            recorder,
            recorder,
        )
        (target as gb.f_2).b(call, e)
    }

    override fun c(): D6.f_2 {
        // Reads the image info, frame time, channel and frame that the kind-3 constructor stored.
        val imageInfo = target as f8.a_2
        val frameTime = this.timestamp
        val channel = origin as w5_2?
        val frame = payload as b8.a_2
        val resultBuilder = v0_2()
        val imageFrame = E3.b_2()
        // The mask clears the sign bit, so -1 becomes Long.MAX_VALUE while non-negative times pass
        // unchanged.
        imageFrame.a = frameTime and Long.MAX_VALUE
        imageFrame.b = channel
        imageFrame.c = f8.a_2.i
        imageFrame.d = true
        imageFrame.e = true
        resultBuilder.a = l5(imageFrame)
        val frameFormat = frame.f
        val byteCount: Int
        // -1 marks a bitmap frame, whose size is the bitmap's allocation byte count.
        if (frameFormat == -1) {
            val bitmap = frame.a
            D_2.i(bitmap)
            byteCount = bitmap.allocationByteCount
        } else {
            // Fails for NV21 and YV12 frames.
            if (frameFormat == 17 || frameFormat == 842094169) {
                D_2.i(null)
                throw NullPointerException()
            }
            // Other formats, such as 16, report a size of 0 but still get a format name below.
            if (frameFormat != 35) {
                byteCount = 0
            } else {
                val planes = frame.a()
                D_2.i(planes)
                // Three halves of the first plane's limit: a limit of 307200 gives 460800.
                byteCount = planes[0].buffer.limit() * 3 / 2
            }
        }
        val imageMetadata = o_2(10, false)
        imageMetadata.b = when (frameFormat) {
            -1 -> g5_2.BITMAP
            35 -> g5_2.YUV_420_888
            842094169 -> g5_2.YV12
            16 -> g5_2.NV16
            17 -> g5_2.NV21
            else -> g5_2.UNKNOWN_FORMAT
        }
        // Clearing the sign bit keeps the size non-negative even if the product above overflowed
        // Int.
        imageMetadata.c = byteCount and Int.MAX_VALUE
        resultBuilder.b = h5_2(imageMetadata)
        val latinOptions = G7.c_2()
        latinOptions.a = X6_2.LATIN
        resultBuilder.c = Y6_2(latinOptions)
        val configuration = W6(resultBuilder)
        val requestBuilder = X6.b_2(2)
        requestBuilder.d = if (imageInfo.g.a()) {
            v5_2.TYPE_THICK
        } else {
            v5_2.TYPE_THIN
        }
        requestBuilder.e = configuration
        return D6.f_2(requestBuilder, 0)
    }

    override fun d(
        call: gb.e_2?,
        response: B_2?,
    ) {
        // The timer is read before the wrapped listener runs. The response reaches the listener
        // only after the recorder call.
        val elapsed = (payload as E7.j_2).b()
        FirebasePerfOkHttpClient.a(
            response,
            origin as y7.e_2?,
            timestamp,
            elapsed,
        )
        (target as gb.f_2).d(call, response)
    }

    /**
     * Drops allocations of [connection] whose calls were collected without being closed and
     * returns how many remain.
     */
    fun pruneLeakedAllocations(connection: j_2, now: Long): Int {
        // A cleared reference counts as a leaked allocation.
        val allocations = connection.p
        var index = 0
        while (index < allocations.size) {
            val reference = allocations[index] as Reference<*>
            if (reference.get() != null) {
                // index only moves past live references, because after a removal the next element
                // shifts into the same slot. For [live, cleared, live], the middle one is removed
                // and 2 is returned.
                index++
                continue
            }

            val leakRef = reference as kb.f_2
            val message = "A connection to " + connection.b.a.h + " was leaked. Did you forget to close a response body?"
            n_2.a.j(
                message,
                leakRef.a,
            )

            allocations.removeAt(index)
            // Any leak sets j, even when live allocations remain.
            connection.j = true

            if (allocations.isEmpty()) {
                // Removing the last allocation backdates q by the kind-4 span: with now =
                // 1,000,000,000,000, q becomes 700,000,000,000.
                connection.q = now - timestamp
                return 0
            }
        }

        // An empty list on entry returns 0 without touching j or q.
        return allocations.size
    }

    fun toSnapshot(): u_2 {
        // Kind 1 only. The Bundle copy keeps later top-level changes to this holder's params out
        // of the snapshot, though nested values stay shared.
        val params = payload as Bundle?
        val copy = Bundle(params)
        val wrapped = s_2(copy)
        val origin = this.origin as String?
        val time = timestamp
        val name = target as String?
        return u_2(name, wrapped, origin, time)
    }

    /**
     * Merges an extra-parameter event into its stored main event, or records a new complex event.
     */
    fun resolveComplexEvent(
        event: Z0_2,
        appId: String?,
    ): Z0_2? {
        // Name and params stay the event's own unless it is an _ep event.
        var eventName: String? = event.C()
        var params: Collection<*> = event.D()

        // Kind 2 only. The cached main event, its _eid and its remaining child count persist in
        // the fields, so consecutive extras of one main event skip the database.
        val database = payload as y1
        database.l()

        val eventId = Q_2.T(event, "_eid") as Long?

        if (eventId != null && eventName == "_ep") {
            D_2.i(eventId)

            database.l()
            // The real name comes from _en. An empty or missing name drops the event by returning
            // null.
            eventName = Q_2.T(event, "_en") as String?

            if (TextUtils.isEmpty(eventName)) {
                database.g().g.d("Extra parameter without an event name. eventId", eventId)
                return null
            }

            // The database is queried only when nothing is cached or the cached _eid differs from
            // this event's.
            if (target as Z0_2? == null || origin as Long? == null || eventId != origin as Long) {
                val store = database.m()
                store.k()
                store.o()

                var cursor: Cursor? = null
                val mainEvent: Pair<Z0_2?, Long>? = try {
                    // A missing row, an unparsable blob or a SQLite error each yield null, and the
                    // finally block closes the cursor in every case.
                    cursor = store.r().rawQuery(
                        "select main_event, children_to_process from main_event_params where app_id=? and event_id=?",
                        arrayOf(appId, eventId.toString()),
                    )
                    if (!cursor.moveToFirst()) {
                        store.g().n.c("Main event not found")
                        null
                    } else {
                        val blob = cursor.getBlob(0)
                        val childrenToProcess = cursor.getLong(1)
                        try {
                            val mainEventProto = (Q_2.y(Z0_2.B(), blob) as Y0_2).a() as Z0_2
                            Pair.create(mainEventProto, childrenToProcess)
                        } catch (e: IOException) {
                            store.g().f.e("Failed to merge main event. appId, eventId", K_2.o(appId), eventId, e)
                            null
                        }
                    }
                } catch (e: SQLiteException) {
                    store.g().f.d("Error selecting main event", e)
                    null
                } finally {
                    cursor?.close()
                }

                // Without a stored main event there is nothing to merge into, so the event is
                // dropped.
                if (mainEvent == null) {
                    database.g().g.b(eventName, eventId, "Extra parameter without existing main event. eventName, eventId")
                    return null
                }
                val mainEventProto = mainEvent.first
                if (mainEventProto == null) {
                    database.g().g.b(eventName, eventId, "Extra parameter without existing main event. eventName, eventId")
                    return null
                }
                target = mainEventProto
                // Caches the main event, its child count and its own _eid for later extras.
                timestamp = mainEvent.second

                database.l()
                origin = Q_2.T(target as Z0_2?, "_eid") as Long?
            }

            // Each extra uses up one child: with a stored count of 3, the third extra brings it to
            // 0.
            timestamp -= 1L

            if (timestamp <= 0L) {
                val store = database.m()
                store.k()
                store.g().n.d("Clearing complex main event info. appId", appId)

                try {
                    // The delete matches on app_id only, so it removes every main event row for
                    // appId, not just this eventId.
                    store.r().execSQL("delete from main_event_params where app_id=?", arrayOf(appId))
                } catch (t: SQLiteException) {
                    store.g().f.d("Error clearing complex main event", t)
                }
            } else {
                // Stores the lowered count back with the main event.
                database.m().J(appId, eventId, timestamp, target as Z0_2?)
            }

            val uniqueParams = ArrayList<Any?>()
            for (param in (target as Z0_2).D()) {
                database.l()
                // Keeps only the main-event params whose name the extra lacks, so the extra's own
                // values win on conflicts.
                if (Q_2.x(event, (param as c1_2).D()) == null) {
                    uniqueParams.add(param)
                }
            }

            if (uniqueParams.isNotEmpty()) {
                // Main-only params come first, then the extra's params: main {a, b} and extra {b,
                // c} give a, b, c, with b taken from the extra.
                uniqueParams.addAll(params)
                params = uniqueParams
            } else {
                database.g().g.d("No unique parameters in main event. eventName", eventName)
            }
        } else if (eventId != null) {
            // A main event, meaning one with _eid and a name other than _ep, replaces any earlier
            // cached main event.
            origin = eventId
            target = event

            database.l()
            // A missing _epc counts as 0, which is only logged; nothing is stored in that case.
            timestamp = (Q_2.T(event, "_epc") ?: 0L) as Long

            if (timestamp <= 0L) {
                database.g().g.d("Complex event with zero extra param count. eventName", eventName)
            } else {
                val store = database.m()
                D_2.i(eventId)
                // Persists the main event with its expected child count for later extras.
                store.J(appId, eventId, timestamp, event)
            }
        }

        // Every event is rebuilt. An _ep event gets the _en name and the merged params, and any
        // other event keeps its own name and params. Each builder.c() comes before a change to
        // builder.b.
        val builder = event.k() as Y0_2
        builder.c()
        Z0_2.w(builder.b as Z0_2, eventName)
        builder.c()
        Z0_2.s(builder.b as Z0_2)
        builder.c()
        Z0_2.v(builder.b as Z0_2, params.uncheckedCast())
        return builder.a() as Z0_2
    }

    /**
     * Kind 1 prints origin, name and params; every other kind uses the inherited text.
     */
    override fun toString(): String = when (kind) {
        1 -> {
            val params = (payload as Bundle?).toString()
            "origin=${origin as String?},name=${target as String?},params=$params"
        }
        else -> super.toString()
    }

    companion object {
        /**
         * Creates a holder carrying the name, origin, params and time of [snapshot].
         */
        @JvmStatic
        fun fromSnapshot(snapshot: u_2): ConnectionPoolWorker {
            // The result is kind 1, so toString and toSnapshot work on it.
            val name = snapshot.a
            val params = snapshot.b.e()
            val worker = ConnectionPoolWorker()
            worker.target = name
            worker.origin = snapshot.c
            worker.payload = params
            worker.timestamp = snapshot.d
            return worker
        }
    }
}

// Casts to the generic parameter type expected at the call site.
@Suppress("UNCHECKED_CAST")
private fun <T> Any?.uncheckedCast(): T = this as T
