/*
 * Turns each NV21 preview frame into a cropped luminance image and runs one shared ZXing reader
 * over it, first as it is and then turned by 90 degrees. A read is mapped to a
 * FirebaseVisionBarcode and passed to the callback. The active flag gates process(); a hit, pause,
 * resume and stop switch it.
 */
package de.melrefen.mlKit.barcodescanning

import android.graphics.Rect
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.LuminanceSource
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

/**
 * Looks for a product barcode in each preview frame (decoded with ZXing) and reports the first one
 * found. After a hit it pauses itself, so one code is reported once; the screen resumes it when
 * its dialog closes.
 */
class BarcodeScanningProcessor(private val barcodeCallBanck: BarcodeCallBanck) : VisionImageProcessor {

    interface BarcodeCallBanck {
        fun onSuccess(firebaseVisionBarcode: FirebaseVisionBarcode)

        fun onFail()
    }

    /**
     * The hints limit decoding to the keys of FORMATS and make ZXing search harder. They are set
     * once here and kept, because decodeWithState does not reset them.
     */
    private val reader = MultiFormatReader().apply {
        setHints(mapOf(DecodeHintType.POSSIBLE_FORMATS to FORMATS.keys.toList(), DecodeHintType.TRY_HARDER to true))
    }
    private var active = true

    fun isBarCodeProcessorActive(): Boolean = active

    fun pause() {
        active = false
    }

    fun resume() {
        active = true
    }

    override fun process(data: ByteArray, width: Int, height: Int, area: Rect?) {
        if (!active) return
        try {
            val rect = Rect(0, 0, width, height)
            // Rect.intersect clips rect to the requested area, and with no overlap the frame is
            // skipped. Example: a 640x480 frame with area (80, 0, 560, 480) leaves rect as (80, 0,
            // 560, 480).
            if (area != null && !rect.intersect(area)) return
            val source = PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top, rect.width(), rect.height(), false)
            // A code held upright in front of a portrait screen lies across a landscape frame, so
            // the frame is also tried turned by 90 degrees.
            val result = decode(source) ?: decode(rotate(source)) ?: return
            // The flag is cleared before the callback, so frames that arrive while the result is
            // handled are dropped until resume().
            active = false
            barcodeCallBanck.onSuccess(FirebaseVisionBarcode(result.text, FORMATS[result.barcodeFormat] ?: FirebaseVisionBarcode.FORMAT_UNKNOWN))
        } catch (e: RuntimeException) {
            // A frame without a code never lands here, because decode returns null for it; only
            // unexpected RuntimeExceptions count as failures.
            barcodeCallBanck.onFail()
        }
    }

    override fun stop() {
        active = false
    }

    private fun decode(source: LuminanceSource): Result? {
        return try {
            reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
        } catch (e: ReaderException) {
            null
        } finally {
            // reset() clears what the reader kept from this attempt, so the rotated try and the
            // next frame start fresh.
            reader.reset()
        }
    }

    private fun rotate(source: LuminanceSource): LuminanceSource {
        val w = source.width
        val h = source.height
        val matrix = source.matrix
        val rotated = ByteArray(w * h)
        // Pixel (x, y) of the w x h image moves to row x, column h-1-y of an h x w image, which is
        // a clockwise quarter turn. Example: with w=4 and h=2, pixel (0,0) lands at index 1.
        for (y in 0 until h) for (x in 0 until w) rotated[x * h + (h - 1 - y)] = matrix[y * w + x]
        return PlanarYUVLuminanceSource(rotated, h, w, 0, 0, h, w, false)
    }

    companion object {
        private val FORMATS = mapOf(
            BarcodeFormat.EAN_13 to FirebaseVisionBarcode.FORMAT_EAN_13,
            BarcodeFormat.EAN_8 to FirebaseVisionBarcode.FORMAT_EAN_8,
            BarcodeFormat.UPC_A to FirebaseVisionBarcode.FORMAT_UPC_A,
            BarcodeFormat.UPC_E to FirebaseVisionBarcode.FORMAT_UPC_E,
            BarcodeFormat.CODE_128 to FirebaseVisionBarcode.FORMAT_CODE_128,
            BarcodeFormat.CODE_39 to FirebaseVisionBarcode.FORMAT_CODE_39
        )
    }
}
