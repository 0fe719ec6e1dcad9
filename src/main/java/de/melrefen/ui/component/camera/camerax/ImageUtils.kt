/*
 * Turns camera frames into bitmaps that can be cut to an overlay. convertYuv420888ImageToBitmap
 * builds an ARGB bitmap from a YUV_420_888 frame. rotate turns that bitmap upright by the frame's
 * rotation, and cropImage then cuts out the area under an overlay view, using the scale at which
 * the viewfinder fills itself. aspectRatio separately picks the CameraX ratio constant nearest to
 * a screen size. Rotation has to come before cropping, since cropImage works on an upright frame.
 */
package de.melrefen.ui.component.camera.camerax

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.Image
import android.view.View
import androidx.camera.core.AspectRatio
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Frame helpers for the CameraX analyzers: YUV frame to bitmap, and the aspect ratio closest to
 * the screen's.
 */
object ImageUtils {
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    /**
     * Converts a YUV_420_888 frame (full-size Y plane, U and V planes at half size) to an ARGB
     * bitmap of the same size.
     */
    fun convertYuv420888ImageToBitmap(image: Image): Bitmap {
        val width = image.width
        val height = image.height
        val (yPlane, uPlane, vPlane) = image.planes
        val pixels = IntArray(width * height)
        for (row in 0 until height) {
            for (col in 0 until width) {
                // Absolute ByteBuffer.get(index) leaves the buffer position alone, so pixels can
                // be read in any order. Each plane's own row and pixel strides cover padded rows
                // and interleaved chroma, where pixelStride is 2.
                val y = yPlane.buffer.get(row * yPlane.rowStride + col * yPlane.pixelStride).toInt() and 0xff
                // One chroma sample covers a 2x2 block of pixels, hence row / 2 and col / 2;
                // subtracting 128 centres U and V on zero.
                val u = (uPlane.buffer.get(row / 2 * uPlane.rowStride + col / 2 * uPlane.pixelStride).toInt() and 0xff) - 128
                val v = (vPlane.buffer.get(row / 2 * vPlane.rowStride + col / 2 * vPlane.pixelStride).toInt() and 0xff) - 128
                // Full-range YCbCr to RGB, clamped to 0..255. Example: y = 200 and v = 100 give r
                // = 200 + 140.2 = 340, clamped to 255; with u = v = 0, any y gives grey (y, y, y).
                val r = (y + 1.402 * v).toInt().coerceIn(0, 255)
                val g = (y - 0.344136 * u - 0.714136 * v).toInt().coerceIn(0, 255)
                val b = (y + 1.772 * u).toInt().coerceIn(0, 255)
                pixels[row * width + col] = (0xff shl 24) or (r shl 16) or (g shl 8) or b
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }

    /**
     * AspectRatio.RATIO_4_3 or RATIO_16_9, whichever is closer to width:height (in either
     * orientation).
     */
    fun aspectRatio(width: Int, height: Int): Int {
        val previewRatio = max(width, height).toDouble() / min(width, height)
        // Ties go to 4:3. For 1080x2340 the ratio is about 2.17, with distances 0.83 to 4:3 and
        // 0.39 to 16:9, so 16:9 wins. 1440x1080 gives exactly 1.33 and so 4:3.
        if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            return AspectRatio.RATIO_4_3
        }
        return AspectRatio.RATIO_16_9
    }
}

/**
 * The bitmap turned clockwise by the frame's rotation, so it is upright as the user sees it.
 */
fun rotate(bitmap: Bitmap, degrees: Int): Bitmap {
    // For 0, 360 or -360 degrees the same bitmap comes back, not a copy.
    if (degrees % 360 == 0) return bitmap
    val matrix = Matrix().apply { postRotate(degrees.toFloat()) }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
}

/**
 * The part of an upright frame that lies under the overlay. The preview fills the viewfinder
 * (scaled by the larger factor and centred), so view coordinates map back to frame coordinates
 * through that scale. Null when the views are not laid out or the overlay misses the frame.
 */
fun cropImage(bitmap: Bitmap, viewfinder: View, overlay: View): Bitmap? {
    if (viewfinder.width == 0 || viewfinder.height == 0 || overlay.width == 0 || overlay.height == 0) return null
    val scale = max(viewfinder.width.toFloat() / bitmap.width, viewfinder.height.toFloat() / bitmap.height)
    val dx = (viewfinder.width - bitmap.width * scale) / 2
    val dy = (viewfinder.height - bitmap.height * scale) / 2
    val viewfinderLocation = IntArray(2).also { viewfinder.getLocationInWindow(it) }
    val overlayLocation = IntArray(2).also { overlay.getLocationInWindow(it) }
    val x = overlayLocation[0] - viewfinderLocation[0]
    val y = overlayLocation[1] - viewfinderLocation[1]
    // Example: a 1080x1920 viewfinder over a 480x640 frame gives scale max(2.25, 3.0) = 3.0, dx =
    // (1080 - 1440) / 2 = -180 and dy = 0. An overlay at x = 90 that is 900 wide maps to left (90
    // + 180) / 3 = 90 and right (990 + 180) / 3 = 390.
    val left = ((x - dx) / scale).toInt().coerceIn(0, bitmap.width)
    val top = ((y - dy) / scale).toInt().coerceIn(0, bitmap.height)
    val right = ((x + overlay.width - dx) / scale).toInt().coerceIn(0, bitmap.width)
    val bottom = ((y + overlay.height - dy) / scale).toInt().coerceIn(0, bitmap.height)
    // When clamping collapses an overlay lying outside the frame to zero width or height, the
    // result is null; createBitmap would reject a zero size.
    if (right <= left || bottom <= top) return null
    return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top)
}
