/*
 * The camera pushes every preview frame through process(), and calls stop() when the camera is
 * released.
 */
package de.melrefen.mlKit.barcodescanning

import android.graphics.Rect

/**
 * Receives the camera's preview frames from CameraSource.
 */
interface VisionImageProcessor {
    /**
     * One frame in NV21 layout of width x height pixels; area is the part of the frame to search,
     * or null for the whole frame.
     */
    fun process(data: ByteArray, width: Int, height: Int, area: Rect?)

    fun stop()
}
