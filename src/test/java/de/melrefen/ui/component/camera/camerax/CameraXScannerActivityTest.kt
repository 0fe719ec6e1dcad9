/*
 * Drives the manual-input tab's scan button through to an offer dialog, with CameraX and ML Kit
 * running under Robolectric. The @Before method sets up the device side: the ML Kit registrars, a
 * CameraX provider configured from ImageFileCamera, the camera permission and the beep's media
 * info. openScanner then starts the scanner and waits for the camera provider. Each test feeds one
 * picture through ShopScreens.shown, which returns once the analyser has closed the frame, and
 * then reads the product dialog. The @After method closes the activities before it shuts CameraX
 * down, so the next test can configure the provider again.
 */
package de.melrefen.ui.component.camera.camerax

import android.Manifest
import android.view.View
import androidx.camera.lifecycle.ProcessCameraProvider
import camerastub.ImageFileCamera
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.text.TextRecognition
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.cart.ShopScreens.barcodePicture
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.manualInput
import de.melrefen.ui.component.cart.ShopScreens.openMain
import de.melrefen.ui.component.cart.ShopScreens.shown
import de.melrefen.ui.component.cart.ShopScreens.productDialog
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.cart.ShopScreens.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * Job: scan a barcode with the CameraX scanner. The scan button of the manual-input tab opens
 * CameraXScannerActivity, which binds its preview and analysis through CameraX; the camera
 * (camerastub.ImageFileCamera, frames of an image file) shows a printed EAN-13, BarcodeAnalyzer
 * decodes it (ML Kit's scanner, a ZXing stand-in here) and the stand-in's offer for it is shown.
 */
@RunWith(RobolectricTestRunner::class)
class CameraXScannerActivityTest {

    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val files = TemporaryFolder()

    /**
     * One camera per test instance: device() configures the provider from it and the tests show
     * pictures through it, so both must use this same object.
     */
    private val camera = ImageFileCamera()

    /**
     * The host's part: on a phone CameraX takes its camera from camera-camera2's manifest entry and
     * ML Kit's init provider sets up its registrars (both merged into the manifest); here the
     * device is the image-file camera. Also the camera permission and a player for the beep.
     */
    @Before
    fun device() {
        val app = RuntimeEnvironment.getApplication()
        MlKitContext.initializeIfNeeded(app, listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        // This has to run before the first ProcessCameraProvider.getInstance call, or the provider
        // would start without the image-file camera.
        ProcessCameraProvider.configureInstance(camera.config())
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Registers a 200 ms duration for the beep's resource URI, so ShadowMediaPlayer can
        // prepare the sound; the URI is built from the package and the raw resource id.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://de.melrefen/" + R.raw.beep), ShadowMediaPlayer.MediaInfo(200, 0))
    }

    @After
    fun tearDown() {
        ShopScreens.closeAll()
        // Waits up to 10 s for the shutdown, so the provider is released before the next test's
        // configureInstance.
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS)
    }

    /** The scanner as the scan button of the manual-input tab opens it, once CameraX has bound its use cases. */
    private fun openScanner(): CameraXScannerActivity {
        val main = openMain()
        // The click goes to the scanAnimation view of the manual-input fragment, and the main
        // activity's shadow records the intent it starts.
        manualInput(main).requireView().findViewById<View>(R.id.scanAnimation)!!.performClick()
        idle()
        val scanner = start(CameraXScannerActivity::class.java, shadowOf(main).nextStartedActivity)
        // Blocks until the provider future completes, then idles the main looper so the work
        // queued on it runs before any frame is shown.
        ProcessCameraProvider.getInstance(scanner).get(10, TimeUnit.SECONDS)
        idle()
        return scanner
    }

    @Test
    fun aScannedBarcodeShowsItsOffer() {
        val scanner = openScanner()

        // If isClosed is still false after the 10 s wait in shown, the analyser never finished the
        // frame.
        assertTrue("frame not analysed", shown(camera, barcodePicture(files, "4000000000044")).isClosed)

        assertEquals("Evening Tides (Audio CD)", text(productDialog(scanner)!!, R.id.txt_product_title))
    }

    @Test
    fun anIsbnPrintedWithHyphensShowsItsOfferInTextMode() {
        val scanner = openScanner()
        // Switches the scanner from barcodes to text before any frame arrives.
        scanner.findViewById<View>(R.id.barcodeSwitch)!!.performClick()
        // The hyphenated ISBN comes from this call and not from the picture below, which only
        // carries a frame to the analyser.
        TextRecognition.printed("ISBN 978-3-16-148410-0")
        val blank = files.newFile("blank.png").also {
            ImageIO.write(BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB).apply {
                // Sets every pixel to white, so the frame holds no barcode.
                for (y in 0 until 360) for (x in 0 until 480) setRGB(x, y, 0xffffff)
            }, "png", it)
        }

        assertTrue("frame not analysed", shown(camera, blank).isClosed)

        assertEquals("The Quiet Harbour", text(productDialog(scanner)!!, R.id.txt_product_title))
    }
}
