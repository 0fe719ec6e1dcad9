/*
 * Runs a CameraX barcode and ISBN text scanner screen that turns each scan into a product lookup
 * and shows cart progress toward a minimum order value. On start it asks for the camera
 * permission, builds a BarcodeAnalyzer over the preview and overlay, and binds a preview and an
 * image analysis use case to this activity's lifecycle. A hit goes to onSuccess, which unbinds
 * analysis, beeps or vibrates, logs analytics and hands the code to the presenter, whose results
 * come back through showProduct or showErrorDialog. Cart totals arrive as CartNumber events on the
 * EventBus, which is registered in onResume and unregistered in onPause, and they redraw the
 * progress bar and basket badge.
 */
package de.melrefen.ui.component.camera.camerax

import android.Manifest
import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.LayerDrawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Lifecycle

import butterknife.OnClick

import com.allenliu.badgeview.BadgeFactory
import com.allenliu.badgeview.BadgeView

import de.melrefen.App
import de.melrefen.R
import de.melrefen.data.MarketPlaceManager
import de.melrefen.data.remote.MelrefenPreferences
import de.melrefen.data.remote.dto.productInfo.ProductInfo
import de.melrefen.eventBus.events.CartNumber
import de.melrefen.tracking.AdjustManager
import de.melrefen.tracking.AirshipEventManager
import de.melrefen.tracking.FirebaseABConfig
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
import de.melrefen.ui.views.RobotoBoldTextView
import de.melrefen.utils.Constants
import de.melrefen.utils.CurrencyFormatter
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.OnShowRationale
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.RuntimePermissions

import pub.devrel.easypermissions.EasyPermissions

@RuntimePermissions
class CameraXScannerActivity :
    BaseActivity(),
    ActivityCompat.OnRequestPermissionsResultCallback,
    CameraXActivityInteractor.View {
    /**
     * Dialog and bonus-code callbacks are held by a helper built around this activity, so the same
     * listener objects are reused each time a dialog is shown.
     */
    private val listeners = CameraXListeners(this)
    /**
     * Stays null until initCameraProvider runs, so the barcode switch listeners use safe calls and
     * do nothing before the camera is set up.
     */
    private var analyzer: BarcodeAnalyzer? = null
    private var badgeView: BadgeView? = null
    /**
     * Set by each bind call and read for torch control and torch state; torch calls are skipped
     * while it is null.
     */
    private var camera: Camera? = null
    /**
     * Single background thread that receives the analysis frames; it is shut down in onDestroy.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var cameraProvider: ProcessCameraProvider? = null
    private lateinit var imageAnalyzer: ImageAnalysis
    private var melrefenPreferences: MelrefenPreferences? = null
    private lateinit var preview: Preview
    /**
     * Only created in onCreate when the beep preference is on, so every use checks that preference
     * first.
     */
    lateinit var mediaPlayer: MediaPlayer

    @JvmField
    @Inject
    var scannerPresenter: CameraXActivityPresenter? = null
    override fun initializeDagger() {
        val mainComponent = (application as App).mainComponent
        if (mainComponent != null) {
            mainComponent.inject(this)
        }
    }

    override val layoutId: Int
        get() = R.layout.camera_x_scanner_activity

    override fun initializeToolbar() {
        super.initializeToolbar()
        if (!ObjectUtil.isNull(toolbar)) {
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_24)
            // Disabling the clicked view blocks a second tap from firing another back action while
            // the activity finishes.
            toolbar?.setNavigationOnClickListener { v ->
                v.isEnabled = false
                onBackPressed()
            }
            title = ResourcesUtil.getString(R.string.menu_scan_barcode)
            deleteAllCart?.visibility = View.GONE
            showToolbarLogo(false)
        }
    }

    override fun initializePresenter() {
        scannerPresenter?.view = this
        presenter = scannerPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        melrefenPreferences = MelrefenPreferences()
        cameraExecutor = Executors.newSingleThreadExecutor()
        // Calls the permission-checked wrapper, which asks for CAMERA and runs initBarCodeScanner
        // only once it is granted.
        initBarCodeScannerWithPermissionCheck()
        initFlashButton()
        // The beep player is loaded once here, and only if the user has the scan sound enabled.
        if (melrefenPreferences != null && melrefenPreferences!!.isEnableScanBeepSound()) mediaPlayer = MediaPlayer.create(App.context, R.raw.beep)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the analyzer thread so no frame work outlives the activity.
        cameraExecutor.shutdown()
    }

    @NeedsPermission(CAMERA)
    override fun initBarCodeScanner() {
        // onResume calls this method directly, without the generated permission check, so this
        // guard is what keeps the camera from being set up without CAMERA.
        if (EasyPermissions.hasPermissions(this, *INITIAL_PERMS)) {
            (findViewById<View>(R.id.no_camera_permission_layout) as ConstraintLayout).visibility = View.VISIBLE
            initCameraProvider()
            initFlashButton()
            setFlashOff()
            val firebaseRemoteConfig = FirebaseABConfig.getInstance().firebaseRemoteConfig
            // A remote config flag picks the layout. When it is on, the OCR container and ISBN
            // labels are shown; when it is off, only the plain help text is shown. In both cases
            // the switch toggles text recognition on the analyzer.
            if (firebaseRemoteConfig != null && firebaseRemoteConfig.getBoolean("show_isbn_scanner")) {
                (findViewById<View>(R.id.ocrContainer) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.barcode_help_txt) as LinearLayout).visibility = View.GONE
                (findViewById<View>(R.id.barcodeSwitch) as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        analyzer?.enableTextScanning()
                        findViewById<RobotoBoldTextView>(R.id.scanArticleText)!!.setText(R.string.scan_isbn)
                        findViewById<RobotoBoldTextView>(R.id.scanArticleHintText)!!.visibility = View.VISIBLE
                    } else {
                        analyzer?.disableTextScanning()
                        findViewById<RobotoBoldTextView>(R.id.scanArticleText)!!.setText(R.string.scan_product)
                        findViewById<RobotoBoldTextView>(R.id.scanArticleHintText)!!.visibility = View.GONE
                    }
                }
            } else {
                (findViewById<View>(R.id.ocrContainer) as LinearLayout).visibility = View.GONE
                (findViewById<View>(R.id.barcode_help_txt) as LinearLayout).visibility = View.VISIBLE
                (findViewById<View>(R.id.barcodeSwitch) as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        analyzer?.enableTextScanning()
                    } else {
                        analyzer?.disableTextScanning()
                    }
                }
            }
        }
    }

    /**
     * Initialize CameraX, and prepare to bind the camera use cases
     */

    private fun initCameraProvider() {
        val previewView = findViewById<PreviewView>(R.id.previewView)
        val overlay = findViewById<View>(R.id.overlay)
        // The analyzer is created here, before the provider future finishes, so the switch
        // listeners set up right after this call already have a target; its callback passes the
        // decoded string and whether it came from text recognition.
        analyzer = BarcodeAnalyzer(previewView!!, overlay!!) { str, isTextRecognizer -> onSuccess(str, isTextRecognizer) }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor because it touches views and binds use cases to
        // the activity lifecycle.
        cameraProviderFuture.addListener(
            {
                cameraProvider = cameraProviderFuture.get()
                Log.d(TAG, "Starting camera")
                val overlay = findViewById<View>(R.id.overlay)
                val background = overlay!!.background
                // The overlay background must be a LayerDrawable whose first layer is an
                // AnimationDrawable; any other drawable throws a ClassCastException here.
                val backgroundDrawable = background as LayerDrawable
                val animationDrawable = backgroundDrawable.getDrawable(0) as AnimationDrawable
                animationDrawable.start()
                val metrics = DisplayMetrics()
                findViewById<PreviewView>(R.id.previewView)?.display?.getRealMetrics(metrics)
                // The real display size, not the window size, picks the target aspect ratio used
                // by both preview and analysis, so their frames match.
                val screenAspectRatio = ImageUtils.aspectRatio(metrics.widthPixels, metrics.heightPixels)
                // Falls back to rotation 0 when the preview is not yet attached to a display.
                val rotation = findViewById<PreviewView>(R.id.previewView)?.display?.rotation ?: 0
                preview = Preview
                    .Builder()
                    .setTargetAspectRatio(screenAspectRatio)
                    .setTargetRotation(rotation)
                    .build()
                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
                imageAnalyzer = ImageAnalysis
                    .Builder()
                    .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                    .setTargetAspectRatio(screenAspectRatio)
                    .build()
                    .also {
                        analyzer?.let { it1 -> it.setAnalyzer(cameraExecutor, it1) }
                    }
                val useCaseGroup = UseCaseGroup
                    .Builder()
                    .addUseCase(preview)
                    .addUseCase(imageAnalyzer)
                    .build()
                try {
                    // Unbinding everything first lets this run again from onResume without leaving
                    // the earlier preview and analysis use cases bound.
                    cameraProvider?.unbindAll()
                    preview.setSurfaceProvider(findViewById<PreviewView>(R.id.previewView)?.surfaceProvider)
                    camera = cameraProvider?.bindToLifecycle(this, cameraSelector, useCaseGroup)
                } catch (exc: Exception) {
                    // A bind failure is only logged, which leaves camera null; torch and rebind
                    // calls then do nothing.
                    Log.e(TAG, "Use case binding failed", exc)
                }
            },
            ContextCompat.getMainExecutor(this)
        )
    }

    override fun initCartProgress() {
        // Uses the cart count cached on the base activity; nothing is drawn until one has arrived.
        val cartNumber = cartNumber
        if (cartNumber != null) {
            setProgress(cartNumber)
        }
    }

    override fun showProduct(productInfo: ProductInfo) {
        // Analysis is unbound before any dialog opens, so no further scans fire while the result
        // is shown.
        stopScanning()
        // The exact status string "unknown" selects the error dialog; any other status opens the
        // product dialog with the current cart count.
        if (productInfo.status == "unknown") {
            GeneralDialog.getErrorDialogInstance(getString(R.string.unknown_item), false).show(fragmentManager, TAG)
        } else {
            val productDialogFragment = ProductInfoDialog.getInstance(productInfo, cartNumber)
            productDialogFragment.setListener(listeners.productDialogListener)
            productDialogFragment.show(fragmentManager, "product")
        }
    }

    override fun showLoader(show: Boolean) {
        (findViewById<View>(R.id.indeterminateProgressBar) as RelativeLayout).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun setFlashOn() {
        (findViewById<View>(R.id.flash_btn) as Button).background = ResourcesUtil.getDrawableById(R.drawable.ic_flashlight_on)
        // Turns on the torch only when a camera is bound; the button icon changes either way.
        camera?.cameraControl?.enableTorch(true)
    }

    override fun setFlashOff() {
        // On devices without a flash the button is hidden instead of reset.
        val hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (!hasFlash) {
            (findViewById<View>(R.id.flash_btn) as Button).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.flash_btn) as Button).background = ResourcesUtil.getDrawableById(R.drawable.ic_flashlight_off)
            camera?.cameraControl?.enableTorch(false)
        }
    }

    private fun initFlashButton() {
        val hasFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        if (!hasFlash) {
            (findViewById<View>(R.id.flash_btn) as Button).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.flash_btn) as Button).background = ResourcesUtil.getDrawableById(R.drawable.ic_flashlight_off)
        }
    }

    @OnClick(R.id.btn_go_to_settings, R.id.barcode_info, R.id.barcode_help, R.id.scanner_goto_cart, R.id.isbn_info, R.id.flash_btn)
    fun onClick(view: View) {
        when (view.id) {
            // The toggle direction comes from comparing the torch state LiveData value with 1, so
            // a null value or a missing camera always leads to setFlashOn.
            R.id.flash_btn -> if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                if (camera?.cameraInfo?.torchState?.value == 1) setFlashOff() else setFlashOn()
            }
            R.id.scanner_goto_cart -> {
                MainActivity.openMainActivityWithAnimation(this, CartFragment::class.java.name, null, false, false)
                // The cart button is disabled so repeated taps don't open several activities;
                // onResume turns it back on.
                findViewById<RelativeLayout>(R.id.scanner_goto_cart_btn)!!.isClickable = false
            }
            R.id.barcode_help,
            R.id.barcode_info,
            R.id.isbn_info -> StaticPagesActivity.openStaticPagesActivity(this, MarketPlaceManager.getInstance().getCurrentMarketPlace().barcodeHelp, ResourcesUtil.getString(R.string.menu_help))
            R.id.btn_go_to_settings -> {
                val i = Intent()
                i.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A "package" URI with this app's package name opens its system settings page,
                // where the user can grant camera access after choosing never ask again.
                i.data = Uri.fromParts(PACKAGE, packageName, null)
                startActivity(i)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        (findViewById<View>(R.id.indeterminateProgressBar) as RelativeLayout?)?.visibility = View.GONE
        findViewById<RelativeLayout>(R.id.scanner_goto_cart_btn)?.isClickable = true
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onPause undoes it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Rebinds the camera on every resume when permission is held, which also brings back
        // analysis that a scan had stopped.
        initBarCodeScanner()
        if (EasyPermissions.hasPermissions(this, *INITIAL_PERMS)) {
            (findViewById<View>(R.id.no_camera_permission_layout) as ConstraintLayout).visibility = View.GONE
        } else {
            (findViewById<View>(R.id.no_camera_permission_layout) as ConstraintLayout).visibility = View.VISIBLE
        }
        // The bonus code dialog appears only when there are codes and the presenter flag is set;
        // the flag is force-unwrapped, so a missing presenter throws here.
        if (!ObjectUtil.isEmptyList(App.bonusCodes) && scannerPresenter?.isShowBonusCodeDialog!!) {
            val bonusCodeDialog = BonusCodeDialog.getInstance(App.bonusCodes)
            bonusCodeDialog.setBonusCodeCommunicator(listeners.bonusCodeCallback)
            bonusCodeDialog.show(fragmentManager, BonusCodeDialog::class.java.name)
        }
        initDialogs()
    }

    override fun stopScanning() {
        if (cameraProvider != null) {
            // Only analysis is unbound, so the preview keeps running while scanning is paused.
            cameraProvider?.unbind(imageAnalyzer)
        }
    }

    override fun showProgress(show: Boolean) {
        (findViewById<View>(R.id.indeterminateProgressBar) as RelativeLayout).visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun startScanning() {
        // Skips rebinding once the activity is destroyed, because binding to a destroyed lifecycle
        // cannot start the camera.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            // Rebinds just the analysis use case, since stopScanning left the preview bound.
            camera = cameraProvider?.bindToLifecycle(this, CameraSelector.DEFAULT_BACK_CAMERA, imageAnalyzer)
            FirebaseManager.getInstance().logOpenCameraEvent("barcode")
        }
    }

    private fun initDialogs() {
        // Shows the campaign URL as a one-time debug dialog when the debug flag is exactly "yes".
        // Both values are then cleared, so later resumes skip it.
        if (!ObjectUtil.isEmpty(App.accenageDebug) && App.accenageDebug == "yes" && !ObjectUtil.isEmpty(App.campaignURL)) {
            GeneralDialog.getErrorDialogInstance(App.campaignURL, listeners.dialogInteractorListener, false).show(fragmentManager, "error_dialog")
            App.accenageDebug = ""
            App.campaignURL = ""
        }
    }

    override fun onPause() {
        EventBus.getDefault().unregister(this)
        super.onPause()
    }

    override fun showErrorDialog(message: String, isUnauthorized: Boolean) {
        GeneralDialog.getErrorDialogInstance(message, listeners.dialogInteractorListener, isUnauthorized).show(fragmentManager, "ERROR_DIALOG_TAG")
    }

    override fun setProgress(cartNumber: CartNumber) {
        // Three outcomes: total at or above the minimum gives a full green bar and green badge,
        // total below the minimum gives a partial orange bar and orange badge, and no total hides
        // the bar and the badge.
        if (!ObjectUtil.isNull(cartNumber) && !ObjectUtil.isNull(cartNumber.cartTotalPrice)) {
            val cartTotalPrice = cartNumber.cartTotalPrice!!
            if (cartTotalPrice >= cartNumber.cartMinValue) {
                findViewById<ProgressBar>(R.id.cart_min_limit)!!.progress = Constants.FULL_PROGRESS_VALUE
                findViewById<ProgressBar>(R.id.cart_min_limit)!!.visibility = View.VISIBLE
                if (Build.VERSION.SDK_INT >= ResourcesUtil.LOLLIPOP) {
                    findViewById<ProgressBar>(R.id.cart_min_limit)!!.progressTintList = ColorStateList.valueOf(Color.parseColor("#23BA00"))
                } else {
                    findViewById<ProgressBar>(R.id.cart_min_limit)!!.progressDrawable?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, R.color.cart_notification_color), BlendModeCompat.SRC_IN)
                }
                findViewById<TextView>(R.id.minimum_value_hint)!!.text = ResourcesUtil.getString(R.string.minimum_value_reached)
                initGreenBadge(cartNumber.cartNumber)
            } else {
                // Progress is the share of the minimum already reached: a total of 15.0 against a
                // minimum of 20.0 gives 15.0 / 20.0 * 100 = 75.0, shown as 75.
                val percentage = cartTotalPrice / cartNumber.cartMinValue * 100
                (findViewById<View>(R.id.cart_min_limit) as ProgressBar).progress = percentage.toInt()
                if (Build.VERSION.SDK_INT >= ResourcesUtil.LOLLIPOP) {
                    (findViewById<View>(R.id.cart_min_limit) as ProgressBar).progressTintList = ColorStateList.valueOf(Color.parseColor("#ff9600"))
                } else {
                    findViewById<ProgressBar>(R.id.cart_min_limit)!!.progressDrawable?.colorFilter =
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(this, R.color.orange), BlendModeCompat.SRC_IN)
                }
                val amount =
                    CurrencyFormatter.getPriceAccordingToMarket(java.lang.String.valueOf(CurrencyFormatter.round(cartNumber.cartMinValue - cartNumber.cartTotalPrice!!, 2)), false)
                val finalText = String.format(ResourcesUtil.getString(R.string.minimum_value), amount)
                (findViewById<View>(R.id.minimum_value_hint) as TextView).text = finalText
                findViewById<ProgressBar>(R.id.cart_min_limit)!!.visibility = View.VISIBLE
                initOrangebadge(cartNumber.cartNumber)
            }
        } else {
            (findViewById<View>(R.id.cart_min_limit) as ProgressBar).progress = 0
            val amount =
                CurrencyFormatter.getPriceAccordingToMarket(java.lang.String.valueOf(CurrencyFormatter.round(cartNumber.cartMinValue, 2)), false)
            val finalText = String.format(ResourcesUtil.getString(R.string.minimum_value), amount)
            (findViewById<View>(R.id.minimum_value_hint) as TextView).text = finalText
            (findViewById<View>(R.id.cart_min_limit) as ProgressBar).visibility = View.GONE
            initNoBadge()
        }
    }

    /**
     * Logs the item view event with Firebase.
     *
     * @param ean   EAN of the item
     * @param price price of the item
     */
    override fun logItemViewEvent(ean: String, price: String) {
        FirebaseManager.getInstance().logViewItem(ean, price)
    }

    /**
     * Delivered on the main thread because it updates views; the event is stored on the base
     * activity so initCartProgress can redraw it later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cartNumber: CartNumber) {
        super.cartNumber = cartNumber
        setProgress(cartNumber)
    }

    @OnShowRationale(CAMERA)
    internal fun showRationaleForCamera(request: PermissionRequest) {
        // Explains why the camera is needed before asking; OK continues the system request and
        // Cancel drops it.
        AlertDialog.Builder(this)
            .setMessage(ResourcesUtil.getString(R.string.camera_permission_error_body))
            .setPositiveButton(
                ResourcesUtil.getString(R.string.ok)
            ) { _, _ -> request.proceed() }
            .setNegativeButton(
                ResourcesUtil.getString(R.string.cancel)
            ) { _, _ -> request.cancel() }
            .show()
    }

    /**
     * Nothing happens on denial; onResume's permission check shows the no-permission layout with
     * its settings button.
     */
    @OnPermissionDenied(CAMERA)
    internal fun showDeniedForCamera() {}

    @OnNeverAskAgain(CAMERA)
    internal fun showNeverAskForCamera() {}

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result to the PermissionsDispatcher-generated handler, which calls
        // initBarCodeScanner or the denial callbacks.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean { // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.main_screen, menu)
        return true
    }

    override fun onBackPressed() {
        // Finishes directly instead of going through the default back handling.
        finish()
    }

    private fun initOrangebadge(count: Int) {
        // The old badge is unbound first, so the basket icon carries only one badge after each
        // cart update.
        badgeView?.unbind()
        badgeView = BadgeFactory
            .create(this)
            .setTextColor(ResourcesUtil.getColor(R.color.white))
            .setWidthAndHeight(15, 15)
            .setBadgeBackground(ResourcesUtil.getColor(R.color.orange))
            .setTextSize(7)
            .setBadgeCount(count)
            .setShape(1)
            .setSpace(7, 5)
        badgeView?.bind(findViewById(R.id.basket_icon))
        (findViewById<View>(R.id.basket_icon) as ImageView?)?.visibility = View.VISIBLE
    }

    /**
     * Same badge as the orange one but with the green background, used once the minimum is
     * reached; the view is also invalidated after binding.
     */
    private fun initGreenBadge(count: Int) {
        badgeView?.unbind()
        badgeView = BadgeFactory
            .create(this)
            .setTextColor(ResourcesUtil.getColor(R.color.white))
            .setWidthAndHeight(15, 15)
            .setBadgeBackground(ResourcesUtil.getColor(R.color.tab_green_color))
            .setTextSize(7)
            .setBadgeCount(count)
            .setShape(1)
            .setSpace(7, 5)
        badgeView?.bind(findViewById(R.id.basket_icon))?.invalidate()
        (findViewById<View>(R.id.basket_icon) as ImageView).visibility = View.VISIBLE
    }

    private fun initNoBadge() {
        // Clears any badge but keeps the basket icon visible.
        badgeView?.unbind()
        (findViewById<View>(R.id.basket_icon) as ImageView).visibility = View.VISIBLE
    }

    private fun playScanSound() {
        try {
            // The beep is gated on the same preference that controlled creating the player in
            // onCreate; if it is already playing, it is stopped before start.
            if (melrefenPreferences != null && melrefenPreferences!!.isEnableScanBeepSound()) {
                if (!ObjectUtil.isNull(mediaPlayer)) {
                    try {
                        if (mediaPlayer.isPlaying) {
                            mediaPlayer.stop()
                        }
                        mediaPlayer.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val v = getSystemService(VIBRATOR_SERVICE) as Vibrator
            // API 26 and later use a 200 ms one-shot VibrationEffect; older versions use the
            // deprecated vibrate(long) with the same length.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                v.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            else
                v.vibrate(200)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val PACKAGE = "package"
        const val TAG = "Bar-Code:"
        val INITIAL_PERMS = arrayOf(
            Manifest.permission.CAMERA
        )

        /**
         * Starts the scanner with the bonus-dialog choice stored under "key_show_bonus_dialog" and
         * can finish the calling activity afterwards.
         */
        fun openScannerActivityWithAnimation(activity: Activity, finishCurrentActivity: Boolean, showBonusCodeDialog: Boolean) {
            val args = Bundle()
            val barcodeScannerActivityIntent = Intent(activity, CameraXScannerActivity::class.java).apply {
                args.putBoolean("key_show_bonus_dialog", showBonusCodeDialog)
                putExtras(args)
            }
            activity.startActivity(barcodeScannerActivityIntent)
            if (finishCurrentActivity) {
                activity.finish()
            }
        }
    }

    fun onSuccess(it: String?, isOcr: Boolean) {
        // Stopping analysis first keeps further frames from triggering more lookups while this
        // scan is handled.
        stopScanning()
        playScanSound()
        if (isOcr)
            FirebaseManager.getInstance().logCodeSubmitType("ocr")
        else
            FirebaseManager.getInstance().logCodeSubmitType("Scan")
        AdjustManager().codeSubmitScanEvent()
        // A null result still gives feedback and analytics but triggers no product lookup.
        if (it != null)
            scannerPresenter?.getProductData(it)
        AirshipEventManager.logCodeSubmit()
    }
}
