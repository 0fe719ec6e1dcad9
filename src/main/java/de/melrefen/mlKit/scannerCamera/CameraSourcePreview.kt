/*
 * Fills itself with a SurfaceView and starts the CameraSource on its holder only when a start
 * request and a live surface meet, whichever comes second. getScanningArea maps the visible part
 * of the view back into frame pixels.
 */
package de.melrefen.mlKit.scannerCamera

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout
import java.io.IOException

/**
 * Shows the camera preview on a SurfaceView; the camera starts once both a start is requested and
 * the surface exists.
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val surfaceView = SurfaceView(context)
    private var startRequested = false
    private var surfaceAvailable = false
    private var cameraSource: CameraSource? = null

    init {
        surfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                surfaceAvailable = true
                // A failed start is only logged, and the preview stays blank until start() is
                // called again.
                try {
                    startIfReady()
                } catch (e: IOException) {
                    Log.e(TAG, "Could not start camera source.", e)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                surfaceAvailable = false
            }
        })
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    @Throws(IOException::class)
    fun start(cameraSource: CameraSource?) {
        // Passing null stops the current source before the reference is dropped.
        if (cameraSource == null) stop()
        this.cameraSource = cameraSource
        if (cameraSource != null) {
            startRequested = true
            startIfReady()
        }
    }

    fun stop() {
        cameraSource?.stop()
    }

    /**
     * The part of a w x h frame that this view shows. The preview fills the view and is cut at the
     * sides that stick out; a portrait view shows a landscape frame turned by 90 degrees.
     */
    fun getScanningArea(w: Int, h: Int): Rect {
        // Before layout the view has no size, so the whole frame is searched.
        if (width == 0 || height == 0) return Rect(0, 0, w, h)
        // This is true when the view and the frame differ in orientation, and then the view's
        // sides are swapped to match the frame.
        val turned = (height > width) != (h > w)
        val viewW = if (turned) height else width
        val viewH = if (turned) width else height
        // Compares aspect ratios by cross-multiplying in Long, which keeps Int from overflowing.
        // Example: a 1280x720 frame in a 1080x2160 view gives 1280*1080 < 720*2160, so visibleH =
        // 640 and the area is (0, 40, 1280, 680).
        return if (w.toLong() * viewH > h.toLong() * viewW) {
            val visibleW = (h.toLong() * viewW / viewH).toInt()
            Rect((w - visibleW) / 2, 0, (w + visibleW) / 2, h)
        } else {
            val visibleH = (w.toLong() * viewH / viewW).toInt()
            Rect(0, (h - visibleH) / 2, w, (h + visibleH) / 2)
        }
    }

    @Throws(IOException::class)
    private fun startIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView.holder)
            // The request is cleared after starting, so a later surfaceCreated does not reopen the
            // camera without a new start() call.
            startRequested = false
        }
    }

    companion object {
        private const val TAG = "CameraSourcePreview"
    }
}
