/*
 * Checks scanning an IBAN from the bank data screen with the camera instead of typing it. CameraX
 * is configured with ImageFileCamera, which delivers frames of a blank PNG card. The text
 * recogniser returns whatever cardShows declared, so each frame "contains" that text. openScanner
 * goes from the profile to the bank data screen and taps the field's end icon, then starts the
 * scanner from the intent requested for a result. Each test then shows frames and checks which
 * IBAN the confirm dialog offers for the current marketplace. Confirming passes the IBAN back to
 * the bank data screen by hand.
 */
package de.melrefen.ui.component.profile.editBank.iban

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.camera.lifecycle.ProcessCameraProvider
import camerastub.ImageFileCamera
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.mlkit.common.internal.CommonComponentRegistrar
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.vision.common.internal.VisionCommonRegistrar
import com.google.mlkit.vision.text.TextRecognition
import de.melrefen.BackendRule
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.UserData
import de.melrefen.data.type.LoginType
import de.melrefen.ui.component.cart.ShopScreens.generalDialog
import de.melrefen.ui.component.cart.ShopScreens.idle
import de.melrefen.ui.component.cart.ShopScreens.shown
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
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO

/**
 * Job: scan the IBAN instead of typing it. From the bank data screen the camera icon opens
 * IbanScannerActivity; the camera's frames go to IbanAnalyzer, whose text recogniser finds an IBAN
 * of the marketplace's format; the user confirms it and the bank data screen gets it back.
 *
 * Stand-ins for the device: the camera (camerastub.ImageFileCamera, which CameraX binds and which
 * delivers frames of a picture of a card) and ML Kit's on-device recogniser (the TextRecognition
 * stand-in, which "reads" the text declared as printed on that card).
 */
@RunWith(RobolectricTestRunner::class)
class IbanScannerActivityTest {

    @get:Rule
    val backend = BackendRule()

    /**
     * Holds the card image; JUnit deletes the folder after each test.
     */
    @get:Rule
    val files = TemporaryFolder()

    /**
     * One camera per test instance; standIns hands its config to CameraX before the first provider
     * is requested.
     */
    private val camera = ImageFileCamera()

    /** A plain card as a PNG file; what is printed on it is declared with cardShows. */
    private val card by lazy { files.newFile("card.png").also { ImageIO.write(BufferedImage(428, 270, BufferedImage.TYPE_INT_RGB), "png", it) } }

    /**
     * ML Kit's context and registrars are set up by hand. configureInstance must run before
     * CameraX's provider is first requested. The granted camera permission means the scanner opens
     * straight to the camera.
     */
    @Before
    fun standIns() {
        // The host's part: on a phone ML Kit's init provider and component registrars (merged into
        // the manifest) are set up before the app runs, and CameraX takes its camera from
        // camera-camera2's manifest entry; here the device is the image-file camera.
        MlKitContext.initializeIfNeeded(RuntimeEnvironment.getApplication(), listOf(CommonComponentRegistrar(), VisionCommonRegistrar()))
        ProcessCameraProvider.configureInstance(camera.config())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // With no fetched values, the default of true is what the app reads for show_iban_scanner.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf<String, Any>("show_iban_scanner" to true))
    }

    @After
    fun tearDown() {
        AccountScreens.closeAll()
        UserData.getInstance().loginType = LoginType.LOGOUT
        // Puts the marketplace back to the German one after a test that changed it.
        MarketPlaceManager.getInstance().setCurrentMarketPlace("melrefen_de")
        // Shutting the provider down lets the next test configure CameraX again; the wait is
        // capped at 10 seconds.
        ProcessCameraProvider.shutdown().get(10, TimeUnit.SECONDS)
    }

    /** The card in front of the camera shows this text. */
    private fun cardShows(text: String) {
        // The recogniser returns this text for the frames that follow.
        TextRecognition.printed(text)
    }

    /** Points the camera at the card and waits until the app has analysed the frame and closed it. */
    private fun showFrame(): ImageFileCamera.Frame = shown(camera, card)

    /** Opens the scanner from the bank data screen, which waits for its result (request code 20). */
    private fun openScanner(): Pair<BankDataActivity, IbanScannerActivity> {
        // The scanner is reached through the real path: login, profile, bank data screen, then the
        // camera icon at the end of the account field.
        val main = profileOf(backend.server, "scan@shop.test", "Secret123!")
        profileFragment(main).requireView().findViewById<View>(R.id.ll_bank_data)!!.performClick()
        idle()
        val bank = follow(main, BankDataActivity::class.java)
        val account = bank.findViewById<TextInputLayout>(R.id.input_layout_bank_account_number)!!
        account.findViewById<View>(com.google.android.material.R.id.text_input_end_icon)!!.performClick()
        idle()
        // Robolectric records the request instead of starting the activity, so the test starts the
        // scanner itself with the recorded intent.
        val request = shadowOf(bank).nextStartedActivityForResult
        assertEquals(20, request.requestCode)
        assertEquals(IbanScannerActivity::class.java.name, request.intent.component!!.className)
        val scanner = start(IbanScannerActivity::class.java, request.intent)
        // Waiting up to 10 seconds for the camera provider makes sure the camera is bound before
        // any frame is shown.
        ProcessCameraProvider.getInstance(scanner).get(10, TimeUnit.SECONDS)
        idle()
        return bank to scanner
    }

    @Test
    fun scannedIbanIsConfirmedAndSaved() {
        val (bank, scanner) = openScanner()
        // The card also carries a holder line and a BIC; only the IBAN is offered.
        cardShows("Kontoinhaber Test User\nIBAN DE89 3704 0044 0532 0130 00\nBIC COBADEFFXXX")

        val frame = showFrame()
        val confirm = generalDialog(scanner)!!
        // The offered IBAN has its spaces removed.
        assertEquals("DE89370400440532013000", text(confirm, R.id.txt_dialog_message))
        // The frame is closed after analysis, which CameraX needs before it delivers the next one.
        assertTrue(frame.isClosed)
        confirm.view!!.findViewById<View>(R.id.btn_dialog_positive)!!.performClick()
        idle()

        assertTrue(scanner.isFinishing)
        val result = shadowOf(scanner).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        // Robolectric does not route the result back by itself, so it is handed to the bank data
        // screen with the scanner's code and intent.
        shadowOf(bank).receiveResult(Intent(bank, IbanScannerActivity::class.java), Activity.RESULT_OK, result)
        idle()
        assertEquals("DE89370400440532013000", bank.findViewById<EditText>(R.id.et_bank_account_number)!!.text.toString())

        // A holder name is needed as well before the bank data can be saved.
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
        assertTrue(showFrame().isClosed)
        assertNull(generalDialog(scanner))

        cardShows("DE02 1203 0000 0000 2020 51")
        showFrame()
        val offer = generalDialog(scanner)!!
        // While the question is open, further frames are dropped.
        cardShows("DE89 3704 0044 0532 0130 00")
        assertTrue(showFrame().isClosed)
        // The dialog still offers the first IBAN, so the dropped frame changed nothing.
        assertEquals("DE02120300000000202051", text(offer, R.id.txt_dialog_message))

        // "Scan again": the next frame is read again.
        offer.view!!.findViewById<View>(R.id.btn_dialog_negative)!!.performClick()
        idle()
        showFrame()
        // After declining, the newer card text is read and offered, and the scanner stays open.
        assertEquals("DE89370400440532013000", text(generalDialog(scanner)!!, R.id.txt_dialog_message))
        assertFalse(scanner.isFinishing)
    }

    @Test
    fun austrianAndFrenchIbansAreFoundOnTheirMarketplaces() {
        val (_, scanner) = openScanner()

        // The marketplace changes while the scanner is already open, so the expected IBAN format
        // has to follow the marketplace current when a frame is read.
        MarketPlaceManager.getInstance().setCurrentMarketPlace("melrefen_at")
        cardShows("IBAN AT61 1904 3002 3457 3201\nBIC BKAUATWW")
        showFrame()
        val austrian = generalDialog(scanner)!!
        assertEquals("AT611904300234573201", text(austrian, R.id.txt_dialog_message))
        austrian.view!!.findViewById<View>(R.id.btn_dialog_negative)!!.performClick()
        idle()

        MarketPlaceManager.getInstance().setCurrentMarketPlace("melrefen_fr")
        cardShows("IBAN FR14 2004 1010 0505 0001 3M02 606\nBIC PSSTFRPPXXX")
        showFrame()
        // The French IBAN has 27 characters and keeps its letter inside the account part; only the
        // spaces are removed.
        assertEquals("FR1420041010050500013M02606", text(generalDialog(scanner)!!, R.id.txt_dialog_message))
    }
}
