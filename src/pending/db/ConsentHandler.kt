/*
 * Reads and stores consent through a CmpRepository backed by ConsentStorage and reports results to
 * CmpCallbackHub. getConsentString builds on getConsent, and reportError sends an error to the
 * hub's error callback. handleConsent saves the metadata and then persists the consent, wiping the
 * stored values if that fails. For NORMAL results it maps the last button event and fires
 * callbacks. Which callbacks fire depends on ConsentFlags.pendingOpen, which it clears after use.
 */
package db

import common.ConsentFlags
import app.cart.ui.RetryConfig
import app.cmp.CmpCallbackHub
import cmpflow.CmpResult
import android.content.Context
import android.util.Log
import consent.ButtonEvent1
import consent.ButtonEvent2
import consent.ButtonEvent3
import consent.ButtonEvent4
import consent.ButtonEventOther
import errors.CmpInitializationFailed
import storage.ConsentStorage
import java.util.Date
import net.norrorel.sdk.common.CmpError
import net.norrorel.sdk.consentlayer.model.CmpConsent
import net.norrorel.sdk.consentlayer.model.valueObjects.CmpButtonEvent
import net.norrorel.sdk.consentlayer.repository.CmpRepository

class ConsentHandler(val context: Context) {

    val repository = CmpRepository(ConsentStorage(context))

    companion object {
        @JvmStatic
        fun reportError(error: CmpError, errorMessage: String) {
            fun getMessage(): String = "Consent layer has an error: $error with message: $errorMessage"

            // The verbose log only runs when RetryConfig.maxRetries is at most Log.VERBOSE (2),
            // but the error callback below fires either way.
            if (RetryConfig.maxRetries <= Log.VERBOSE) {
                Log.v("CMP", getMessage())
            }
            CmpCallbackHub.triggerErrorCallback(error, errorMessage)
        }
    }

    fun getConsent(): CmpConsent {
        // A missing stored DTO raises an initialization-failed callback and falls back to
        // CmpConsent.a(), so callers get a non-null consent.
        return repository.cmpConsentDTO ?: run {
            CmpCallbackHub.triggerErrorCallback(
                CmpInitializationFailed,
                "Error while parsing Consent. Consent will be reset"
            )
            CmpConsent.a()
        }
    }

    fun getConsentString(): String {
        val consent: CmpConsent = getConsent()
        val cmpString: String? = consent.cmpStringBase64Encoded

        // Null and empty both fall back, so a consent whose base64 string is "" yields
        // repository.v1ConsentString.
        return if (cmpString?.isNotEmpty() == true) {
            cmpString
        } else {
            repository.v1ConsentString;
        }
    }

    fun handleConsent(consent: CmpConsent, event: CmpResult) {
        val metadata = consent.metadata
        // Metadata is written before the consent itself, so if persisting fails the failure branch
        // below removes it again.
        repository.saveConsentDescriptionKeys(metadata)
        repository.saveDescriptionFields(metadata)

        val wasPersisted = repository.persistConsent(consent)
        if (!wasPersisted) {
            reportError(
                CmpInitializationFailed,
                "Error while persisting Consent. Clear all values"
            )
            // Cleanup runs through new repositories over the same context: it removes the DTO,
            // then the metadata, then resets.
            val cleanupRepository = CmpRepository(ConsentStorage(context))
            CmpRepository(ConsentStorage(context)).removeCmpConsentDTO()
            CmpRepository(ConsentStorage(context)).removeMetadata()
            cleanupRepository.reset()
        } else {
            // Only a successful persist records the request time and sets the check-API flag to
            // false.
            repository.setLastRequested(Date())
            repository.setCheckApiResponse(context, false)
        }

        // Results other than NORMAL stop after persistence and trigger no button or close
        // callbacks.
        if (event == CmpResult.NORMAL) {
            // Codes 1 to 4 get their own events, and any other value, such as 0 or 7, becomes
            // ButtonEventOther.
            val cmpButtonEvent: CmpButtonEvent = when (consent.lastButtonEvent) {
                1 -> ButtonEvent1
                2 -> ButtonEvent2
                3 -> ButtonEvent3
                4 -> ButtonEvent4
                else -> ButtonEventOther
            }

            // The flag is cleared after the close path, so the next NORMAL result takes the
            // not-open branch unless something sets it again.
            if (ConsentFlags.pendingOpen) {
                CmpCallbackHub.triggerCloseCallback()
                CmpCallbackHub.triggerButtonClickedCallback(cmpButtonEvent)
                consent.consentMode?.let { CmpCallbackHub.triggerConsentModeUpdate(it) }
                ConsentFlags.pendingOpen = false
            } else {
                CmpCallbackHub.triggerNotOpenActionCallback()
                CmpCallbackHub.triggerButtonClickedCallback(cmpButtonEvent)
            }
        }
    }
}
