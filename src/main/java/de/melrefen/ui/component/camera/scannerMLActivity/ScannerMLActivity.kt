/*
 * Runs a camera barcode scanner screen. Camera frames go to a barcode processor, and each decoded
 * code triggers a beep or vibration, analytics calls and a presenter lookup by the raw value; the
 * presenter answers through showProduct, which opens a product dialog. The processor is paused
 * while that dialog is up and resumed one second after a dialog closes. While the screen is
 * resumed, cart updates arrive as CartNumber events on the main thread and drive a progress bar
 * toward the cart minimum plus a badge on the basket icon. The camera source is created once
 * permission is held, started in onResume (sometimes after a bonus code dialog), has its preview
 * stopped in onPause and is released in onDestroy or when leaving through the toolbar.
 */
package de.melrefen.ui.component.camera.scannerMLActivity

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.OnClick

import com.allenliu.badgeview.BadgeFactory
import com.allenliu.badgeview.BadgeView
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.mlKit.barcodescanning.BarcodeScanningProcessor
import de.melrefen.mlKit.barcodescanning.VisionImageProcessor
import de.melrefen.mlKit.scannerCamera.CameraSource
import de.melrefen.mlKit.scannerCamera.CameraSourcePreview
import de.melrefen.tracking.AdjustManager
import de.melrefen.tracking.AirshipEventManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.utils.Constants
import de.melrefen.utils.CurrencyFormatter
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import java.io.IOException

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import pub.devrel.easypermissions.EasyPermissions

/**
 * RuntimePermissions makes PermissionsDispatcher generate initBarCodeScannerWithPermissionCheck
 * and the two-argument onRequestPermissionsResult that this class calls.
 */
@RuntimePermissions
class ScannerMLActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback, CameraSource.InitRecData,
    BarcodeScanningProcessor.BarcodeCallBanck, ScannerMLActivityInteractor.View {
    /**
     * Filled by initializeDagger, then handed to the base class as its presenter in
     * initializePresenter.
     */
    @Inject
    @JvmField
    internal var ScannerMLActivityPresenter: ScannerMLActivityPresenter? = null

    /**
     * Hosts the live camera image and also computes the scanning area used in initRectXY.
     */
    @BindView(R.id.fl_scanner)
    @JvmField
    internal var preview: CameraSourcePreview? = null

    /**
     * Anchor view that the cart count badge is bound to.
     */
    @BindView(R.id.busket_icon)
    @JvmField
    internal var busketBadge: ImageView? = null
    /**
     * Shows how far the cart total has come toward the minimum order value; setProgress updates
     * it.
     */
    @BindView(R.id.cart_min_limit_progrss)
    @JvmField
    internal var cartMinLimit: ProgressBar? = null
    @BindView(R.id.tv_minimum_value_hint)
    @JvmField
    internal var minLimitHint: TextView? = null

    @BindView(R.id.loader)
    @JvmField
    internal var loader: RelativeLayout? = null

    @BindView(R.id.btn_goto_cart)
    @JvmField
    internal var gotoCartbtn: RelativeLayout? = null

    @BindView(R.id.btn_flash)
    @JvmField
    internal var flashButton: Button? = null

    @BindView(R.id.no_permission_layout)
    @JvmField
    internal var noPermissionLayout: ConstraintLayout? = null
    /**
     * A new instance is made on every initBarCodeScanner call. It is paused when a product dialog
     * opens and resumed after a dialog closes.
     */
    private var barcodeScanningProcessor: BarcodeScanningProcessor? = null
    private val TAG = "Bar-Code:"
    private val PACKAGE = "package"
    /**
     * Replaced on every badge refresh. It stays uninitialized until setProgress first sees a cart
     * price, so callers check isInitialized before unbinding it.
     */
    lateinit var badgeView: BadgeView
    private var melrefenPreferences: MelrefenPreferences? = null
    /**
     * Assigned in onCreate only when the beep preference is on. playScanSound checks the same
     * preference before using it.
     */
    lateinit var mediaPlayer: MediaPlayer
    private val INITIAL_PERMS = arrayOf(Manifest.permission.CAMERA)
    /**
     * Set to null after a failed start, in onDestroy and in releaseCamera. initBarCodeScanner only
     * builds a new one while it is null.
     */
    private var cameraSource: CameraSource? = null

    override val layoutId: Int
        get() = R.layout.ml_scanner_activity

    override fun onFail() {}

    /**
     * Injection has to run before initializePresenter reads ScannerMLActivityPresenter.
     */
    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    /**
     * Back navigation stops the camera before leaving the screen.
     */
    override fun initializeToolbar() {
        super.initializeToolbar()
        if (!ObjectUtil.isNull(toolbar)) {
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_24)
            toolbar?.setNavigationOnClickListener {
                // Disabling the icon keeps a second tap from running releaseCamera and
                // onBackPressed again.
                it.isEnabled = false
                releaseCamera()
                onBackPressed()
            }

            setTitle(ResourcesUtil.getString(R.string.menu_scan_barcode))
            deleteAllCart?.visibility = View.GONE
            showToolbarLogo(false)
        }
    }

    override fun initializePresenter() {
        ScannerMLActivityPresenter?.view = this
        presenter = ScannerMLActivityPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The generated wrapper calls initBarCodeScanner directly when CAMERA is granted;
        // otherwise it requests the permission first.
        initBarCodeScannerWithPermissionCheck()
        melrefenPreferences = MelrefenPreferences()
        initFlashButton()
        // The beep preference is read only here at creation. Turning it on later does not create
        // the player.
        if (melrefenPreferences != null && melrefenPreferences?.isEnableScanBeepSound()!!) {
            mediaPlayer = MediaPlayer.create(App.context, R.raw.beep)
        }

    }

    /**
     * Reached through the permission dispatcher and also directly from every onResume. Each call
     * keeps the existing camera source and attaches a fresh processor to it.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    override fun initBarCodeScanner() {
        if (EasyPermissions.hasPermissions(this, *INITIAL_PERMS)) {
            noPermissionLayout?.setVisibility(View.VISIBLE)
            if (cameraSource == null)
                cameraSource = CameraSource(this, this)

            barcodeScanningProcessor = BarcodeScanningProcessor(this)
            // From here on, camera frames go to the processor, which reports decoded codes back
            // through onSuccess.
            cameraSource?.setMachineLearningFrameProcessor(barcodeScanningProcessor as VisionImageProcessor)
            initFlashButton()
            // Each init resets the button and the torch to the off state.
            setFlashOff()
        } else {
            noPermissionLayout?.setVisibility(View.GONE)
        }

    }

    /**
     * Starts the preview with the current source. On IOException the source is released and set to
     * null, so the next initBarCodeScanner builds a new one.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun startCameraSource() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null")
                }

                preview?.start(cameraSource)
                // Resumes the processor only when it is inactive, for example after showProduct
                // paused it.
                if (!barcodeScanningProcessor?.isBarCodeProcessorActive()!!)
                    barcodeScanningProcessor?.resume()
                FirebaseManager.getInstance().logOpenCameraEvent("barcode")
            } catch (e: IOException) {
                Log.e(TAG, "Unable to start camera source.", e)
                cameraSource?.release()
                cameraSource = null
            }

        }
    }

    /**
     * Uses the cart state cached in the base class; does nothing until one has arrived.
     */
    override fun initCartProgress() {
        val cartNumber1 = cartNumber
        if (cartNumber1 != null) {
            setProgress(cartNumber1)
        }
    }

    /**
     * Pausing stops new scans from opening more dialogs on top of this one. productDialogListener
     * resumes scanning when the dialog is closed.
     */
    override fun showProduct(productInfo: ProductInfo) {
        barcodeScanningProcessor?.pause()
        val dialog = ProductInfoDialog.getInstance(productInfo, cartNumber)
        dialog.setListener(productDialogListener)
        dialog.show(fragmentManager, "product")
    }

    override fun showLoader(show: Boolean) {
        loader?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The label switches to the light-off text because the next tap turns the flash off.
     */
    override fun setFlashOn() {
        flashButton?.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtil.getDrawableById(R.drawable.ic_lightbulb_black),
            null, null, null)
        flashButton?.setTextColor(ResourcesUtil.getColor(android.R.color.black))
        flashButton?.setBackground(ResourcesUtil.getDrawableById(R.drawable.flash_on_button_background))
        flashButton?.text = ResourcesUtil.getString(R.string.light_off)
        cameraSource?.setFlash(true)
    }

    /**
     * Devices without a flash only have the button hidden. Errors from setFlash(false) are
     * swallowed so the UI reset always finishes.
     */
    override fun setFlashOff() {
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashButton?.visibility = View.GONE
        } else {
            flashButton?.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtil.getDrawableById(R.drawable.ic_lightbulb),
                null, null, null)
            flashButton?.setBackground(ResourcesUtil.getDrawableById(R.drawable.flash_off_button_background))
            flashButton?.setTextColor(ResourcesUtil.getColor(android.R.color.white))
            flashButton?.text = ResourcesUtil.getString(R.string.light_on)
            try {
                cameraSource?.setFlash(false)
            } catch (e: Exception) {
            }

        }
    }

    /**
     * Also runs from onCreate, before a camera source may exist; the safe call then skips
     * setFlash.
     */
    fun initFlashButton() {
        if (!packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            flashButton?.setVisibility(View.GONE)
        } else {
            flashButton?.setCompoundDrawablesWithIntrinsicBounds(ResourcesUtil.getDrawableById(R.drawable.ic_lightbulb),
                null, null, null)
            flashButton?.setBackground(ResourcesUtil.getDrawableById(R.drawable.flash_off_button_background))
            flashButton?.setTextColor(ResourcesUtil.getColor(android.R.color.white))
            flashButton?.text = ResourcesUtil.getString(R.string.light_on)
            try {
                cameraSource?.setFlash(false)
            } catch (e: Exception) {
            }

        }
    }

    @OnClick(R.id.btn_flash, R.id.btn_help, R.id.btn_goto_cart, R.id.btn_go_to_settings)
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn_go_to_settings -> {
                val i = Intent()
                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Builds a package URI for this app so the system settings open its details page,
                // where the camera permission can be granted.
                i.data = Uri.fromParts(PACKAGE, packageName, null)
                startActivity(i)
            }
            // Toggles according to the source's current flash state. Nothing happens when there is
            // no camera source.
            R.id.btn_flash -> if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (!ObjectUtil.isNull(cameraSource)) {
                    if (cameraSource?.getFlash()!!)
                        setFlashOff()
                    else
                        setFlashOn()

                }


            }
            // Needs a current marketplace; its barcode help page opens with the help title.
            R.id.btn_help -> StaticPagesActivity.openStaticPagesActivity(this,
                MarketPlaceManager.getInstance().currentMarketPlace!!.barcodeHelp, ResourcesUtil.getString(R.string.menu_help))
            R.id.btn_goto_cart -> {
                MainActivity.openMainActivityWithAnimation(this, CartFragment::class.java.name, null, false, false)
                // Blocks repeat taps while the cart opens; onResume makes it clickable again.
                gotoCartbtn?.isClickable = false
            }
            else -> {
            }
        }
    }


    override fun onResume() {
        super.onResume()
        loader?.visibility = View.GONE
        gotoCartbtn?.isClickable = true
        // EventBus throws when the same subscriber is registered twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
        initBarCodeScanner()
        // The permission may have changed in system settings while the screen was paused, so the
        // hint layout is updated on every resume.
        if (EasyPermissions.hasPermissions(this, *INITIAL_PERMS)) {
            noPermissionLayout?.setVisibility(View.GONE)
        } else {
            noPermissionLayout?.setVisibility(View.VISIBLE)
        }
        // When bonus codes are pending and the presenter flag is set, the camera starts only once
        // the bonus dialog is dismissed.
        if (!ObjectUtil.isEmptyList(App.bonusCodes) && ScannerMLActivityPresenter?.isShowBonusCodeDialog!!) {
            val bonusCodeDialog = BonusCodeDialog.getInstance(App.bonusCodes)
            bonusCodeDialog.setBonusCodeCommunicator(object : BonusCodeDialog.BonusCodeCommunicator {
                override fun onShowDialog() {

                }

                override fun onDissmissedDialog() {
                    startCameraSource()
                }
            })
            bonusCodeDialog.show(fragmentManager, BonusCodeDialog::class.java.name)
        } else
            startCameraSource()

        initDialogs()
    }

    fun initDialogs() {
        // Shows the campaign URL once in a dialog and then clears both values so later resumes
        // skip it.
        if (!ObjectUtil.isEmpty(App.accenageDebug) && App.accenageDebug == "yes" && !ObjectUtil.isEmpty(App.campaignURL)) {
            val errorDialog: GeneralDialog = GeneralDialog.getErrorDialogInstance(App.campaignURL, dialogInteractorListener, false)
            errorDialog.show(fragmentManager, "error_dialog")
            App.accenageDebug = ""
            App.campaignURL = ""
        }
    }

    override fun onPause() {
        // Matches the registration in onResume, so cart events only arrive while the screen is in
        // front.
        EventBus.getDefault().unregister(this)
        if (preview != null) {
            // Only the preview stops here; the source is kept so the next onResume can start it
            // again.
            preview?.stop()
        }
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases camera resources when the activity is destroyed.
        if (cameraSource != null && cameraSource != null) {
            cameraSource?.release()
        }
        cameraSource = null

    }

    override fun showErrorDialog(errorMessage: String, isUnathorized: Boolean) {
        val errorDialog: GeneralDialog = GeneralDialog.getErrorDialogInstance(errorMessage, dialogInteractorListener, isUnathorized)
        errorDialog.show(fragmentManager, "ERROR_DIALOG_TAG")
    }

    /**
     * Example: total 15.0 and minimum 20.0 give 15/20*100 = 75 progress, and the hint shows the
     * missing 5.0 formatted for the market. A null total sets progress 0, hides the bar and shows
     * the full minimum in the hint.
     */
    override fun setProgress(cartNumber: CartNumber) {
        if (!ObjectUtil.isNull(cartNumber) && !ObjectUtil.isNull(cartNumber.cartTotalPrice)) { //check if totalPrice >= min
            // Minimum reached: full bar, reached-minimum hint and a badge in the reached colour.
            if (cartNumber.cartTotalPrice!! >= cartNumber.cartMinValue) {
                cartMinLimit?.setProgress(Constants.FULL_PROGRESS_VALUE)
                cartMinLimit?.visibility = View.VISIBLE
                // progressTintList only exists from Lollipop on; older versions tint the drawable
                // with a color filter.
                if (Build.VERSION.SDK_INT >= ResourcesUtil.LOLLIPOP) {
                    cartMinLimit?.progressTintList = ColorStateList.valueOf(Color.parseColor("#23BA00"))
                } else {
                    cartMinLimit?.progressDrawable?.setColorFilter(ContextCompat.getColor(this, R.color.cart_notification_color), PorterDuff.Mode.SRC_IN)
                }
                minLimitHint?.setText(ResourcesUtil.getString(R.string.minimum_value_reached))
                initGreenbadge(cartNumber.cartNumber)
            } else {
                val progress = (cartNumber.cartTotalPrice!! / cartNumber.cartMinValue * 100).toInt()
                cartMinLimit?.setProgress(progress)
                if (Build.VERSION.SDK_INT >= ResourcesUtil.LOLLIPOP) {
                    cartMinLimit?.progressTintList = ColorStateList.valueOf(Color.parseColor("#ff9600"))
                } else {
                    cartMinLimit?.progressDrawable?.setColorFilter(ContextCompat.getColor(this, R.color.orange), PorterDuff.Mode.SRC_IN)
                }
                // The missing amount is rounded to two decimals, formatted by marketplace rules
                // and put into the minimum_value text.
                var valueString = String.format(ResourcesUtil.getString(R.string.minimum_value), CurrencyFormatter.getPriceAccordingToMarket(CurrencyFormatter.round(cartNumber.cartMinValue - cartNumber.cartTotalPrice!!, 2).toString(), false))
                minLimitHint?.setText(valueString)
                cartMinLimit?.visibility = View.VISIBLE
                initOrangebadge(cartNumber.cartNumber)
            }
        } else {
            cartMinLimit?.setProgress(0)
            var valueString = String.format(ResourcesUtil.getString(R.string.minimum_value), CurrencyFormatter.getPriceAccordingToMarket(CurrencyFormatter.round(cartNumber.cartMinValue, 2).toString(), false))
            minLimitHint?.setText(valueString)
            cartMinLimit?.visibility = View.GONE
            // With no price, any badge is removed but the basket icon stays visible.
            initNoBadge()
        }
    }



    override fun logItemViewEvent(ean: String, price: String) {
        FirebaseManager.getInstance().logViewItem(ean, price)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cartNumber: CartNumber) {
        super.cartNumber = cartNumber
        setProgress(cartNumber)
    }

    /**
     * Builds a dialog whose positive button continues the pending permission request and whose
     * negative button cancels it.
     */
    internal fun showRationaleForCamera(request: PermissionRequest) {
        AlertDialog.Builder(App.context)
            .setMessage(ResourcesUtil.getString(R.string.camera_permission_error_body))
            .setPositiveButton(ResourcesUtil.getString(R.string.ok)) { dialog, which -> request.proceed() }
            .setNegativeButton(ResourcesUtil.getString(R.string.cancel)) { dialog, which -> request.cancel() }
    }

    internal fun showDeniedForCamera() {

    }

    internal fun showNeverAskForCamera() {
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // delegates to the generated permissions dispatcher
        onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * Closing the product dialog resumes scanning after the delay, dialog errors use the shared
     * error dialog, and progress toggles the loader.
     */
    private val productDialogListener = object : ProductInfoDialog.ProductDialogListener {
        override fun onCloseButtonClick() {
            resumeScanner()
        }

        override fun onAddButtonClick() {
        }

        override fun onShowErrorDialog(error: String) {
            showErrorDialog(error, false)
        }

        override fun onShowProgress(setShow: Boolean) {
            loader?.setVisibility(if (setShow) View.VISIBLE else View.GONE)
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_screen, menu)
        return true
    }

    override fun onBackPressed() {
        // Only finishes this activity; the toolbar path has already stopped the camera.
        finish()
    }

    private fun initOrangebadge(number: Int) {
        // The old badge is unbound first so only one badge stays on the basket icon.
        if (this::badgeView.isInitialized && !ObjectUtil.isNull(badgeView))
            badgeView.unbind()
        // Square badge sized 15 by 15 with the cart count, styled for the below-minimum state.
        badgeView = BadgeFactory.create(this)
            .setTextColor(ResourcesUtil.getColor(R.color.white)).setWidthAndHeight(15, 15)
            .setBadgeBackground(ResourcesUtil.getColor(R.color.orange)).setTextSize(7).setBadgeCount(number)
            .setShape(1).setSpace(7, 5)

        badgeView.bind(busketBadge)
        busketBadge?.setVisibility(View.VISIBLE)
    }

    private fun initGreenbadge(number: Int) {
        if (this::badgeView.isInitialized && !ObjectUtil.isNull(badgeView))
            badgeView.unbind()
        badgeView = BadgeFactory.create(this)
            .setTextColor(ResourcesUtil.getColor(R.color.white)).setWidthAndHeight(15, 15)
            .setBadgeBackground(ResourcesUtil.getColor(R.color.tab_green_color)).setTextSize(7).setBadgeCount(number)
            .setShape(1).setSpace(7, 5)

        // Same badge layout as initOrangebadge, in the reached-minimum colour, and redrawn at
        // once.
        badgeView.bind(busketBadge).invalidate()
        busketBadge?.visibility = View.VISIBLE
    }

    private fun initNoBadge() {
        if (this::badgeView.isInitialized && !ObjectUtil.isNull(badgeView))
            badgeView.unbind()
        busketBadge?.visibility = View.VISIBLE
    }

    private fun resumeScanner() {
        // The Handler uses the calling thread's looper, here the main thread from the dialog
        // callbacks. Processing resumes 1000 ms later, not at once.
        val handler = Handler()
        handler.postDelayed({
            if (barcodeScanningProcessor != null) {
                barcodeScanningProcessor?.resume()
            }
        }, 1000)

    }

    /**
     * Plays the beep if enabled, then always vibrates for 200 ms. Any error is only printed, so a
     * scan never fails because of feedback.
     */
    private fun playScanSound() {
        try {
            if (melrefenPreferences != null && melrefenPreferences?.isEnableScanBeepSound()!!) {
                if (!ObjectUtil.isNull(mediaPlayer)) {
                    try {
                        // A beep that is still playing is stopped before starting again.
                        if (mediaPlayer.isPlaying)
                            mediaPlayer.stop()
                        mediaPlayer.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // VibrationEffect exists from Android O on; older versions use the duration-only call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(200)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Feedback and analytics run first, then the presenter looks up the product by the raw code.
     * rawValue must not be null here.
     */
    override fun onSuccess(firebaseVisionBarcode: FirebaseVisionBarcode) {
        playScanSound()

        Log.i(TAG, firebaseVisionBarcode.rawValue!!)
        Log.i(TAG, "" + firebaseVisionBarcode.format)
        FirebaseManager.getInstance().logCodeSubmitType("Scan")
        AdjustManager().codeSubmitScanEvent()

        ScannerMLActivityPresenter?.getProductData(firebaseVisionBarcode.rawValue!!)
        AirshipEventManager.logCodeSubmit()
    }



    override fun initRectXY(w: Int, h: Int) {
        // The camera source reports its frame size; the preview computes the scanning area for it,
        // and that area is set as the source's rectangle.
        cameraSource?.setRectangle(preview?.getScanningArea(w, h))
    }

    private fun releaseCamera() {
        // Stops the camera and drops the reference, so a later initBarCodeScanner starts from a
        // new source.
        if (!ObjectUtil.isNull(cameraSource)) {
            cameraSource?.stop()
            cameraSource = null
        }
    }

    companion object {

        /**
         * Passes the bonus dialog flag as an extra under key_show_bonus_dialog and can finish the
         * calling activity.
         */
        fun openScannerMLActivityWithAnimation(activity: Activity, finishCurrentActivity: Boolean, showBonusCodeDialog: Boolean) {
            val bundle = Bundle()
            val intent = Intent(activity, ScannerMLActivity::class.java)
            bundle.putBoolean("key_show_bonus_dialog", showBonusCodeDialog)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            if (finishCurrentActivity)
                activity.finish()
        }
    }

    /**
     * Every outcome of the general dialog, positive, negative or dismiss, resumes the scanner
     * after the same one-second delay.
     */
    private val dialogInteractorListener = object : GeneralDialog.DialogInteractorListener {
        override fun onPositiveButtonClick() {
            resumeScanner()
        }

        override fun onNegativeButtonClick() {
            resumeScanner()
        }

        override fun onDismiss() {
            resumeScanner()
        }
    }
}
