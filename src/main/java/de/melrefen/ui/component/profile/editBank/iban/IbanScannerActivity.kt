/*
 * Screen that asks for camera permission, shows a back-camera preview and feeds frames to an
 * IbanAnalyzer. On every resume it checks permission, then builds and binds the preview and
 * analysis use cases to this activity's lifecycle. When the analyzer reports an IBAN, a two-button
 * dialog asks the user to confirm it. Confirming returns the IBAN to the caller and finishes the
 * screen. Declining clears the analyzer's dialog flag so scanning continues.
 */
package de.melrefen.ui.component.profile.editBank.iban

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import de.melrefen.App
import de.melrefen.R
import de.melrefen.tracking.FirebaseManager
import de.melrefen.ui.base.BaseActivity
import de.melrefen.ui.component.camera.camerax.CameraXScannerActivity
import de.melrefen.ui.component.camera.camerax.ImageUtils
import de.melrefen.ui.component.dialogs.GeneralDialog
import de.melrefen.utils.ObjectUtil
import de.melrefen.utils.ResourcesUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class IbanScannerActivity : BaseActivity(), IbanScannerContract.View,
    EasyPermissions.PermissionCallbacks {
    private lateinit var cameraExecutor: ExecutorService
    val permission = Manifest.permission.CAMERA
    var cameraProvider: ProcessCameraProvider? = null

    @Inject
    @JvmField
    var ibanScannerPresenter: IbanScannerPresenter? = null

    /**
     * Replaced on every runCamera call. The dialog handlers read this field when a button is
     * clicked, so they act on the analyzer that is bound at that moment.
     */
    private lateinit var analyzer: IbanAnalyzer

    override val layoutId get() = R.layout.iban_camera_activity

    override fun initializeDagger() {
        val mainApp = application as App
        val mainComponent = mainApp.mainComponent
        mainComponent?.inject(this)
    }

    override fun initializePresenter() {
        ibanScannerPresenter?.view = this
        presenter = ibanScannerPresenter
    }

    /**
     * Because the check runs in onResume, returning from the permission prompt or from app
     * settings re-runs it. With permission, that rebinds the camera.
     */
    override fun onResume() {
        super.onResume()
        checkForPermission()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::cameraExecutor.isInitialized) {
            cameraExecutor.shutdown()
        }
    }

    override fun initializeToolbar() {
        super.initializeToolbar()
        if (!ObjectUtil.isNull(toolbar)) {
            // Navigation button
            toolbar?.setNavigationIcon(R.drawable.ic_arrow_back_24)
            toolbar?.setNavigationOnClickListener { v ->
                v.isEnabled = false
                onBackPressed()
            }
            // Title
            super.setTitle(ResourcesUtil.getString(R.string.scan_iban))
            deleteAllCart?.visibility = View.GONE
            showToolbarLogo(false)
        }
    }

    fun checkForPermission() {
        if (EasyPermissions.hasPermissions(this, permission)) {
            startCamera()
        } else {
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.iban_camera_permission),
                REQUEST_CAMERA_PERMISSION, permission
            )
        }
    }

    override fun startCamera() {
        // This checks the permission set defined by CameraXScannerActivity, not just the camera
        // permission checked in checkForPermission. If that set is not granted, nothing is bound
        // and only an error is logged.
        if (EasyPermissions.hasPermissions(this, *CameraXScannerActivity.INITIAL_PERMS)) {
            // A single-thread executor is created once and reused on each start, so analysis stays
            // sequential per binding.
            if (!::cameraExecutor.isInitialized) {
                cameraExecutor = Executors.newSingleThreadExecutor()
            }
            runCamera()
        } else {
            Log.e("IbanScannerActivity", "Detector Dependencies are not available.")
        }
    }

    private fun runCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor, so the view lookups and lifecycle binding below
        // happen on the UI thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            Log.d("Bar-Code:", "Starting camera")
            // If the PreviewView or its display is missing, the metrics keep their default values.
            // Likewise, the rotation below falls back to 0.
            val metrics = DisplayMetrics().also { findViewById<PreviewView>(R.id.camera_surface)?.display?.getRealMetrics(it) }
            val screenAspectRatio = ImageUtils.aspectRatio(metrics.widthPixels, metrics.heightPixels)
            val rotation = findViewById<PreviewView>(R.id.camera_surface)?.display?.rotation ?: 0
            // Preview
            val preview = Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()

            // A new analyzer starts with dialogIsOpen false. Each rebind therefore begins with
            // scanning enabled.
            analyzer = IbanAnalyzer { iBan: String ->
                showConfirmationIbanDialog(iBan)
            }

            // Select back camera as a default
            val cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            val imageAnalysisUseCase = ImageAnalysis.Builder()
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                .setTargetAspectRatio(screenAspectRatio)
                .build()
                .apply {
                    setAnalyzer(cameraExecutor, analyzer)
                }

            val useCaseGroup = UseCaseGroup.Builder()
                .addUseCase(preview)
                .addUseCase(imageAnalysisUseCase).build()

            // unbindAll runs before binding because runCamera executes on every resume. Without
            // it, use cases from an earlier run would still be bound when the new group is added.
            try {
                // Unbind use cases before rebinding
                cameraProvider?.unbindAll()

                preview.setSurfaceProvider(findViewById<PreviewView>(R.id.camera_surface)?.surfaceProvider)
                // Bind use cases to camera
                cameraProvider?.bindToLifecycle(
                    this, cameraSelector, useCaseGroup
                )

            } catch (exc: Exception) {
                Log.e("Bar-Code:", "Use case binding failed", exc)
            }

        }, ContextCompat.getMainExecutor(this))

        // This event is logged when runCamera is called, before the provider future completes. It
        // does not depend on binding succeeding.
        FirebaseManager.getInstance().logOpenCameraEvent("iban")

    }

    /**
     * @param scanResult from cameraX recommendation of IBAN in photo
     */
    internal fun showConfirmationIbanDialog(scanResult: String?) {
        val dialog: GeneralDialog =
            GeneralDialog.getTwoButtonDialogInstance(
                ResourcesUtil.getString(R.string.iban_dialog_question),
                scanResult,
                ResourcesUtil.getString(R.string.iban_repeat_scan),
                ResourcesUtil.getString(R.string.save)
            )
        dialog.setListener(object : GeneralDialog.GeneralDialogListener {
            override fun onPositiveButtonClick() {

                // sendResultBack finishes the activity, so the analyzer flag is left set.
                sendResultBack(scanResult)
                FirebaseManager.getInstance().logIbanScanConfirmation("confirm")
            }

            override fun onNegativeButtonClick() {
                // Clearing the flag lets the analyzer process frames again after the user declines
                // the scanned value.
                analyzer.dialogIsOpen = false
                dialog.dismiss()
                FirebaseManager.getInstance().logIbanScanConfirmation("decline")
            }

            override fun onDismiss() {

            }
        })
        dialog.show(fragmentManager, "ERROR_DIALOG_TAG")
        // The flag is set after show is called, and stays set until the user declines or the
        // activity finishes.
        analyzer.dialogIsOpen = true
    }

    private fun sendResultBack(scanResult: String?) {
        val intent = Intent()
        // The caller must read the scanned IBAN under this same extra key. The value may be null
        // because scanResult is nullable.
        intent.putExtra("for_result_key", scanResult)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // This re-checks permission instead of starting the camera directly, so startCamera runs
        // only once the permission is confirmed.
        checkForPermission()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        // If the denial is permanent, the user is sent to the app settings dialog. Otherwise the
        // screen closes, because it cannot work without the camera.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this).build().show()
        } else {
            finish()
        }

    }

    companion object {
        private const val REQUEST_CAMERA_PERMISSION = 1

        @JvmStatic
        fun openIbanActivityForResult(activity: Activity) {
            val intent = Intent(activity, IbanScannerActivity::class.java)
            // The caller's onActivityResult must match this request code, 20, to receive the IBAN.
            activity.startActivityForResult(intent, 20)
        }
    }
}
