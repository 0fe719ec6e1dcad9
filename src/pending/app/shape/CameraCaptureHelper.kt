/*
 * Abstract base for helpers whose two untyped fields, target and holder, take a different role
 * under each constructor. Each concrete method assumes one pairing: a String target, an IntArray
 * holder, a Context target with a cache in holder, or an Infobox target with a ProxyHost holder.
 * Subclasses supply the count, intent filter, offset and coordinate arrays, and reset.
 */
package app.shape

import android.content.Context
import android.content.IntentFilter
import android.graphics.Rect
import android.hardware.camera2.CameraDevice
import android.view.MenuItem
import app.analytics2.Infobox
import app.camera.PageRepository
import app.collection.CartUiState
import app.menu.MenuItemWrapper
import app.proxy.ProxyHost
import app.support.MenuItemKey

abstract class CameraCaptureHelper {

    abstract fun getCount(): Int
    abstract fun createIntentFilter(): IntentFilter
    abstract fun getOffsets(index: Int): IntArray?
    abstract fun getCoordinates(index: Int): IntArray?
    abstract fun reset()

    var target: Any? = null
    var holder: Any? = null

    constructor(target: Context) {
        this.target = target
    }

    constructor(holder: ProxyHost) {
        this.holder = holder
    }

    /**
     * When matrix is given, maps the rectangle and each point through it, passing points as
     * interleaved x, y floats. Mapped coordinates are truncated toward zero, so 10.7 becomes 10.
     */
    constructor(source: String, rect: Rect, points: List<android.graphics.Point>, other: String, matrix: android.graphics.Matrix?) {
        this.target = source

        val r = Rect(rect)
        matrix?.let {
            val rectf = android.graphics.RectF(r)
            it.mapRect(rectf)
            r.set(rectf.left.toInt(), rectf.top.toInt(), rectf.right.toInt(), rectf.bottom.toInt())
        }

        val seq = Array(points.size) { i -> android.graphics.Point(points[i]) }
        matrix?.let { m ->
            val floats = FloatArray(seq.size * 2)
            for (i in seq.indices) {
                floats[i * 2] = seq[i].x.toFloat()
                floats[i * 2 + 1] = seq[i].y.toFloat()
            }
            m.mapPoints(floats)
            for (i in seq.indices) {
                seq[i].set(floats[i * 2].toInt(), floats[i * 2 + 1].toInt())
            }
        }

        this.holder = other
    }

    constructor(cameraDevice: CameraDevice, pageRepository: PageRepository) {
        this.target = cameraDevice
        this.holder = pageRepository
    }

    /**
     * This two-slot array is the buffer that setPair fills and returns.
     */
    constructor() {
        this.holder = IntArray(2)
    }

    fun getText(): String {
        return target as String?
            ?: throw UninitializedPropertyAccessException("lateinit property text has not been initialized")
    }

    /**
     * Needs both indices non-negative and distinct. setPair(2, 5) returns the shared array as [2,
     * 5]; setPair(3, 3) returns null and leaves the array unchanged. Each success overwrites the
     * same array.
     */
    fun setPair(i: Int, i2: Int): IntArray? {
        if (i >= 0 && i2 >= 0 && i != i2) {
            val arr = holder as IntArray
            arr[0] = i
            arr[1] = i2
            return arr
        }
        return null
    }

    /**
     * A MenuItemKey gets one MenuItemWrapper per key, built on first request and cached in holder;
     * any other item is returned as passed.
     */
    fun wrapMenuItem(item: MenuItem): MenuItem {
        if (item is MenuItemKey) {
            val key = item as MenuItemKey
            if (holder == null) {
                holder = CartUiState(0)
            }
            val cache = holder as CartUiState
            var wrapper = cache.get(key) as MenuItem?
            if (wrapper == null) {
                wrapper = MenuItemWrapper(target as Context, key)
                cache.put(key, wrapper)
            }
            return wrapper
        }
        return item
    }

    /**
     * Returns at once when no receiver is held; otherwise target is cleared after the attempt
     * whether or not the receiver was registered.
     */
    fun unregisterReceiver() {
        val receiver = target as Infobox? ?: return
        try {
            (holder as ProxyHost).context.unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            // The receiver was not registered.
        }
        target = null
    }

    fun registerReceiver() {
        // Unregistering first drops any earlier Infobox, so the one created below is new.
        unregisterReceiver()
        val filter = createIntentFilter()
        // With no actions nothing is registered, and target stays null from the unregister call
        // above.
        if (filter.countActions() == 0) return
        if (target == null) target = Infobox(this)
        (holder as ProxyHost).context.registerReceiver(target as Infobox, filter)
    }
}
