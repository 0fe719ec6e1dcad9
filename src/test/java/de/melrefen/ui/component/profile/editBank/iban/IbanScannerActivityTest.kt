package de.melrefen.ui.component.profile.editBank.iban

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.media.Image
import android.view.View
import android.widget.EditText
import androidx.camera.core.ImageInfo
import androidx.camera.core.ImageProxy
import androidx.camera.core.impl.TagBundle
import androidx.camera.core.impl.utils.ExifData
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.ListenableFuture
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.start
import de.melrefen.ui.component.cart.ShopScreens.text
import de.melrefen.ui.component.loginScreen.AccountScreens
import de.melrefen.ui.component.loginScreen.AccountScreens.follow
import de.melrefen.ui.component.loginScreen.AccountScreens.profileFragment
import de.melrefen.ui.component.loginScreen.AccountScreens.profileOf
import de.melrefen.ui.component.profile.editBank.BankDataActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * Job: scan the IBAN instead of typing it. From the bank data screen the camera icon opens
 * IbanScannerActivity; the camera's frames go to IbanAnalyzer, whose text recogniser finds an IBAN
 * of the marketplace's format; the user confirms it and the bank data screen gets it back.
 *
 * Stand-ins for the device: the camera (IbanScannerActivity.openCamera: no CameraX here, the test
 * hands the analyzer a frame itself) and ML Kit's on-device recogniser (IbanAnalyzer.textRecognizer,
 * which "reads" the text printed on the pictured card).
 */
@RunWith(RobolectricTestRunner::class)
class IbanScannerActivityTest {

    @get:Rule
    val backend = BackendRule()

    private val deviceCamera = IbanScannerActivity.openCamera
    private val deviceRecognizer = IbanAnalyzer.textRecognizer

    /** A camera that never comes up: the preview stays empty and the test delivers the frames. */
    private object NoCamera : ListenableFuture<ProcessCameraProvider> {
        override fun addListener(listener: Runnable, executor: Executor) {}
        override fun cancel(mayInterruptIfRunning: Boolean) = false
        override fun isCancelled() = false
        override fun isDone() = false
        override fun get(): ProcessCameraProvider = throw IllegalStateException("no camera")
        override fun get(timeout: Long, unit: TimeUnit): ProcessCameraProvider = get()
    }

    /** One small grey YUV_420_888 frame, as the camera delivers them. */
    private class Frame : ImageProxy {
        private class Plane(val size: Int, val stride: Int) : Image.Plane() {
            private val bytes = ByteBuffer.wrap(ByteArray(size) { 0x80.toByte() })
            override fun getRowStride() = stride
            override fun getPixelStride() = 1
            override fun getBuffer(): ByteBuffer = bytes
        }

        private val image = object : Image() {
            override fun getFormat() = android.graphics.ImageFormat.YUV_420_888
            override fun getWidth() = 4
            override fun getHeight() = 4
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun getPlanes(): Array<Image.Plane> = arrayOf(Plane(16, 4), Plane(4, 2), Plane(4, 2))
            override fun close() {}
        }
        var closed = false
        override fun close() {
            closed = true
        }
        override fun getCropRect() = Rect(0, 0, 4, 4)
        override fun setCropRect(rect: Rect?) {}
        override fun getFormat() = image.format
        override fun getHeight() = 4
        override fun getWidth() = 4
        override fun getPlanes(): Array<ImageProxy.PlaneProxy> = emptyArray()
        override fun getImageInfo(): ImageInfo = object : ImageInfo {
            override fun getTagBundle(): TagBundle = TagBundle.emptyBundle()
            override fun getTimestamp() = 0L
            override fun getRotationDegrees() = 0
            override fun populateExifData(exifBuilder: ExifData.Builder) {}
        }
        override fun getImage(): Image = image
    }

    @Before
    fun standIns() {
        // The host's part: on a phone ML Kit's init provider and component registrars (merged into
        // the manifest) are set up before the app runs.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_iban_scanner" to true))
        IbanScannerActivity.openCamera = { NoCamera }
    }

    @After
    fun tearDown() {
        IbanScannerActivity.openCamera = deviceCamera
        IbanAnalyzer.textRecognizer = deviceRecognizer
        AccountScreens.closeAll()
        UserData.getInstance().loginType = LoginType.LOGOUT
    }

    /** The card in front of the camera shows this text. */
    private fun cardShows(text: String) {
        IbanAnalyzer.textRecognizer = { Tasks.forResult(text) }
    }

    private fun IbanScannerActivity.showFrame(): Frame {
        val analyzer = IbanScannerActivity::class.java.getDeclaredField("analyzer").apply { isAccessible = true }.get(this) as IbanAnalyzer
        val frame = Frame()
        analyzer.analyze(frame)
        idle()
        return frame
    }

    /** Opens the scanner from the bank data screen, which waits for its result (request code 20). */
    private fun openScanner(): Pair<BankDataActivity, IbanScannerActivity> {
        val main = profileOf(backend.server, "scan@shop.test", "Secret123!")
        profileFragment(main).requireView().findViewById<View>(R.id.ll_bank_data)!!.performClick()
        idle()
        val bank = follow(main, BankDataActivity::class.java)
        val account = bank.findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!
        account.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        idle()
        val request = shadowOf(bank).nextStartedActivityForResult
        assertEquals(20, request.requestCode)
        assertEquals(IbanScannerActivity::class.java.name, request.intent.component!!.className)
        return bank to start(IbanScannerActivity::class.java, request.intent)
    }

    @Test
    fun scannedIbanIsConfirmedAndSaved() {
        val (bank, scanner) = openScanner()
        cardShows("Kontoinhaber Test User\nIBAN DE89 3704 0044 0532 0130 00\nBIC COBADEFFXXX")

        val frame = scanner.showFrame()
        val confirm = generalDialog(scanner)!!
        assertEquals("DE89370400440532013000", text(confirm, R.id.txt_dialog_message))
        assertTrue(frame.closed)
        confirm.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        idle()

        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        shadowOf(bank).receiveResult(Intent(bank, IbanScannerActivity::class.java), Activity.RESULT_OK, result)
        idle()
        assertEquals("DE89370400440532013000", bank.findViewById<EditText>(R.id.et_bank_account_number)!!.text.toString())

        bank.findViewById<EditText>(R.id.et_bank_holder_name)!!.setText("Test User")
        bank.findViewById<View>(R.id.btn_add_bank_data)!!.performClick()
        idle()
        assertTrue(bank.isFinishing)
    }

    @Test
    fun onlyAnIbanOfTheMarketplaceIsOfferedAndDecliningScansOn() {
        val (_, scanner) = openScanner()

        // A French IBAN on the German marketplace is not offered.
        cardShows("FR76 3000 6000 0112 3456 7890 189")
        assertTrue(scanner.showFrame().closed)
        assertNull(generalDialog(scanner))

        cardShows("DE02 1203 0000 0000 2020 51")
        scanner.showFrame()
        val offer = generalDialog(scanner)!!
        // While the question is open, further frames are dropped.
        cardShows("DE89 3704 0044 0532 0130 00")
        assertTrue(scanner.showFrame().closed)
        assertEquals("DE02120300000000202051", text(offer, R.id.txt_dialog_message))

        // "Scan again": the next frame is read again.
        offer.view!!.findViewById<View>(R.id.btn_dialog_negative)!!.performClick()
        idle()
        scanner.showFrame()
        assertEquals("DE89370400440532013000", text(generalDialog(scanner)!!, R.id.txt_dialog_message))
        assertFalse(scanner.isFinishing)
    }
}
