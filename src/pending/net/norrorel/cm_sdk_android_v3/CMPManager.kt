package net.norrorel.cm_sdk_android_v3

import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.webkit.WebView

import androidx.annotation.Keep
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Manages the Consent Management Platform (CMP) functionality for the application.
 *
 * This class handles all aspects of consent management including:
 * - Displaying consent dialogs
 * - Processing user consent choices
 * - Managing consent state across app lifecycle
 * - Handling network connectivity changes
 * - Providing access to consent information
 *
 * @property context Application context used for various operations
 * @property urlConfig Configuration for consent URL generation
 * @property webViewConfig Configuration for the consent dialog display
 * @property delegate Callback interface for consent-related events
 * @property onClickLinkCallback Optional callback for handling link clicks within the consent dialog
 */
@Keep
class CMPManager private constructor(
    private val context: Context,
    private val urlConfig: UrlConfig,
    private val webViewConfig: ConsentLayerUIConfig,
    delegate: CMPManagerDelegate,
    private var onClickLinkCallback: OnClickLinkCallback? = null
) : WebViewManagerDelegate, NetworkMonitorDelegate, DefaultLifecycleObserver {

    /** Weak reference to the current activity context */
    private var activityContext: WeakReference<android.app.Activity>? = null


    /** Dialog for displaying the consent layer */
    private var consentLayerDialog: ConsentLayerDialog? = null

    /** Container for the consent web view */
    private var webViewContainer: WebViewContainer? = null

    /** Weak reference to avoid memory leaks */
    private var delegateRef: WeakReference<CMPManagerDelegate> = WeakReference(delegate)

    /**
     * Controls whether consent updates are handled automatically.
     * 
     * When enabled (default behavior), consent received from the consent layer
     * is forwarded to Firebase Analytics.
     * 
     * When disabled:
     * - No automatic consent updates to third-party services
     * - App developers must manually handle consent integration
     * - Consent choices are stored but not automatically distributed
     * 
     * @property automaticConsentUpdatesEnabled Defaults to true
     * @see setAutomaticConsentUpdatesEnabled
     */
    private var automaticConsentUpdatesEnabled: Boolean = true
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * WebView used for displaying the consent dialog.
     */
    private var webView: WebView? = null

    private val userPreferences: CMPUserPreferencesService = CMPUserPreferencesServiceImpl(context)
    private val networkMonitor = NetworkMonitor(context)
    private val webViewManager = WebViewManager(userPreferences, coroutineScope, networkMonitor)

    private val retryManager: RetryManager = RetryManager(
        maxRetries = 3,
        initialDelayMillis = 2000,
        webViewManager = webViewManager
    )


    /**
     * Delegates are registered before any WebView work, so callbacks raised while a WebView is
     * being created already reach this manager.
     */
    init {
        networkMonitor.setDelegate(this)
        webViewManager.setDelegate(this)
        // At construction no activity has been set yet, so this call creates nothing; the WebView
        // is actually built later, by setActivity or showConsentLayer.
        setupWebView()
    }
    // Global instance
    companion object {
        @JvmField
        val instanceRef = AtomicReference<CMPManager?>(null)

        fun getInstance(
            context: Context,
            urlConfig: UrlConfig,
            webViewConfig: ConsentLayerUIConfig,
            delegate: CMPManagerDelegate
        ): CMPManager {
            // Fast path: once an instance exists it is returned without constructing another
            // manager.
            instanceRef.get()?.let { return it }
            // If two threads race, only the first compareAndSet wins; the losing thread's freshly
            // built manager is discarded, and every caller then gets the stored instance.
            // Arguments passed after the first successful call are ignored, so a later context,
            // config or delegate never replaces the original ones.
            instanceRef.compareAndSet(null, CMPManager(context, urlConfig, webViewConfig, delegate))
            return instanceRef.get()!!
        }
    }

    /**
     * Sets the web view for the container
     * @param webView The WebView to set
     */
    fun setWebView(webView: WebView) {
        this.webView = webView
        setupWebView()
    }

    /**
     * Creates the WebView and its container for the current activity, if one is set.
     */
    private fun setupWebView() {
        // Does nothing until an activity has been set; each call replaces any existing WebView and
        // container.
        activityContext?.get()?.let { activity ->
            // Create a new WebView for the activity
            webView = webViewManager.createWebView(WeakReference(activity))
            webViewContainer = webView?.let { WebViewContainer(it) }
        }
    }

    /**
     * Performs cleanup of resources and references.
     *
     * This method is called when the CMPManager is being destroyed to prevent
     * memory leaks and ensure proper cleanup of all resources. It:
     * - Clears the activity context reference
     * - Dismisses any visible consent dialogs
     * - Releases the WebView container
     *
     * @see dismissConsentLayer
     */
    private fun cleanUp() {
        // Clears the referent only; activityContext itself stays non-null, so showConsentLayer
        // checks the referent as well.
        activityContext?.clear()
        dismissConsentLayer()
        webViewContainer = null
    }

    private fun createUrlParams(uc: UseCase): CMPUrlParams {
        val consentModel = getConsentModel()
        
        val darkModeValue = webViewConfig.darkMode
        
        return CMPUrlParams(
            id = urlConfig.id,
            domain = urlConfig.domain,
            useCase = uc,
            consent = consentModel?.exportCMPInfo(),
            language = urlConfig.language,
            appName = urlConfig.appName,
            packageName = context.packageName,
            debug = false,
            uiStyle = darkModeValue  // Explicitly set uiStyle to use the webViewConfig's darkMode value
        )
    }

    /**
     * Dismisses the currently displayed consent layer.
     *
     * This method safely dismisses the consent dialog if it is currently shown
     * and cleans up any associated resources.
     */
    private fun dismissConsentLayer() {
        Log.d("CMPManager", "Dismissing consent layer")
        consentLayerDialog?.dismiss()
        consentLayerDialog = null
    }

    /**
     * Retrieves the current consent model from stored preferences.
     *
     * The consent model contains all the user's consent choices and related metadata.
     * If no consent model is found in preferences, returns null. If the stored data
     * can't be parsed, an empty model is returned.
     *
     * @return The current [CMPConsentModel] or null if no consent data exists
     */
    private fun getConsentModel(): CMPConsentModel? {
        // Only the first element of the returned pair is used; a null here means nothing is
        // stored, and the method then returns null.
        val consentData = userPreferences.getConsentData().first
        return consentData?.let {
            try {
                // A stored value that cannot be parsed yields an empty CMPConsentModel rather than
                // null, so callers see "no choices" instead of "no data". For example,
                // getStatusForVendor then asks the empty model, instead of falling back to
                // CHOICE_DOESNT_EXIST.
                CMPConsentModel.json.decodeFromString(CMPConsentModel.serializer(), it)
            } catch (e: Exception) {
                Log.e("CMPConsentModel", "Error parsing JSON: ${e.message}", e)
                CMPConsentModel()
            }
        }
    }

    /**
     * Helper function to get the delegate safely
     */
    private fun getDelegate(): CMPManagerDelegate {
        return delegateRef.get() ?: throw IllegalStateException(
            "Delegate reference is null. Set delegate before using CMPManager."
        )
    }

    /**
     * Loads the consent URL with the specified use case and parameters.
     *
     * This method builds the consent URL using the provided parameters and loads it
     * in the WebViewManager.
     *
     * @param uc The use case for consent management
     * @param parameters Optional map of additional parameters to include in the URL
     * @param completion Callback with the result of the URL loading operation
     *
     * @see UseCase
     * @see CMPUrlParams
     */
    private fun loadConsentURLWithUseCase(
        uc: UseCase,
        parameters: Map<String, Any>? = null,
        completion: (Result<Boolean>) -> Unit
    ) {
        val params = createUrlParams(uc = uc)
        // Extra parameters are applied on top of the defaults from createUrlParams, so keys such
        // as "consent" for an import take effect in the built URL.
        parameters?.let { params.apply(it) }
        val url = CMPUrlBuilder.build(params)
        println("Debug: URL for $uc - $url")
        webViewManager.loadConsentURL(url, uc) { completion(it) }
    }

    fun showConsentLayer() {
        Log.d("CMPManager", "Showing consent layer")

        // Check if we have a valid activity context
        val activity = activityContext?.takeIf { it.get() != null } ?: run {
            getDelegate().didReceiveError("No valid activity context available")
            return
        }

        val config = webViewConfig

        // Initialize WebView if needed
        if (webView == null) {
            try {
                webView = webViewManager.createWebView(activity)
                webViewContainer = WebViewContainer(webView!!)
            } catch (e: Exception) {
                Log.e("CMPManager", "Failed to create WebView", e)
                return
            }
        }

        // Create or update dialog with current activity context
        if (consentLayerDialog == null || !consentLayerDialog!!.isShowing) {
            Log.d("CMPManager", "Creating new consent layer dialog")


            // Dismisses a dialog that exists but is hidden before replacing it, so the old
            // instance is not left attached.
            consentLayerDialog?.dismiss()
            consentLayerDialog = ConsentLayerDialog(
                context = activity.get()!!,
                config = config,
                webViewContainer = webViewContainer!!,
                webViewManager = webViewManager
            )
            consentLayerDialog?.show()
        }

        // Runs after both a new dialog and an already-visible one, so the delegate may hear about
        // the same display more than once.
        getDelegate().didShowConsentLayer()
    }

    fun getStatusForVendor(id: String): ConsentStatus {
        return getConsentModel()?.getStatusForVendor(id) ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    fun getStatusForPurpose(id: String): ConsentStatus {
        return getConsentModel()?.getStatusForPurpose(id) ?: ConsentStatus.CHOICE_DOESNT_EXIST
    }

    @Deprecated("Deprecated")
    fun hasVendorConsent(id: String): Boolean {
        return getConsentModel()?.hasVendorConsent(id) ?: false
    }

    @Deprecated("Deprecated")
    fun hasPurposeConsent(id: String): Boolean {
        // Comparing with true maps both a null model and a false answer to false.
        return getConsentModel()?.hasPurposeConsent(id) == true
    }

    fun exportCMPInfo(): String {
        // An empty export from the model is treated the same as no model, and the code falls back
        // to the "consentString" entry in the default shared preferences. Any failure along that
        // path, or a missing entry, results in an empty string.
        val cmpInfo = getConsentModel()?.exportCMPInfo()?.takeIf { it.isNotEmpty() } ?: try {
            val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context)
            sharedPrefs.getString("consentString", "") ?: ""
        } catch (e: Exception) {
            ""
        }
        return cmpInfo
    }

    fun importCMPInfo(cmpString: String, completion: (Result<Any>) -> Unit) {
        val params = mapOf("consent" to cmpString)
        loadConsentURLWithUseCase(UseCase.IMPORT_CONSENT, params) { result ->
            completion(result.map { })
        }
    }


    fun resetConsentManagementData() {
        userPreferences.resetConsentManagementData()
    }

    fun setDelegate(delegate: CMPManagerDelegate?) {
        this.delegateRef = WeakReference(delegate)
    }

    /**
     * Sets the callback for handling link clicks within the consent dialog.
     *
     * @param onClickLinkCallback The callback to be invoked when links are clicked in the consent dialog,
     *                 or null to remove the callback
     *
     * @see OnClickLinkCallback
     */
    fun setOnClickLinkCallback(onClickLinkCallback: OnClickLinkCallback?) {
        this.onClickLinkCallback = onClickLinkCallback
    }

    override fun getOnClickLinkCallback(): OnClickLinkCallback? {
        return this.onClickLinkCallback
    }

    /**
     * Sets whether consent received from the consent layer is forwarded automatically.
     * 
     * When enabled (the default), each consent update is forwarded to Firebase Analytics.
     * When disabled, the update is skipped and consent must be forwarded manually.
     * 
     * **Important:**
     * - Changing this value affects future consent operations only
     * - Does not retroactively update previous consent decisions
     * - When disabled, you must manually forward consent to your analytics platforms
     * - Use [getGoogleConsentModeStatus] and [getStatusForVendor] to get consent data for manual forwarding
     * 
     * @param automaticConsentUpdatesEnabled Whether to enable automatic consent updates
     * @see updateThirdPartyConsent
     * @see getGoogleConsentModeStatus
     */
    fun setAutomaticConsentUpdatesEnabled(automaticConsentUpdatesEnabled: Boolean) {
        this.automaticConsentUpdatesEnabled = automaticConsentUpdatesEnabled
    }

    fun getGoogleConsentModeStatus(): Map<String, String> {
        Log.d("CMPManager", "Generating Google Consent Mode v2 settings")

        val consentModel = getConsentModel()
        val consentMode = consentModel?.getConsentMode()

        if (consentModel == null || consentMode == null) {
            Log.w("CMPManager", "No consent settings found, defaulting all to denied")
            // Without a stored model or consent mode, every ConsentType is reported as "denied",
            // keyed by its lower-cased name, so callers always get a complete map.
            return ConsentType.entries.associate { it.name.lowercase() to "denied" }
        }

        // Only GRANTED maps to "granted"; every other status, including unknown ones, maps to
        // "denied".
        val settings = consentMode.entries.associate { (key, value) ->
            key.name.lowercase() to when (value) {
                ConsentModeStatus.GRANTED -> "granted"
                else -> "denied"
            }
        }

        Log.d("CMPManager", "Generated consent settings: $settings")
        return settings
    }

    /**
     * Forwards the current Google Consent Mode settings to Firebase Analytics.
     *
     * @return true if the consent was set successfully
     */
    private fun updateFirebaseConsent(context: Context): Boolean {
        val consentSettings = getGoogleConsentModeStatus()
        return FirebaseConsentManager.updateFirebaseConsent(context, consentSettings)
    }

    /**
     * Updates consent settings for supported third-party analytics and marketing platforms.
     * 
     * This method integrates with AppsFlyer, Adjust and Branch via reflection:
     * - AppsFlyer and Branch are only updated when their SDKs are present in your app
     * - Forwards user consent status to each platform
     * - Handles platform-specific consent APIs and requirements
     * - Provides feedback on update success/failure
     * 
     * @param context Application context
     * @return A map containing the update status for each integrated third-party service
     * @see getGoogleConsentModeStatus for the source of consent data
     * 
     */
    fun updateThirdPartyConsent(context: Context): Map<String, Boolean> {
        val consentSettings = getGoogleConsentModeStatus()
        return ThirdPartyConsentManager.updateAllThirdPartyConsent(context, consentSettings)
    }

    // Web view manager callbacks
    override fun didReceiveConsentMessage(consent: String, jsonObject: Map<String, Any>) {
        Log.d("CMPManager", "Consent message received")
        delegateRef.get()?.didReceiveConsent(consent, jsonObject)
        // Forwarding needs an activity as the context; if none is set, the update is silently
        // skipped even when automatic updates are on.
        if (automaticConsentUpdatesEnabled) {
            activityContext?.get()?.let { activity ->
                updateFirebaseConsent(activity)
            }
        } else {
            Log.d("CMPManager", "Automatic consent updates disabled, skipping update")
        }
        // The layer is dismissed after every consent message, whether or not forwarding took
        // place.
        dismissConsentLayer()
    }

    override fun didReceiveError(error: String) {
        Log.e("CMPManager", "Error received: $error")
        delegateRef.get()?.didReceiveError(error)
    }

    override fun didReceiveOpenMessage() {
        Log.d("CMPManager", "Open message received")
        // The dialog has to be shown on the main thread, so showing it is posted to the coroutine
        // scope. The delegate notice below runs right away, before the launched block does, and
        // showConsentLayer notifies the delegate a second time.
        coroutineScope.launch(Dispatchers.Main) {
            showConsentLayer()
        }
        delegateRef.get()?.didShowConsentLayer()
    }

    // Network changes
    override fun networkStatusDidChange(isConnected: Boolean) {
        if (isConnected) {
            // Each regained connection starts a retry; the RetryManager makes at most 3 attempts,
            // starting from a 2000 ms delay.
            retryManager.retry { }
        }
    }

    // Lifecycle owner methods
    override fun onResume(owner: LifecycleOwner) {
        Log.d("CMPManager", "Activity resumed")
        activityContext?.let { activity ->
            // Only reload if WebView was destroyed
            if (webViewManager.isWebViewDestroyed) {
                val newWebView = webViewManager.createWebView(activity)
                // The container is rebuilt, but the webView field keeps pointing at the old
                // WebView.
                webViewContainer = newWebView?.let { WebViewContainer(it) }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        Log.d("CMPManager", "Activity is being destroyed")
        // A state at or above RESUMED at destroy time is taken as a configuration change, so the
        // activity reference, dialog and container are kept; any lower state runs the full
        // cleanUp.
        if (owner.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            // Configuration change, don't clean up
            Log.d("CMPManager", "Configuration is changing, not cleaning up")
            return
        }

        cleanUp()
    }

    /**
     * Handles the application entering background state.
     */
    fun onApplicationPause() {
        // Pause any ongoing operations
        webViewManager.cancelOperations()
        Log.d("CMPManager", "Application paused")
    }

    /**
     * Handles the application returning to foreground state.
     */
    fun onApplicationResume() {
        Log.d("CMPManager", "Application resumed")
    }

    /**
     * Sets the activity context for the CMPManager.
     */
    fun setActivity(activity: android.app.Activity) {
        activityContext = WeakReference(activity)
        // Setup WebView when activity is set
        setupWebView()
    }

    /**
     * Called when the associated activity is destroyed.
     */
    fun onActivityDestroyed() {
        // Clean up activity references
        activityContext = null
        dismissConsentLayer()
        webView = null
        webViewContainer = null
    }

    // Consent operations
    fun acceptAll(completion: (Result<Any>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.ACCEPT_ALL_CONSENT,
            mapOf("acceptAll" to true)
        ) { completion(it.map { }) }
    }

    fun rejectAll(completion: (Result<Any>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.REJECT_ALL_CONSENT,
            mapOf("rejectAll" to true)
        ) { completion(it.map { }) }
    }

    fun acceptVendors(vendors: List<String>, completion: (Result<Any>) -> Unit) {
        loadConsentURLWithUseCase(
            UseCase.ENABLE_CONSENT_VENDORS,
            mapOf("addVendors" to vendors)
        ) { completion(it.map { }) }
    }

    fun rejectVendors(vendors: List<String>, completion: (Result<Any>) -> Unit) {
        // Uses the same "addVendors" key as acceptVendors; only the use case tells the two calls
        // apart.
        loadConsentURLWithUseCase(
            UseCase.DISABLE_CONSENT_VENDORS,
            mapOf("addVendors" to vendors)
        ) { completion(it.map { }) }
    }

    fun acceptPurposes(
        purposes: List<String>,
        updateExistingVendors: Boolean,
        completion: (Result<Any>) -> Unit
    ) {
        loadConsentURLWithUseCase(
            UseCase.ENABLE_CONSENT_PURPOSES,
            mapOf(
                "addPurposes" to purposes,
                "updateVendors" to updateExistingVendors
            )
        ) { completion(it.map { }) }
    }

    fun rejectPurposes(
        purposes: List<String>,
        updateExistingVendors: Boolean,
        completion: (Result<Any>) -> Unit
    ) {
        loadConsentURLWithUseCase(
            UseCase.DISABLE_CONSENT_PURPOSES,
            mapOf(
                "addPurposes" to purposes,
                "updateVendors" to updateExistingVendors
            )
        ) { completion(it.map { }) }
    }

    @Deprecated("Deprecated")
    fun openConsentLayer(completion: (Result<Any>) -> Unit) {
        Log.d("CMPManager", "Force opening consent layer")
        // Reset WebView
        webView = activityContext?.let { activity -> webViewManager.createWebView(activity) }
        webViewContainer = WebViewContainer(webView ?: return completion(Result.failure(IllegalStateException("WebView is null. Call setActivity() before opening the consent layer."))))

        loadConsentURLWithUseCase(UseCase.OPEN_CONSENT) { result ->
            result.onSuccess {
                showConsentLayer()
                getDelegate().didShowConsentLayer()
                completion(Result.success(Unit))
            }
            result.onFailure { error ->
                Log.e("CMPManager", "Error in forceOpenConsentLayer: ${error.message}")
                completion(Result.failure(error))
            }
        }
    }

    @Deprecated("Deprecated")
    fun checkWithServerAndOpenIfNecessary(completion: (Result<Any>) -> Unit) {
        if (activityContext?.get() == null) {
            completion(Result.failure(IllegalStateException("Activity reference is null. Call setActivity() before checking consent.")))
            return
        }

        loadConsentURLWithUseCase(UseCase.VERIFY_CONSENT_ON_INITIALIZE) { result ->
            result.onSuccess { shouldJumpToSettings ->
                if (shouldJumpToSettings) {
                    showConsentLayer()
                } else {
                    getDelegate().didCloseConsentLayer()
                }
                completion(Result.success(Unit))
            }
            result.onFailure { error ->
                completion(Result.failure(error))
            }
        }
    }

    fun forceOpen(jumpToSettings: Boolean = false, completion: (Result<Any>) -> Unit) {

        Log.d("CMPManager", "Force opening consent layer")

        // Reset WebView
        webView = activityContext?.let { activity -> webViewManager.createWebView(activity) }
        webViewContainer = WebViewContainer(webView ?: return completion(Result.failure(IllegalStateException("WebView is null. Call setActivity() before opening the consent layer."))))

        loadConsentURLWithUseCase(
            UseCase.OPEN_CONSENT,
            mapOf(
                "jumpToSettings" to jumpToSettings,
            )
        ) { result ->
            result.onSuccess { shouldJumpToSettings ->
                if (shouldJumpToSettings) {
                    showConsentLayer()
                } else {
                    getDelegate().didCloseConsentLayer()
                }
                completion(Result.success(Unit))
            }
            result.onFailure { error ->
                completion(Result.failure(error))
            }
        }

    }

    suspend fun forceOpen(jumpToSettings: Boolean = false): Result<Any> =
        suspendCancellableCoroutine { continuation ->
            forceOpen(jumpToSettings) { continuation.resumeWith(Result.success(it)) }
        }

    fun checkAndOpen(jumpToSettings: Boolean = false, completion: (Result<Any>) -> Unit) {
        val activity = activityContext?.get()
        if (activity == null) {
            completion(Result.failure(IllegalStateException("Activity reference is null. Call setActivity() before checking consent.")))
            return
        }

        loadConsentURLWithUseCase(
            UseCase.VERIFY_CONSENT_ON_INITIALIZE,
            mapOf("jumpToSettings" to jumpToSettings)
        ) { result ->
            result.onSuccess { shouldJumpToSettings ->
                if (shouldJumpToSettings) {
                    showConsentLayer()
                } else {
                    getDelegate().didCloseConsentLayer()
                }
                completion(Result.success(Unit))
            }
            result.onFailure { error ->
                completion(Result.failure(error))
            }
        }
    }

    suspend fun checkAndOpen(jumpToSettings: Boolean = false): Result<Any> =
        suspendCancellableCoroutine { continuation ->
            checkAndOpen(jumpToSettings = jumpToSettings) {
                continuation.resumeWith(Result.success(it))
            }
        }

    @Deprecated("Deprecated")
    fun checkIfConsentIsRequired(completion: (Boolean) -> Unit) {
        loadConsentURLWithUseCase(UseCase.PERFORM_DRY_CHECK_CONSENT) { result ->
            result.onSuccess { needsConsent ->
                completion(needsConsent)
            }
            result.onFailure {
                // A failed check is reported as consent being required
                completion(true)
            }
        }
    }

    // Consent Information (Sync)
    @Deprecated("Deprecated")
    fun getAllVendorsIDs(): List<String> = getConsentModel()?.getAllVendorsIDs() ?: emptyList()
    @Deprecated("Deprecated")
    fun getEnabledVendorsIDs(): List<String> =
        getConsentModel()?.getEnabledVendorsIDs() ?: emptyList()

    @Deprecated("Deprecated")
    fun getDisabledVendorsIDs(): List<String> =
        getConsentModel()?.getDisabledVendorsIDs() ?: emptyList()

    @Deprecated("Deprecated")
    fun getAllPurposesIDs(): List<String> = getConsentModel()?.getAllPurposesIDs() ?: emptyList()
    @Deprecated("Deprecated")
    fun getEnabledPurposesIDs(): List<String> =
        getConsentModel()?.getEnabledPurposesIDs() ?: emptyList()

    @Deprecated("Deprecated")
    fun getDisabledPurposesIDs(): List<String> =
        getConsentModel()?.getDisabledPurposesIDs() ?: emptyList()

    @Deprecated("Deprecated")
    fun hasUserChoice(): Boolean = getConsentModel()?.hasUserChoice() ?: false

    fun getUserStatus(): UserConsentStatus {
        val consentModel = getConsentModel()
        if (consentModel != null) {
            val hasChoice = if (consentModel.hasUserChoice()) {
                UserChoiceStatus.CHOICE_EXISTS
            } else {
                UserChoiceStatus.CHOICE_DOESNT_EXIST
            }
            return UserConsentStatus(
                status = hasChoice,
                vendors = consentModel.getAllVendorsIDs().associateWith { vendorId ->
                    consentModel.getStatusForVendor(vendorId)
                },
                purposes = consentModel.getAllPurposesIDs().associateWith { purposeId ->
                    consentModel.getStatusForPurpose(purposeId)
                },
                consentString = consentModel.getConsentString() ?: "",
                additionalConsent = consentModel.getGoogleAdditionalConsent() ?: "",
                regulationKey = consentModel.getRegulationKey() ?: ""
            )
        } else {
            // With no stored data at all, the status carries empty maps and strings and
            // CHOICE_DOESNT_EXIST.
            return UserConsentStatus(
                status = UserChoiceStatus.CHOICE_DOESNT_EXIST,
                vendors = emptyMap(),
                purposes = emptyMap(),
                consentString = "",
                additionalConsent = "",
                regulationKey = ""
            )
        }
    }
}
