/*
 * Routes callbacks from several interfaces through one class, with the constructor's classId
 * choosing the branch each override takes. Consent-layer events, button clicks and Google consent
 * maps are logged under the "CMP" tag only while RetryConfig.maxRetries is 3 or less, and errors
 * while it is 6 or less. apply_2 turns its argument into bytes or returns a fixed value, i picks a
 * component from the container, and onConsentReceived dispatches to one of four CmpManager calls.
 * classId is the only state, and it is fixed at construction.
 */
package app.consent3

import android.util.Log
import app.cart.ui.RetryConfig
import com.braze.location.GooglePlayLocationUtils
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.R5_2
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.messaging.q_2
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.charset.Charset
import net.norrorel.sdk.CmpManager
import net.norrorel.sdk.common.CmpError
import net.norrorel.sdk.common.callbacks.OnButtonClickedCallback
import net.norrorel.sdk.common.callbacks.OnCloseCallback
import net.norrorel.sdk.common.callbacks.OnConsentReceivedCallback
import net.norrorel.sdk.common.callbacks.OnErrorCallback
import net.norrorel.sdk.common.callbacks.OnNotOpenedCallback
import net.norrorel.sdk.common.callbacks.OnOpenCallback
import net.norrorel.sdk.consentlayer.model.valueObjects.CmpButtonEvent
import net.norrorel.sdk.consentmode.CmpGoogleAnalyticsInterface

/**
 * Every override that branches on classId has an else arm, so an id it does not list takes the
 * default behaviour rather than failing.
 */
class CmpCallbackHandler(val classId: Int) : M6.e_2, OnConsentReceivedCallback, s.a_2, OnCloseCallback,
    OnOpenCallback, OnNotOpenedCallback, OnErrorCallback, OnButtonClickedCallback, CmpGoogleAnalyticsInterface,
    V4.g_2, V4.e_2, W5.e_2, W5.a_2, i7.a_2 {

    /**
     * The extra argument is accepted but not kept; only classId affects behaviour.
     */
    constructor(classId: Int, extra: Any?) : this(classId)

    override fun a(exception: Exception?) {
    }

    /**
     * Id 12 ignores obj and returns X.f_2.b. Id 21 casts obj, passes it to V6.a_2.a.b and encodes
     * the resulting string as UTF-8. Every other id casts obj to s7.e_2 and serialises it in
     * memory. A null or wrong-typed obj makes the cast throw ClassCastException or
     * NullPointerException.
     */
    override fun apply_2(obj: Any?): Any? {
        return when (classId) {
            12 -> X.f_2.b
            21 -> V6.a_2.a.b(obj as U6.G0_2).toByteArray(Charset.forName("UTF-8"))
            else -> {
                val protoMessage = obj as s7.e_2
                val encoder = q_2.a
                val byteArrayOutputStream = ByteArrayOutputStream()
                try {
                    // If an IOException is swallowed here, whatever bytes were written before it
                    // are still returned.
                    encoder.w(protoMessage, byteArrayOutputStream)
                } catch (unused: IOException) {
                    // writing into memory does not fail
                }
                byteArrayOutputStream.toByteArray()
            }
        }
    }

    /**
     * Id 23 forwards the exception to GooglePlayLocationUtils.d, and every other id forwards it to
     * t.
     */
    override fun f(exception: Exception?) {
        when (classId) {
            23 -> GooglePlayLocationUtils.d(exception)
            else -> GooglePlayLocationUtils.t(exception)
        }
    }

    /**
     * Id 0 ignores the container and returns ExecutorComponent.INSTANCE after reading
     * ExecutorsRegistrar.a, whose value is discarded. Id 22 builds through TransportRegistrar, and
     * every other id builds through FirebaseMessagingRegistrar.
     */
    override fun i(componentContainer: w.U_2?): Any? {
        return when (classId) {
            0 -> {
                ExecutorsRegistrar.a
                ExecutorComponent.INSTANCE
            }
            22 -> TransportRegistrar.a(componentContainer)
            else -> FirebaseMessagingRegistrar.a(componentContainer)
        }
    }

    override fun onButtonClicked(event: CmpButtonEvent) {
        val text = event.toString()
        // The log is gated on the retry setting: a maxRetries of 3 logs the event, while 4
        // suppresses it.
        if (RetryConfig.maxRetries <= 3) {
            Log.d("CMP", text)
        }
    }

    override fun onConsentLayerClosed() {
        if (RetryConfig.maxRetries <= 3) {
            Log.d("CMP", "closed")
        }
    }

    override fun onConsentLayerNotOpened() {
        if (RetryConfig.maxRetries <= 3) {
            Log.d("CMP", "not opened")
        }
    }

    override fun onConsentLayerOpened() {
        if (RetryConfig.maxRetries <= 3) {
            Log.d("CMP", "opened")
        }
    }

    /**
     * Ids 8, 9 and 10 each choose a different CmpManager call. Every other id, including 0, calls
     * d.
     */
    override fun onConsentReceived() {
        when (classId) {
            8 -> CmpManager.b()
            9 -> CmpManager.c()
            10 -> CmpManager.a()
            else -> CmpManager.d()
        }
    }

    override fun onErrorOccurred(type: CmpError, message: String) {
        val text = R5_2.o(StringBuilder().append(type), " : ", message)
        // This gate is looser than the debug logs' limit of 3, so at a maxRetries of 4 to 6 errors
        // are still logged while other events are not.
        if (RetryConfig.maxRetries <= 6) {
            Log.e("CMP", text)
        }
    }

    /**
     * The info argument is ignored; only id 25 yields 403, and every other id yields -1.
     */
    override fun p(info: W5.i_2?): Any? {
        return when (classId) {
            25 -> 403
            else -> -1
        }
    }

    override fun updateGoogleConsent(consentMap: Map<*, *>) {
        val text = consentMap.toString()
        if (RetryConfig.maxRetries <= 3) {
            Log.d("CMP", text)
        }
    }
}
