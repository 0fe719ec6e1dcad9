/*
 * Runs one of several unrelated deferred jobs, chosen by taskType, casting the four untyped
 * constructor values differently in each case. Type 0 releases a texture view's surface. Type 1
 * schedules a transport event through a named backend. Type 2 creates and initializes the shared
 * consent-layer service. Types 3 and 4, and any other value, forward a capture completion,
 * progress or failure to a wrapped camera capture callback. Callers must pass values that match
 * the chosen case, or the casts throw ClassCastException.
 */
package app.tasks2

import android.content.Context
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureFailure
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.TotalCaptureResult
import android.view.Surface
import app.actions.PendingAction
import app.backend.DecoratingBackend
import app.camera.CameraLog
import app.capture.CaptureCallbackForwarder
import app.cmpservice.CmpLayerService
import app.cmpservice.CmpServiceHolder
import app.persistence.EventStoreGuard
import app.scheduler.EventScheduler
import app.scheduling.ScheduleCallback
import app.transport.TransportEvent
import app.transport.TransportTarget
import app.usecase.CmpUseCase
import net.norrorel.sdk.common.callbacks.CmpLayerAppEventListenerInterface

class DispatchRunnable(
    private val receiver: Any?,
    private val event: Any?,
    private val payloadBytes: Any?,
    private val response: Any?,
    private val taskType: Int,
) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> {
                val tvi = receiver as TextureViewImpl
                CameraLog.debug("TextureViewImpl", "Safe to release surface.")

                // A pending release action is completed and then cleared, so a later run cannot
                // complete it again.
                val scl = tvi.releaseAction
                if (scl != null) {
                    scl.complete()
                    tvi.releaseAction = null
                }

                val s = event as Surface
                s.release()

                // Fields are cleared only if they still hold the same future and request this
                // runnable captured. The identity check leaves a newer future or request set in
                // the meantime untouched.
                if (tvi.surfaceFuture === payloadBytes) tvi.surfaceFuture = null
                if (tvi.surfaceRequest === response) tvi.surfaceRequest = null
            }

            1 -> {
                val target = event as TransportTarget
                val backendName = target.backendName
                val callback = payloadBytes as ScheduleCallback
                val payload = response as TransportEvent
                val manager = receiver as EventScheduler
                val logger = EventScheduler.LOGGER

                try {
                    // A backend that is not registered is reported to the callback as
                    // IllegalArgumentException instead of being thrown.
                    val transport = manager.backendRegistry.get(backendName)

                    if (transport == null) {
                        val msg = "Transport backend '$backendName' is not registered"
                        logger.warning(msg)
                        callback.onScheduled(IllegalArgumentException(msg))
                    } else {
                        // The decorated event goes through the guard's critical section, and
                        // onScheduled(null) is called only after that returns.
                        val processed = (transport as DecoratingBackend).decorate(payload)
                        val guard = manager.guard
                        (guard as EventStoreGuard).runCriticalSection(PendingAction(manager, target, processed, 9))
                        callback.onScheduled(null)
                    }
                } catch (e: Exception) {
                    // Any exception from the lookup, decoration or critical section is logged and
                    // handed to the callback instead of escaping run.
                    logger.warning("Error scheduling event " + e.message)
                    callback.onScheduled(e)
                }
            }

            2 -> {
                val context = receiver as Context
                val useCase = event as CmpUseCase
                val listener = payloadBytes as CmpLayerAppEventListenerInterface
                val url = response as String

                // The service is created once and reused by later runs.
                if (CmpServiceHolder.service == null) {
                    CmpServiceHolder.service = CmpLayerService(context)
                }

                val pns = CmpServiceHolder.service
                if (pns != null) {
                    // The DRY use case disables the service but still initializes it with the
                    // listener, URL and use case.
                    pns.setServiceEnabled(useCase != CmpUseCase.DRY)
                    pns.initialize(listener, url, useCase)
                }
            }

            // Each capture case passes session, request and result to the wrapped callback in the
            // platform callback's argument order.
            3 -> ((receiver as CaptureCallbackForwarder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureCompleted(event as CameraCaptureSession, payloadBytes as CaptureRequest, response as TotalCaptureResult)

            // Any taskType other than 0 to 4 falls through to the failure branch below.
            4 -> ((receiver as CaptureCallbackForwarder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureProgressed(event as CameraCaptureSession, payloadBytes as CaptureRequest, response as CaptureResult)

            else -> ((receiver as CaptureCallbackForwarder).callback as CameraCaptureSession.CaptureCallback)
                .onCaptureFailed(event as CameraCaptureSession, payloadBytes as CaptureRequest, response as CaptureFailure)
        }
    }
}
