/*
 * Runs camera frames through on-device text recognition and passes the first IBAN-shaped match it
 * finds to the callback given at construction. Before matching, all whitespace is stripped from
 * the recognized text. The regex used depends on the current marketplace, which is read again for
 * every frame. The owner sets dialogIsOpen while a result is on screen. During that time, incoming
 * frames are closed without recognition, so no further results are reported.
 */
package de.melrefen.ui.component.profile.editBank.iban

import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import de.melrefen.data.MarketPlaceManager
import de.melrefen.ui.component.camera.camerax.ImageUtils
import java.util.regex.Pattern

class IbanAnalyzer(private val processImageProxy: (iban: String) -> Unit) : ImageAnalysis.Analyzer {
    /**
     * Written by the owning screen. While it is true, analyze closes frames straight away and
     * never starts recognition.
     */
    var dialogIsOpen = false

    private val textRecognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)

    @ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val bitmap = ImageUtils.convertYuv420888ImageToBitmap(image)
            val visionImage = InputImage.fromBitmap(bitmap, imageProxy.imageInfo.rotationDegrees)
            val pattern = getPattern()
            if(!dialogIsOpen) {
                // The frame is closed in the completion listener, which runs after success or
                // failure. CameraX will not hand this analyzer another frame until the current one
                // is closed, so recognitions do not overlap.
                textRecognizer.process(visionImage)
                    .addOnSuccessListener { visionText ->
                        val value = visionText.text
                            .replace(Regex("\\s"), "") // removes whitespace, e.g.: DE11 1111 1111 1111 1111 11
                        val matcher = pattern.matcher(value)
                        // find searches anywhere in the joined text. For example, "DE11 1111 1111
                        // 1111 1111 11" becomes "DE11111111111111111111", which matches
                        // DE[0-9]{20}. Any text before it is ignored, and only the first match is
                        // used.
                        if (matcher.find()) {
                            val iban = matcher.group()
                            processImageProxy(iban)
                        }
                    }
                    .addOnFailureListener { e ->
                        e.printStackTrace()
                    }
                    .addOnCompleteListener { imageProxy.close() }
            } else {
                // Release the frame so analysis can continue once the dialog is closed
                imageProxy.close()
            }
        }
    }

    /**
     * DE expects 20 digits after the prefix, AT 18, FR 25 alphanumerics; unknown marketplaces fall
     * back to DE.
     */
    private fun getPattern(): Pattern {
        val marketPlace = MarketPlaceManager.getInstance().currentMarketPlace
        val pattern: Pattern = when (marketPlace.marketplaceName) {
            "melrefen_de" -> {
                Pattern.compile("DE[0-9]{20}")
            }
            "melrefen_at" -> {
                Pattern.compile("AT[0-9]{18}")
            }

            "melrefen_fr" -> {
                Pattern.compile("FR[a-zA-Z0-9]{25}")
            }
            else -> Pattern.compile("DE[0-9]{20}")
        }
        return pattern
    }

}
