/*
 * Drives the deep-link ML scanner through Robolectric's legacy Camera shadow rather than through
 * CameraX. Setup registers one back camera with orientation 90, grants the camera permission and
 * adds the beep's media info. openScanner opens the main screen with the scanner's class name as
 * its screen key, starts the scanner that was launched, fires the preview surface callbacks by
 * hand and reads the opened Camera out of the activity by reflection. show turns a picture into
 * one NV21 preview frame at the camera's preview size and delivers it through the shadow's preview
 * callback. Teardown clears the camera info, so each test registers its camera afresh.
 */
package de.melrefen.ui.component.camera.scannerMLActivity

import android.Manifest
import android.hardware.Camera
import android.view.SurfaceView
import camerastub.ImageFileFrames
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.mlKit.scannerCamera.CameraSource
import de.melrefen.mlKit.scannerCamera.CameraSourcePreview
import de.melrefen.ui.component.cart.ShopScreens
import de.melrefen.ui.component.cart.ShopScreens.barcodePicture
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.openMain
import de.melrefen.ui.component.cart.ShopScreens.productDialog
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.cart.ShopScreens.text
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

/**
 * Job: scan a barcode. The "scan" deep link opens the ML scanner over the main screen; the camera
 * (Robolectric's camera with the preview frames of an image file, see camerastub.ImageFileFrames)
 * delivers a printed EAN-13, the scanner decodes it and shows the stand-in's offer for it.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerMLActivityTest {

    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val files = TemporaryFolder()

    /** The device: a back camera the app may use, and a player for the app's beep sound. */
    @Before
    fun backCameraAndPermission() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://de.melrefen/" + R.raw.beep), ShadowMediaPlayer.MediaInfo(200, 0))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
    }

    @After
    fun tearDown() {
        ShopScreens.closeAll()
        ShadowCamera.clearCameraInfo()
    }

    /** The scanner as the "scan" deep link opens it (through the main screen), with its preview surface ready. */
    private fun openScanner(): Pair<ScannerMLActivity, Camera> {
        val main = openMain(ScannerMLActivity::class.java.name)
        val scanner = start(ScannerMLActivity::class.java, shadowOf(main).nextStartedActivity)
        // The preview surface is the first child of the CameraSourcePreview; its fake holder lets
        // the test call surfaceCreated itself.
        val surface = scanner.findViewById<CameraSourcePreview>(R.id.fl_scanner)!!.getChildAt(0) as SurfaceView
        val holder = shadowOf(surface).fakeSurfaceHolder
        // toList copies the callbacks first, so the loop does not walk the holder's live
        // collection while the callbacks run.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        idle()
        // The private cameraSource and its camera are read by reflection after surfaceCreated; the
        // cast fails if no Camera was opened.
        val source = ScannerMLActivity::class.java.getDeclaredField("cameraSource").apply { isAccessible = true }.get(scanner)
        val camera = CameraSource::class.java.getDeclaredField("camera").apply { isAccessible = true }.get(source) as Camera
        return scanner to camera
    }

    /** Points the camera at the picture: one preview frame of it. */
    private fun show(camera: Camera, picture: File) {
        // The frame takes the preview size the source set on the camera, so the NV21 buffer length
        // matches what the preview callback is set up for.
        val size = camera.parameters.previewSize
        shadowOf(camera).invokePreviewCallback(ImageFileFrames.nv21(picture, size.width, size.height))
        idle()
    }

    @Test
    fun aScannedBarcodeShowsItsOffer() {
        val (scanner, camera) = openScanner()

        show(camera, barcodePicture(files, "4000000000044"))

        val dialog = productDialog(scanner)!!
        assertEquals("Evening Tides (Audio CD)", text(dialog, R.id.txt_product_title))
    }

    @Test
    fun framesWithoutABarcodeAskForNothing() {
        val (scanner, camera) = openScanner()
        val blank = files.newFile("blank.png").also {
            ImageIO.write(BufferedImage(480, 360, BufferedImage.TYPE_INT_RGB).apply {
                for (y in 0 until 360) for (x in 0 until 480) setRGB(x, y, 0xffffff)
            }, "png", it)
        }

        show(camera, blank)

        // Null means the blank frame produced no product dialog.
        assertNull(productDialog(scanner))
    }
}
