/*
 * Runs a live barcode scanner screen. Once camera permission is granted it builds one
 * CameraSource, attaches a BarcodeScanningProcessor to it and starts the preview in onResume; it
 * stops the preview in onPause and releases the source in onDestroy. A decoded barcode arrives in
 * onSuccess, which gives feedback, logs tracking events and passes the raw value to the presenter.
 * showProduct pauses the processor while the product dialog is open, and every dialog close path
 * restarts detection through resumeScanner. Cart totals pushed over EventBus drive a minimum-order
 * progress bar, its hint text and a count badge on the basket icon.
 */
package de.melrefen.ui.component.scannerMLActivity

import android.Manifest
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
import de.melrefen.mlKit.scannerCamera.CameraSource
import de.melrefen.mlKit.scannerCamera.CameraSourcePreview
import de.melrefen.tracking.AccengageEventManager
import de.melrefen.tracking.AdjustManager
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.cart.CartFragment
import de.melrefen.ui.component.dialogs.BonusCodeDialog.BonusCode.BonusCodeDialog
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.ui.component.dialogs.productInfoDialog.ProductInfoDialog
import de.melrefen.ui.component.mainActivity.MainActivity
import de.melrefen.ui.component.staticPages.StaticPagesActivity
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

@RuntimePermissions
class ScannerMLActivity : BaseActivity(), ActivityCompat.OnRequestPermissionsResultCallback,
    CameraSource.InitRecData, BarcodeScanningProcessor.BarcodeCallBanck,
    ScannerMLActivityInteractor.View {

    /**
     * These view fields are nullable because view binding fills them after the layout is inflated,
     * not at construction, so every use goes through a null-safe call.
     */
    @BindView(R.id.fl_scanner)
    @JvmField
    var preview: CameraSourcePreview? = null

    @BindView(R.id.scanner_goto_cart_btn)
    @JvmField
    var gotoCartbtn: RelativeLayout? = null

    @BindView(2131362139)
    @JvmField
    var loader: RelativeLayout? = null

    @BindView(R.id.cart_min_limit)
    @JvmField
    var cartMinLimit: ProgressBar? = null

    @BindView(R.id.minimum_value_hint)
    @JvmField
    var minLimitHint: TextView? = null

    @BindView(R.id.busket_icon)
    @JvmField
    var busketBadge: ImageView? = null

    @BindView(R.id.flash_btn)
    @JvmField
    var flashButton: Button? = null

    @BindView(R.id.no_camera_permission_layout)
    @JvmField
    var noPermissionLayout: ConstraintLayout? = null

    /**
     * Holds the badge currently bound to busketBadge. Each badge helper unbinds it before
     * replacing it, so only one badge is attached at a time. It stays uninitialized until the
     * first badge is drawn, which is why the helpers check isInitialized.
     */
    lateinit var badgeView: BadgeView

    /**
     * Filled by initializeDagger; initializePresenter then links it to this view.
     */
    @Inject
    @JvmField
    var ScannerMLActivityPresenter: ScannerMLActivityPresenter? = null

    /**
     * A new processor is created on every initBarCodeScanner call and handed to cameraSource. It
     * is paused while a product dialog is shown and resumed by startCameraSource or resumeScanner.
     */
    private var barcodeScanningProcessor: BarcodeScanningProcessor? = null
    /**
     * Built only while null. It is set back to null after a start failure, releaseCamera or
     * onDestroy, so the next initBarCodeScanner builds a fresh one.
     */
    private var cameraSource: CameraSource? = null
    private val TAG = "Bar-Code:"
    /**
     * Created only in onCreate and only when the beep preference is on; playScanSound checks the
     * same preference before using it.
     */
    lateinit var mediaPlayer: MediaPlayer
    private var melrefenPreferences: MelrefenPreferences? = null
    /**
     * Spread as varargs into EasyPermissions.hasPermissions to check the camera grant before any
     * camera setup.
     */
    private val INITIAL_PERMS = arrayOf(Manifest.permission.CAMERA)
    /**
     * Scheme for the "package:<packageName>" URI that opens this app's page in system settings.
     */
    private val PACKAGE = "package"


    //region Dagger ====>>
    override fun initializeDagger() {
        (application as App).mainComponent?.inject(this)
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        if (!ObjectUtil.isNull(toolbar)) {
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_24)
            // Disabling the tapped view blocks a second tap, and the camera is stopped before the
            // activity finishes.
            toolbar?.setNavigationOnClickListener { view ->
                view.isEnabled = false
                releaseCamera()
                onBackPressed()
            }
            super.setTitle(ResourcesUtil.getString(R.string.menu_scan_barcode))
            deleteAllCart?.visibility = View.GONE
            showToolbarLogo(false)
        }
    }

    override fun initializePresenter() {
        ScannerMLActivityPresenter?.setView(this)
        super.setPresenter(ScannerMLActivityPresenter)
    }

    override fun getLayoutId(): Int {
        return R.layout.ml_scanner_activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs initBarCodeScanner directly when the camera permission is already granted;
        // otherwise it requests the permission first, and the result returns through
        // onRequestPermissionsResult.
        ScannerMLActivityPermissionsDispatcher.initBarCodeScannerWithPermissionCheck(this);
        melrefenPreferences = MelrefenPreferences()
        // Sets up the flash button here as well, so its look is right even when permission is
        // missing and initBarCodeScanner has not run.
        initFlashButton()
        if(melrefenPreferences?.isEnableScanBeepSound()==true) {
            mediaPlayer = MediaPlayer.create(App.context, R.raw.beep);
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    override fun initBarCodeScanner() {
        if (EasyPermissions.hasPermissions(this, *INITIAL_PERMS)) {
            noPermissionLayout?.visibility = View.VISIBLE
            if (cameraSource == null)
                cameraSource = CameraSource(this, this)

            barcodeScanningProcessor = BarcodeScanningProcessor(this)
            cameraSource?.setMachineLearningFrameProcessor(barcodeScanningProcessor)
            initFlashButton()
            setFlashOff()
        } else {
            noPermissionLayout?.visibility = View.GONE
        }
    }

    /**
     * Starts the preview with the current camera source and makes sure detection is running. Does
     * nothing while cameraSource is null, for example before permission is granted. On IOException
     * the source is released and cleared, so nothing runs until initBarCodeScanner builds a new
     * one.
     */
    private fun startCameraSource() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null")
                }
                if (preview != null) {
                    preview?.start(cameraSource)
                }
                // A processor left paused by a product dialog is resumed here, so coming back to
                // the screen scans again.
                if (!barcodeScanningProcessor?.isBarCodeProcessorActive()!!) {
                    barcodeScanningProcessor?.resume()
                }
            } catch (e: IOException) {
                Log.e(TAG, "Unable to start camera source.", e)
                cameraSource?.release()
                cameraSource = null
            }

        }
    }


    /**
     * Uses the cart number cached by the base activity, so the bar is filled before any new
     * EventBus event arrives.
     */
    override fun initCartProgress() {
        val cartNumber = super.getCartNumber()
        if (cartNumber != null) {
            setProgress(cartNumber)
        }
    }

    override fun showProduct(productInfo: ProductInfo) {
        // Pausing first keeps further barcodes from opening more dialogs while this one is open;
        // productDialogListener resumes scanning on close.
        barcodeScanningProcessor?.pause()
        val dialog = ProductInfoDialog.getInstance(productInfo, cartNumber)
        dialog.setListener(productDialogListener)
        dialog.show(fragmentManager, "product")
    }

    override fun showLoader(show: Boolean) {
        loader?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Switches the button to its "light off" look and turns the torch on. The button label names
     * the action the next tap will perform.
     */
    override fun setFlashOn() {
        if (flashButton != null) {
            flashButton?.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesUtil.getDrawableById(
                    R.drawable.ic_lightbulb_black
                ), null, null, null
            )
            flashButton?.setTextColor(ResourcesUtil.getColor(android.R.color.black))
            flashButton?.setBackground(
                ResourcesUtil.getDrawableById(
                    R.drawable.flash_on_button_background
                )
            )
            flashButton?.setText(ResourcesUtil.getString(R.string.light_off))
        }
        cameraSource?.setFlash(true)
    }

    /**
     * Unlike setFlashOn, this first checks for a flash feature and hides the button when there is
     * none. Errors from setFlash are swallowed, so a camera in a bad state cannot crash this UI
     * call.
     */
    override fun setFlashOff() {
        if (packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            if (flashButton != null) {
                flashButton?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesUtil.getDrawableById(
                        R.drawable.ic_lightbulb
                    ), null, null, null
                )
                flashButton?.setBackground(
                    ResourcesUtil.getDrawableById(
                        R.drawable.flash_off_button_background
                    )
                )
                flashButton?.setTextColor(ResourcesUtil.getColor(android.R.color.white))
                flashButton?.setText(ResourcesUtil.getString(R.string.light_on))
            }
            try {
                if (cameraSource != null)
                    cameraSource?.setFlash(false)
            } catch (ex: Exception) {
            }
        } else {
            if (flashButton != null) {
                flashButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Same steps as setFlashOff. It is called from onCreate before the camera exists, in which
     * case only the button is updated.
     */
    fun initFlashButton() {
        if (packageManager
                .hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        ) {
            if (flashButton != null) {
                flashButton?.setCompoundDrawablesWithIntrinsicBounds(
                    ResourcesUtil.getDrawableById(
                        R.drawable.ic_lightbulb
                    ), null, null, null
                )
                flashButton?.setBackground(
                    ResourcesUtil.getDrawableById(
                        R.drawable.flash_off_button_background
                    )
                )
                flashButton?.setTextColor(ResourcesUtil.getColor(android.R.color.white))
                flashButton?.setText(ResourcesUtil.getString(R.string.light_on))
            }
            try {
                if (cameraSource != null)
                    cameraSource?.setFlash(false)
            } catch (ex: Exception) {
            }

        } else {
            if (flashButton != null) {
                flashButton?.visibility = View.GONE
            }
        }
    }

    @OnClick(R.id.flash_btn, R.id.scanner_goto_cart_btn, R.id.btn_go_to_settings, R.id.barcode_help_txt)
    fun onClick(view: View) {
        when (view.id) {
            R.id.barcode_help_txt -> {
                StaticPagesActivity.openStaticPagesActivity(this, MarketPlaceManager.getInstance().currentMarketPlace.barcodeHelp,                    ResourcesUtil.getString(R.string.menu_help))
            }
            R.id.flash_btn -> {
                // The toggle reads the camera's own flash state rather than the button text, so
                // each tap brings the two back in line.
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH) && !ObjectUtil.isNull(
                        cameraSource
                    )
                ) {
                    cameraSource?.let {
                        if (it.getFlash()) {
                            setFlashOff()
                        } else {
                            setFlashOn()
                        }
                    }
                }
            }
            R.id.scanner_goto_cart_btn -> {
                MainActivity.openMainActivityWithAnimation(this, CartFragment::class.java.name, null, false)
                // The cart button is made unclickable to stop repeat opens; onResume makes it
                // clickable again.
                gotoCartbtn?.let { it.isClickable = false }
            }
            R.id.btn_go_to_settings -> {
                // Opens this app's details page in system settings, so a user who denied the
                // camera can grant it by hand.
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                val uri = Uri.fromParts(PACKAGE, packageName, null)
                intent.data = uri
                startActivity(intent)
            }
        }

    }


    /**
     * Registers for cart events, reruns scanner setup and shows or hides the no-permission layout
     * according to the current grant. If there are bonus codes and the presenter asks for the
     * bonus dialog, the camera starts only when that dialog is dismissed; otherwise it starts at
     * once.
     */
    override fun onResume() {
        super.onResume()
        loader?.visibility = View.GONE
        gotoCartbtn?.isClickable = true
        // Keeps a repeated onResume from registering twice, which EventBus refuses with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initBarCodeScanner();
        if (EasyPermissions.hasPermissions(this, *INITIAL_PERMS)) {
            noPermissionLayout?.setVisibility(View.GONE)
        } else {
            noPermissionLayout?.setVisibility(View.VISIBLE)
        }
        if(!ObjectUtil.isEmptyList(App.bonusCodes)) {
            if(ScannerMLActivityPresenter?.isShowBonusCodeDialog()!!) {
                val bonusCodeDialog = BonusCodeDialog.getInstance(App.bonusCodes)
                bonusCodeDialog.setBonusCodeCommunicator(object : BonusCodeDialog.BonusCodeCommunicator {
                    override fun onShowDialog() {

                    }
                    override fun onDissmissedDialog() {
                        startCameraSource()
                    }

                })
                bonusCodeDialog.show(fragmentManager, BonusCodeDialog::class.java.name)
            } else   {
                startCameraSource()
            }
        } else   {
            startCameraSource()
        }
        initDialogs()
    }

    /**
     * Shows App.campaignURL in an error dialog only when App.accenageDebug equals "yes" and a URL
     * is set. Both values are then cleared, so each value is shown once.
     */
    fun initDialogs() {
        if (!ObjectUtil.isEmpty(App.accenageDebug) && App.accenageDebug.equals("yes") && !ObjectUtil.isEmpty(App.campaignURL)) {
            val errorDialog = GeneralDialog.getErrorDialogInstance(
                App.campaignURL, dialogInteractorListener, false
            )
            errorDialog.show(fragmentManager, "error_dialog")
            App.accenageDebug = ""
            App.campaignURL = ""
        }
    }

    override fun onPause() {
        // Unregistering here stops cart events from arriving while the screen is hidden; onResume
        // registers again.
        EventBus.getDefault().unregister(this)
        if (preview != null) {
            // Stops only the preview and keeps cameraSource, so onResume can restart it through
            // startCameraSource.
            preview?.stop()
        }
        super.onPause()
    }



    override fun onDestroy() {
        super.onDestroy()
        if (cameraSource != null) {
            if (cameraSource != null) {
                cameraSource?.release()
            }
        }
        // Cleared so no later call uses the released source.
        cameraSource = null
    }


    /**
     * Every close path of this dialog goes to dialogInteractorListener, which resumes the scanner.
     */
    override fun showErrorDialog(errorMessage: String, isUnathorized: Boolean) {
        val errorDialog = GeneralDialog.getErrorDialogInstance(
            errorMessage, dialogInteractorListener, isUnathorized
        )
        errorDialog.show(fragmentManager, "ERROR_DIALOG_TAG")
    }

    /**
     * Shows progress toward a minimum cart total of 10. At or above 10 the bar is full and green
     * with a green badge; below 10 it shows the share reached with an orange badge; with no total
     * the bar hides and the hint states the full 10. Example: a total of 4.5 gives (4.5 / 10) *
     * 100 = 45 progress, and a remaining 10.0 - 4.5 = 5.5, rounded to two places and formatted for
     * the current market.
     */
    override fun setProgress(cartNumber: CartNumber) {
        if (!ObjectUtil.isNull(cartNumber) && !ObjectUtil.isNull(cartNumber.cartTotalPrice)) {
            if (cartNumber.cartTotalPrice!! >= 10) {
                cartMinLimit?.progress = 100
                cartMinLimit?.visibility = View.VISIBLE
                // Tint lists are used from Lollipop on; older versions get a color filter on the
                // progress drawable instead.
                if (Build.VERSION.SDK_INT >= ResourcesUtil.LOLLIPOP) {
                    cartMinLimit?.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#23BA00")))
                } else {
                    val progressDrawable = cartMinLimit?.getProgressDrawable()
                    progressDrawable?.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.cart_notification_color
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                minLimitHint?.setText(ResourcesUtil.getString(R.string.minimum_value_reached))
                initGreenbadge(cartNumber.cartNumber)
            } else {
                // toInt truncates, so a total of 3.339 gives 33.39 and a progress of 33.
                val per: Int = ((cartNumber.cartTotalPrice!! / 10) * 100).toInt()
                cartMinLimit?.progress = per
                if (Build.VERSION.SDK_INT >= ResourcesUtil.LOLLIPOP) {
                    cartMinLimit?.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#ff9600")))
                } else {
                    val progressDrawable = cartMinLimit?.getProgressDrawable()
                    progressDrawable?.setColorFilter(
                        ContextCompat.getColor(
                            this,
                            R.color.orange
                        ), PorterDuff.Mode.SRC_IN
                    )
                }
                var priceString1 = CurrencyFormatter.getPriceAccordingToMarket(
                    CurrencyFormatter.round(
                        (10.0 - cartNumber.cartTotalPrice!!),
                        2
                    ).toString(), false
                )
                var msg1 = String.format(ResourcesUtil.getString(R.string.minimum_value), priceString1)
                minLimitHint?.setText(msg1)
                cartMinLimit?.visibility = View.VISIBLE
                initOrangebadge(cartNumber.cartNumber)
            }
        } else {
            cartMinLimit?.progress = 0
            var priceString = CurrencyFormatter.getPriceAccordingToMarket(
                CurrencyFormatter.round(
                    10.0,
                    2
                ).toString(), false
            )
            var msg = String.format(ResourcesUtil.getString(R.string.minimum_value), priceString)
            minLimitHint?.setText(msg)
            cartMinLimit?.visibility = View.GONE
            initNoBadge()
        }
    }

    override fun logItemViewEvent(ean: String, price: String) {
        FirebaseManager.getInstance().logViewItem(ean, price);
    }

    /**
     * Delivered on the main thread so views can be changed directly. The number is cached in the
     * base activity before the UI update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(cartNumber: CartNumber) {
        super.setCartNumber(cartNumber)
        setProgress(cartNumber)
    }

    /**
     * Maps the user's choice onto the dispatcher's PermissionRequest: OK calls proceed to ask
     * again, and Cancel calls cancel to drop the request.
     */
    internal fun showRationaleForCamera(request: PermissionRequest) {
        AlertDialog.Builder(App.context)
            .setMessage(ResourcesUtil.getString(R.string.camera_permission_error_body))
            .setPositiveButton(ResourcesUtil.getString(R.string.ok)) { dialog, button -> request.proceed() }
            .setNegativeButton(ResourcesUtil.getString(R.string.cancel)) { dialog, button -> request.cancel() }
    }

    internal fun showDeniedForCamera() {
    }

    internal fun showNeverAskForCamera() {
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing results to the generated dispatcher lets it call initBarCodeScanner once the
        // camera grant arrives.
        ScannerMLActivityPermissionsDispatcher.onRequestPermissionsResult(
            this,
            requestCode,
            grantResults
        )
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_screen, menu)
        return true
    }

    /**
     * Finishes straight away instead of going through the back stack.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onFail() {

    }


    /**
     * Replaces any bound badge with a 15 by 15 orange badge showing the cart count on the basket
     * icon. initGreenbadge differs only in its green background and an added invalidate.
     */
    private fun initOrangebadge(number: Int) {
        if (this::badgeView.isInitialized && !ObjectUtil.isNull(badgeView))
            badgeView.unbind()
        badgeView = BadgeFactory.create(this)
            .setTextColor(ResourcesUtil.getColor(R.color.white))
            .setWidthAndHeight(15, 15)
            .setBadgeBackground(ResourcesUtil.getColor(R.color.orange))
            .setTextSize(7)
            .setBadgeCount(number)
            .setShape(1)
            .setSpace(7, 5)
        badgeView.bind(busketBadge)
        busketBadge?.visibility = View.VISIBLE
    }

    private fun initGreenbadge(number: Int) {
        if (this::badgeView.isInitialized && !ObjectUtil.isNull(badgeView))
            badgeView.unbind()
        badgeView = BadgeFactory.create(this)
            .setTextColor(ResourcesUtil.getColor(R.color.white))
            .setWidthAndHeight(15, 15)
            .setBadgeBackground(ResourcesUtil.getColor(R.color.tab_green_color))
            .setTextSize(7)
            .setBadgeCount(number)
            .setShape(1)
            .setSpace(7, 5)
        badgeView.bind(busketBadge).invalidate()
        busketBadge?.visibility = View.VISIBLE
    }

    /**
     * Removes the badge but leaves the basket icon itself visible.
     */
    private fun initNoBadge() {
        if (this::badgeView.isInitialized && !ObjectUtil.isNull(badgeView))
            badgeView.unbind()
        busketBadge?.visibility = View.VISIBLE
    }

    /**
     * Given to each product dialog. Closing the dialog resumes scanning, and errors go through
     * showErrorDialog, whose listener also resumes it.
     */
    private val productDialogListener = object : ProductInfoDialog.ProductDialogListener {
        override fun onShowProgress(setShow: Boolean) {
            loader?.visibility = if (setShow) View.VISIBLE else View.GONE
        }

        override fun onCloseButtonClick() {
            resumeScanner()
        }

        override fun onShowErrorDialog(error: String) {
            showErrorDialog(error, false)
        }

        override fun onAddButtonClick() {

        }

    }

    /**
     * Restarts detection after 1000 ms through a Handler on the calling thread's looper. The
     * one-second gap means a barcode still in view is not read again the instant a dialog closes.
     */
    private fun resumeScanner() {
        Handler().postDelayed({
            if (barcodeScanningProcessor != null)
                barcodeScanningProcessor?.resume()
        }, 1000)

    }

    /**
     * All three dialog outcomes resume scanning the same way, so no button can leave detection
     * paused.
     */
    private val dialogInteractorListener: GeneralDialog.DialogInteractorListener = object : GeneralDialog.DialogInteractorListener {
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

    companion object {
        /**
         * Passes showBonusCodeDialog as the "key_show_bonus_dialog" extra. When
         * finishCurrentActivity is true, the caller is finished right after the start, so pressing
         * back does not return to it.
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
     * Gives feedback for a scan. When the beep preference is on, the beep is stopped first if
     * still playing and then started again; the phone then vibrates for 200 ms, using
     * VibrationEffect from Oreo on. Each scan also removes the stored bonus voucher code. Any
     * exception is printed and ignored, so a feedback failure never stops the scan flow.
     */
    private fun playScanSound() {
        try {
            melrefenPreferences?.removeBonusVoucherCode()
            if(melrefenPreferences?.isEnableScanBeepSound()==true) {
                if (!ObjectUtil.isNull(mediaPlayer)!!) {
                    try {
                        if (mediaPlayer!!.isPlaying) {
                            mediaPlayer!!.stop()
                        }
                        mediaPlayer!!.start()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            val vibrator = this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator // VIBRATE SERVICE
            val vibrationDuration: Long = 200
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(vibrationDuration, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                vibrator.vibrate(vibrationDuration)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Called by the processor for each decoded barcode. After feedback and the tracking events,
     * the raw value goes to the presenter's getProductData.
     */
    override fun onSuccess(firebaseVisionBarcode: FirebaseVisionBarcode) {
        playScanSound()
        Log.i(TAG, firebaseVisionBarcode.rawValue)
        Log.i(TAG, "" + firebaseVisionBarcode.format)
        FirebaseManager.getInstance().logCodeSubmitType("Scan")
        AdjustManager().codeSubmitScanEvent()
        ScannerMLActivityPresenter?.getProductData(firebaseVisionBarcode.rawValue!!)
        AccengageEventManager.
            logCodeSubmit()
    }

    /**
     * Callback from CameraSource with a width and height. The preview turns them into the scanning
     * rectangle that the camera source then uses.
     */
    override fun initRectXY(w: Int, h: Int) {
        cameraSource?.setRectangle(preview?.getScanningArea(w, h));
    }

    /**
     * Stops the camera and drops the reference; initBarCodeScanner builds a new source if the
     * screen is shown again.
     */
    private fun releaseCamera() {
        if (!ObjectUtil.isNull(cameraSource)) {
            cameraSource?.stop()
            cameraSource = null
        }
    }
}
