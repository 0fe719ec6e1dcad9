/*
 * Implements several unrelated callback interfaces in one class: profile-install logging, Firebase
 * component wrapping, instance creation, module-install failure logging, value mapping, a clock
 * and quarter-step integer adjustment. The mode passed to the primary constructor decides which
 * branch transform and createInstance take. Each secondary constructor fixes its own mode and does
 * its setup work during construction. The companion maps a camera use case to a capture type.
 */
package app.core

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.hardware.camera2.CameraCharacteristics
import android.util.Log
import android.view.GestureDetector
import android.view.ViewConfiguration
import androidx.camera.camera2.internal.compat.quirk.UseTorchAsFlashQuirk
import callbacks.NamedFactory
import camerainternal.FashionItemSerializer
import cameracore.CameraUseCase
import cameracore.ImageCaptureUseCase
import cameracore.PreviewUseCase
import camerastate.StateCallback
import camerastate.StateHolder
import capture.CaptureType
import characteristics.CharacteristicsCompat
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.messaging.E_2
import components.Component
import components.InstanceFactory
import components.RegistrarProcessor
import deferred.DeferredCall
import gestures.GestureListener
import modules.ModuleClient
import modules.ModuleConfig
import platform.CameraSession
import platform.ComponentLookup
import profileinstall.InstallDiagnostics
import results.ResultRecord
import results.TextHolder
import shared.ValueMapper
import shared.ValueTriple
import sharing.StreamSharing
import sizing.QuarterAdjuster
import tasks.FailureListener
import timing.TimeSource
import touch.TouchTarget
import usecases.UseCaseChecks
import java.io.Serializable
import java.util.ArrayList

class AppServiceHelper(val mode: Int) : InstallDiagnostics, RegistrarProcessor, InstanceFactory, FailureListener,
    ValueMapper, TimeSource, QuarterAdjuster {
    /**
     * Mode 1. Looks up UseTorchAsFlashQuirk on the given object.
     */
    constructor(camera1: FashionItemSerializer) : this(1) {
        camera1.findQuirk(UseTorchAsFlashQuirk::class.java)
    }


    /**
     * Mode 11. Reads the touch slop and creates a GestureDetector whose listener wraps this
     * helper.
     */
    constructor(context: Context, listener: TouchTarget) : this(11) {
        ViewConfiguration.get(context).scaledTouchSlop
        GestureDetector(context, GestureListener(this))
    }

    /**
     * Mode 20. Reads the hardware level, builds a mode-1 helper from u0 and submits E_2 with j to
     * DeferredCall.
     */
    constructor(i: CameraSession, j: CharacteristicsCompat, u0: FashionItemSerializer, i1: StateHolder, c: StateCallback)
            : this(20) {
        j.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL)?.toInt()
        AppServiceHelper(u0)
        DeferredCall.submit(E_2(12, j))
    }

    /**
     * Keeps the registrar's order. A component with a name is rebuilt with every field the same
     * except its factory, which becomes a NamedFactory wrapping the original. A component without
     * a name is added unchanged. An empty registrar gives an empty list.
     */
    override fun wrapComponents(registrar: ComponentRegistrar): List<*> {
        val wrapped: MutableList<Component> = ArrayList()
        for (c in registrar.components as List<Component>) {
            val name = c.name
            var mapped = c
            if (name != null) {
                val wrapper = NamedFactory(name, 11, c)
                mapped = Component(
                    name,
                    c.providedInterfaces,
                    c.dependencies,
                    c.instantiation,
                    c.type,
                    wrapper,
                    c.publishedEvents
                )
            }
            wrapped.add(mapped)
        }
        return wrapped
    }

    companion object {
        @JvmStatic
        fun toCaptureType(useCase: CameraUseCase): CaptureType {
            // The first matching check wins. Anything that is not a preview, image capture, video
            // capture or StreamSharing maps to UNDEFINED.
            if (useCase is PreviewUseCase) return CaptureType.PREVIEW
            if (useCase is ImageCaptureUseCase) return CaptureType.IMAGE_CAPTURE
            if (UseCaseChecks.isVideoCapture(useCase)) return CaptureType.VIDEO_CAPTURE
            return if (useCase is StreamSharing) CaptureType.STREAM_SHARING else CaptureType.UNDEFINED
        }
    }

    override fun logInstallResult(resultCode: Int, singleError: Serializable?) {
        // Codes without a mapping, such as 9, log an empty message.
        val logLine = when(resultCode) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (resultCode) {
            // Only codes 6, 7 and 8 log at error level. For these, singleError must be a Throwable
            // or null, or the cast throws.
            6, 7, 8 -> Log.e("ProfileInstaller", logLine, singleError as Throwable?)

            else -> Log.d("ProfileInstaller", logLine)
        }
    }

    override fun transform(from: Any?): Any? {
        // Mode 14 turns a ValueTriple into a ResultRecord with an empty string and null. Every
        // other mode expects a TextHolder and returns its text, or "" when the text is null.
        return when(mode)  {
            14 -> {
                val result = from as ValueTriple
                ResultRecord(result.first, result.second, result.third, "", null)
            }
            else -> (from as TextHolder).text as String? ?: ""
        }
    }

    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature?>? {

        // Throws NameNotFoundException when the package is not installed. The signatures array
        // returned may be null.
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }

    override fun logInstallFailure(e: Exception) {
        Log.e("OptionalModuleUtils", "Failed to request modules install request", e)
    }

    override fun createInstance(componentContainer: ComponentLookup): Any {
        // Mode 9 fetches CoreSettings from the container and returns a new mode-0 helper. Every
        // other mode builds a ModuleClient from three container lookups, and each cast throws if
        // the lookup returns another type.
        return when(mode)  {
            9 -> {
                val c = componentContainer.get(CoreSettings::class.java) as CoreSettings

                AppServiceHelper(0)
            }
            else -> ModuleClient(
                componentContainer.get(ModuleConfig::class.java) as ModuleConfig,
                componentContainer.get(CoreExecutor::class.java) as CoreExecutor,
                componentContainer.get(CoreRegistry::class.java) as CoreRegistry
            )
        }
    }

    override fun subtractQuarter(x: Int): Int {
        // Subtracts a quarter of x, rounded by adding 2 before the truncating division. For
        // example, x=10 gives 10-3=7, and x=-10 gives -10-(-2)=-8.
        return x - (x + 2) / 4
    }

    override fun addQuarter(x: Int): Int {
        // Adds a quarter of x, rounded the same way. For example, x=10 gives 10+3=13, and x=1
        // gives 1+0=1.
        return x + (x + 2) / 4
    }

    override fun logCompressedProfile() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun now(): Long {
        // Wall-clock milliseconds, which can jump when the device clock changes.
        return System.currentTimeMillis()
    }
}
