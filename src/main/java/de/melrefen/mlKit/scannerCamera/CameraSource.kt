/*
 * Opens the first back-facing camera through the android.hardware.Camera API and shows its NV21
 * preview on the given surface. Each frame goes to the frame processor with the preview size read
 * at start and whatever rectangle is set at that moment. Flash and rectangle may be set before or
 * after start(). stop() only frees the camera, while release() also stops the processor.
 */
package de.melrefen.mlKit.scannerCamera

import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Rect
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import de.melrefen.mlKit.barcodescanning.VisionImageProcessor
import java.io.IOException

/**
 * Runs the back camera's preview and hands every preview frame (NV21) to the frame processor,
 * limited to the scanning rectangle when one is set.
 */
@Suppress("DEPRECATION")
class CameraSource(private val activity: Activity, private val initRecData: InitRecData) {

    /**
     * Told the preview frame size once the camera runs, so the scanning area can be set in frame
     * coordinates.
     */
    interface InitRecData {
        fun initRectXY(w: Int, h: Int)
    }

    private var camera: Camera? = null
    private var frameProcessor: VisionImageProcessor? = null
    private var rectangle: Rect? = null
    private var flash = false

    fun setMachineLearningFrameProcessor(processor: VisionImageProcessor) {
        frameProcessor = processor
    }

    fun setRectangle(rect: Rect?) {
        rectangle = rect
    }

    fun getFlash(): Boolean = flash

    fun setFlash(on: Boolean) {
        flash = on
        camera?.let { applyFlash(it) }
    }

    @Throws(IOException::class)
    fun start(surfaceHolder: SurfaceHolder): CameraSource {
        // A second start() while a camera is open does nothing and keeps the running preview.
        if (camera != null) return this
        val cameraId = (0 until Camera.getNumberOfCameras()).firstOrNull { id ->
            Camera.CameraInfo().also { Camera.getCameraInfo(id, it) }.facing == Camera.CameraInfo.CAMERA_FACING_BACK
        } ?: throw IOException("No back camera")
        val camera = Camera.open(cameraId) ?: throw IOException("Could not open the back camera")
        val info = Camera.CameraInfo().also { Camera.getCameraInfo(cameraId, it) }
        // Example: a sensor at 90 with the display at 0 gives 90, and a sensor at 0 with the
        // display at 270 gives (0-270+360)%360 = 90. Adding 360 keeps the remainder non-negative.
        camera.setDisplayOrientation((info.orientation - displayDegrees() + 360) % 360)
        val parameters = camera.parameters
        parameters.previewFormat = ImageFormat.NV21
        camera.parameters = parameters
        // The size is read after the parameters are applied and captured once, so the callback
        // assumes it stays fixed while this camera is open.
        val size = camera.parameters.previewSize
        camera.setPreviewDisplay(surfaceHolder)
        camera.setPreviewCallback { data, _ ->
            if (data != null) frameProcessor?.process(data, size.width, size.height, rectangle)
        }
        camera.startPreview()
        this.camera = camera
        // A flash choice made before start() takes effect here, once a camera exists.
        applyFlash(camera)
        initRecData.initRectXY(size.width, size.height)
        return this
    }

    fun stop() {
        camera?.apply {
            // The callback is removed first, so no frame reaches the processor from a camera being
            // released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
    }

    fun release() {
        stop()
        frameProcessor?.stop()
    }

    private fun applyFlash(camera: Camera) {
        val parameters = camera.parameters
        val mode = if (flash) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        // supportedFlashModes is null when there is no flash unit. In that case the request is
        // skipped, while getFlash() still reports the value that was asked for.
        if (parameters.supportedFlashModes?.contains(mode) == true) {
            parameters.flashMode = mode
            camera.parameters = parameters
        }
    }

    private fun displayDegrees(): Int = when (activity.windowManager.defaultDisplay.rotation) {
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> 0
    }
}
