/*
 * Runs ML Kit recognition on one frame, chosen by the analyzer's scan mode, and hands any code it
 * extracts to analyzer.onScanned. Because the work runs inside use, the frame is closed when the
 * block ends, whether it returns, throws or finishes the pause after a hit.
 */
package app.ui3

import app.checkout.shipping.ScannedTextParser
import app.presentation.ScanPatterns
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.delay
import kotlinx.coroutines.tasks.await

/**
 * Scans one camera frame and passes a found code to the analyzer; the frame is closed afterwards.
 */
internal suspend fun TextScanCoroutine(
    imageProxy: AutoCloseable,
    analyzer: ScanAnalyzer,
    imageToProcess: InputImage
) {
    imageProxy.use {
        // Only ordinals 0 and 1 do any work. Any other mode closes the frame untouched.
        when (analyzer.scanMode.ordinal) {
            0 -> {
                // Barcode first, recognised text as fallback.
                val barcodes = analyzer.barcodeScanner.process(imageToProcess).await()
                // The code is the first regex match inside the first barcode's raw value. A
                // missing barcode, value or match leaves an empty string.
                val number = barcodes.firstOrNull()?.rawValue
                    ?.let { ScanPatterns.codeRegex.find(it)?.value }
                    ?: ""
                if (number.isNotEmpty()) {
                    analyzer.onScanned(number)
                    // Keeps the frame open for 2000 ms after a hit, then returns, which skips the
                    // text fallback.
                    delay(2000L)
                    return@use
                }
                val text = analyzer.textScanner.process(imageToProcess).await().text
                // When no code can be extracted, the result is an empty string and nothing is
                // reported.
                val parsed = ScannedTextParser.extractCode(text) ?: ""
                if (parsed.isNotEmpty()) {
                    analyzer.onScanned(parsed)
                    delay(2000L)
                }
            }
            1 -> {
                val result = analyzer.textScanner.process(imageToProcess).await()
                for (block in result.textBlocks)
                    block.toString()
            }
        }
    }
}
