/*
 * Analyzes camera frames for a barcode or, when text scanning is switched on, for an ISBN printed
 * as text. Each frame is converted from YUV to a bitmap, passed through rotate and cropImage with
 * the viewfinder and overlay, and then given to ML Kit's barcode scanner or Latin text recognizer.
 * Results go to processImageProxy with a flag that tells whether they came from OCR.
 */
package de.melrefen.ui.component.camera.camerax

import android.view.View
import android.widget.Toast
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.view.PreviewView
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import de.melrefen.utils.clearIsbn

class BarcodeAnalyzer(
    private val viewfinder: PreviewView,
    val overlay: View,
    private val processImageProxy: (barCodeData: String?, isOCRScan: Boolean) -> Unit,
) : ImageAnalysis.Analyzer {
    /**
     * Read on every frame, so toggling it switches the next analyzed frame between barcode and
     * text recognition.
     */
    private var ocrEnabled: Boolean = false
    private val scanner = BarcodeScanning.getClient()
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    override fun analyze(imageProxy: ImageProxy) {
        val mediaImage = imageProxy.image
        val rotationDegrees = imageProxy.imageInfo.rotationDegrees
        if (mediaImage != null) {
            val image = ImageUtils.convertYuv420888ImageToBitmap(mediaImage)
            val rotated = rotate(image, rotationDegrees)

            val barcodeScannerImage = cropImage(rotated, viewfinder, overlay)

            barcodeScannerImage?.let { image ->
                val inputImage = InputImage.fromBitmap(image, rotationDegrees)
                if (ocrEnabled)
                    recognizer.process(InputImage.fromBitmap(image, 0))
                        .addOnSuccessListener {
                            val resultText = it.text
                            // Accepts an optional ISBN, ISBN-10 or ISBN-13 prefix followed by a
                            // 10- or 13-digit number, possibly split by hyphens or spaces; only
                            // the first match in the recognized text is used.
                            val regexp = Regex("(?:ISBN(?:-1[03])?:? )?(?=[0-9X]{10}|(?=(?:[0-9]+[- ]){3})[- 0-9X]{13}|97[89][0-9]{10}|(?=(?:[0-9]+[- ]){4})[- 0-9]{17})(?:97[89][- ]?)?[0-9]{1,5}[- ]?[0-9]+[- ]?[0-9]+[- ]?[0-9X]")
                            val matchResult = regexp.find(resultText)
                            matchResult?.let { mr ->
                                val isbn = clearIsbn(mr.value)
                                // clearIsbn can return null; any result that is not exactly 10 or
                                // 13 characters long, such as a partial match, is dropped and no
                                // callback fires.
                                if (isbn?.length == 10 || isbn?.length == 13) {
                                    processImageProxy(isbn, true)
                                }
                            }
                        }
                        .addOnFailureListener { e ->
                            Toast.makeText(
                                viewfinder.context,
                                "Error %" + e.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        .addOnCompleteListener {
                            // Closing the frame in the complete listener releases it after both
                            // success and failure, so ImageAnalysis can deliver the next frame.
                            imageProxy.close()
                        }

                else
                    scanner.process(inputImage)
                        .addOnSuccessListener { barcodes ->
                            val barCode = barcodes.firstOrNull()
                            // Only the first detected barcode is forwarded; its rawValue may
                            // itself be null, which the callback type allows.
                            if (barCode != null) {
                                processImageProxy(barCode.rawValue, false)

                            }
                        }
                        .addOnFailureListener { e ->
                            e.printStackTrace()
                        }
                        .addOnCompleteListener {
                            imageProxy.close()
                        }
            }
        }
    }

    fun enableTextScanning() {
        ocrEnabled = true
    }

    fun disableTextScanning() {
        ocrEnabled = false
    }
}
