/*
 * Packs many unrelated UI callbacks into one Function0 whose behaviour is picked by the integer
 * kind, with receiver and argument cast to whatever types that kind expects. Callers must pair
 * each kind with matching receiver and argument types; a mismatch only fails, with
 * ClassCastException, when invoke runs. Most kinds start a coroutine in a view model or given
 * scope, flip a Compose state, or forward to a callback, and return Unit. Kinds 0, 1, 5 and 21
 * return a value instead, and any kind not listed falls through to the verification-code branch.
 */
package app.ui.screens

import analytics.ClickStoreRegistrationEvent
import analytics.TrackLightOnClick
import app.inbound.manual.DispatchingLambda
import app.models.CustomerPaymentDecision
import app.navigation.KeyMatcher
import app.navigation.NavigationHolder
import app.navigation.NavigationKey
import app.navigation2.NavigationAction
import app.navigation2.NavigationCallback
import app.orders.model.OrderDetails
import app.orders.model.OrderItem
import app.ui.compose.ProfileLoader
import app.ui.preferences.PaymentDecisionRequestLoader
import app.ui3.BottomSheetHandler
import app.ui3.RegistrationHost
import checkout.shipping.ShipmentItem
import components.AccessibilityCompat
import components.AccessibilityListener
import components.TextState
import de.melrefen.inbound.ui.auth.AuthViewModel
import de.melrefen.inbound.ui.auth.registration.RegistrationViewModel
import de.melrefen.inbound.ui.auth.registration.verify.VerifyViewModel
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import de.melrefen.inbound.ui.profile.ProfileViewModel
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import de.melrefen.inbound.ui.profile.preferences.UserPaymentDecisionPreferencesViewModel
import de.melrefen.inbound.ui.profile.preferences.UserReturnDecisionPreferencesViewModel
import image.DecodeCallback
import image.DirectoryProvider
import image.ImageHeaders
import image.ImageHolder
import image.ProxySource
import image.WrappedSource
import layout.NodeCoordinates
import app.newsletter.NewsletterRefreshJob
import orderdetails.ui.OrderDetailsCallbacks
import orderdetails.ui.OrderDetailsPaymentSelector
import orderdetails.ui.OrderDetailsDecisionSubmitter
import orderdetails.ui.OrderDetailsAction
import orderdetails.ui.Url
import payment.PaymentDecisionOption
import preferences.delegate.PreferencesDataStoreDelegate
import registration.RegistrationRefreshLambda
import registration.RegistrationUiState
import returns.ReturnDecisionItem
import util.UrlLauncher
import verification.VerifyCodeLoader
import android.content.Context
import android.graphics.ImageDecoder
import android.os.Build
import android.view.accessibility.AccessibilityManager
import androidx.collection.ScatterSet
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.toSize
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okio.buffer
import java.io.File
import kotlin.jvm.internal.Ref

/** Zero-argument action whose behaviour is selected by [kind]. */
class ActionInvoker(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : Function0<Any?> {

    /**
     * Secondary constructor for the bounds case: it fixes kind to 1, with the optional bounds
     * provider as receiver and the node coordinates as argument.
     */
    constructor(composable: (() -> Rect?)?, coordinator: NodeCoordinates) : this(composable, 1, coordinator)

    /**
     * Each branch's last expression is the result, so kinds 0, 1, 5 and 21 yield a SwipeState, a
     * Rect or null, the decoded Drawable, or a File; every other kind yields Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? =
        when (kind) {
            // Builds a SwipeState from the reader and the argument function and returns it without
            // further setup.
            0 -> SwipeState(
                (receiver as ZipExtraReader),
                argument as (Any?) -> Any?)
            1 -> {
                // With no explicit bounds and an attached node measured at 100 by 40, the result
                // is Rect(0, 0, 100, 40); a detached node gives null.
                val composable = receiver as (() -> Rect?)?
                val coordinator = argument as NodeCoordinates
                // Falls back to the attached node's own bounds when no explicit bounds are given.
                composable?.invoke()
                    ?: coordinator
                        .takeIf { it.tail.isAttached }
                        ?.let { Rect(Offset.Zero, it.measuredSize.toSize()) }
            }
            2 -> {
                val scanViewModel = receiver as ScanViewModel
                // The tap event is sent on the analytics manager's external scope and io
                // dispatcher, so it is not cancelled with the view model.
                val trackEventsRepository = scanViewModel.analyticsManager
                val ioDispatcher = trackEventsRepository.dispatchers.io
                val trackLightOnClick = TrackLightOnClick(trackEventsRepository, null)
                trackEventsRepository.externalScope
                    .launch(ioDispatcher, block = trackLightOnClick)
                val mutableState = argument as MutableState<Boolean>
                // The new value is stored before the state flips: a state of false writes true
                // under "scannerLightOn" and then becomes true, so the saved preference and the UI
                // agree.
                val lightOn = !mutableState.value
                scanViewModel.sharedPrefs.putBoolean("scannerLightOn", lightOn)
                mutableState.value = !mutableState.value
                Unit
            }
            // Nothing happens while the state holds no payment decision; otherwise the choice is
            // sent through the view model's scope, as in kind 15.
            3 -> {
                (receiver as MutableState<CustomerPaymentDecision?>).value
                    ?.let { customerPaymentDecision ->
                        val orderDetailsViewModel = argument as OrderDetailsViewModel
                        orderDetailsViewModel.viewModelScope.launch(
                            block = OrderDetailsPaymentSelector(orderDetailsViewModel, customerPaymentDecision, null))
                    }
                Unit
            }
            4 -> {
                val profileViewModel = receiver as ProfileViewModel
                // launch returns at once, so the navigation action runs while the profile load is
                // still pending.
                profileViewModel.viewModelScope
                    .launch(block = ProfileLoader(profileViewModel, null))
                (argument as NavigationAction).invoke()
                Unit
            }
            5 -> {
                // Holds whatever decoder the callback stores, so the finally block can close it
                // whether decoding succeeded or threw.
                val decoderRef = Ref.ObjectRef<ImageDecoder?>()
                val stateLoader = receiver as ImageHolder
                var imageSource = stateLoader.source
                // Compares the first bytes of the stream with the two header constants; on a match
                // the source is replaced by a ProxySource reading through WrappedSource, with a
                // directory provider built from the loader's context.
                val bufferedSource = imageSource.source()
                // Sources starting with one of the known headers are read through a wrapping source.
                if (bufferedSource.rangeEquals(0L, ImageHeaders.PRIMARY) ||
                    bufferedSource.rangeEquals(0L, ImageHeaders.ALTERNATE)
                ) {
                    val wrapped = WrappedSource(imageSource.source()).buffer()
                    val context = stateLoader.options.context
                    imageSource = ProxySource(wrapped, DirectoryProvider(context, 0), null)
                }
                try {
                    val decoderSource = stateLoader.decoderSource(imageSource)
                    // The boolean ref is handed to the decode callback; this branch only passes it
                    // on.
                    val sampledFlag = argument as Ref.BooleanRef
                    ImageDecoder.decodeDrawable(
                        decoderSource,
                        DecodeCallback(decoderRef, stateLoader, sampledFlag))
                } finally {
                    // Runs even when decodeDrawable throws, so the stored decoder and the possibly
                    // wrapped source are closed on every path.
                    decoderRef.element?.close()
                    imageSource.close()
                }
            }
            6 -> {
                // The job is started in the caller's scope, so it ends when that scope is
                // cancelled.
                val refreshJob = NewsletterRefreshJob(argument as BottomSheetHandler, null)
                (receiver as CoroutineScope).launch(block = refreshJob)
                Unit
            }
            7 -> {
                val holder = argument as NavigationHolder
                val current = holder.value
                val key = receiver as NavigationKey?
                if (key != current) {
                    holder.list.removeAll(KeyMatcher(key, 1))
                    holder.scope?.invalidate()
                }
                Unit
            }
            // The flag is set to false before the order action runs, so it is false even if the
            // action throws.
            8 -> {
                (argument as MutableState<Boolean>).value = false
                (receiver as OrderDetailsAction).invoke()
                Unit
            }
            9 -> {
                val order = receiver as OrderDetails
                // Navigation needs both a shipment and an order id; if either is null the callback
                // is not called.
                if (order.shipment != null) {
                    val orderId = order.orderId
                    if (orderId != null) {
                        val shipmentItem = ShipmentItem(orderId, order.shipment)
                        (argument as NavigationCallback).invoke(order.orderType, shipmentItem)
                    }
                }
                Unit
            }
            // Kinds 10 to 12 share one handler that passes the order type and id to the callback,
            // skipping orders without an id.
            10,
            11,
            12 -> {
                val order = receiver as OrderDetails
                val orderId = order.orderId
                if (orderId != null) {
                    (argument as NavigationCallback).invoke(order.orderType, orderId)
                }
                Unit
            }
            13 -> {
                val link = receiver as Url?
                if (link is Url) {
                    UrlLauncher.openUrl(argument as Context, link.url, null)
                }
                Unit
            }
            14 -> {
                (receiver as OrderDetailsCallbacks?)?.invoke((argument as OrderItem).orderItemId)
                Unit
            }
            15 -> {
                val customerPaymentDecision = argument as CustomerPaymentDecision
                val orderDetailsViewModel = receiver as OrderDetailsViewModel
                orderDetailsViewModel.viewModelScope.launch(
                    block = OrderDetailsPaymentSelector(orderDetailsViewModel, customerPaymentDecision, null))
                Unit
            }
            16 -> {
                val orderDetailsViewModel = receiver as OrderDetailsViewModel
                orderDetailsViewModel.viewModelScope.launch(
                    block = OrderDetailsDecisionSubmitter(
                        orderDetailsViewModel, (argument as ReturnDecisionItem), null))
                Unit
            }
            // Detaches the listener and its optional touch-exploration listener from the manager;
            // the extra callback is removed only on API 33 or higher.
            17 -> {
                val listener = receiver as AccessibilityListener
                val manager = argument as AccessibilityManager
                manager.removeAccessibilityStateChangeListener(listener)
                val touchExplorationStateChangeListener = listener.touchListener
                if (touchExplorationStateChangeListener != null) {
                    manager.removeTouchExplorationStateChangeListener(touchExplorationStateChangeListener)
                }
                if (Build.VERSION.SDK_INT >= 33) {
                    val callback = listener.callback
                    if (callback != null) {
                        AccessibilityCompat.removeCallback(manager, callback)
                    }
                }
                Unit
            }
            18 -> {
                val textState = receiver as TextState
                val dragScope = textState.value
                val valueHolder = textState.measure()
                val target = argument
                val position = valueHolder.measure(target)
                // A NaN position leaves the owner's size and cached measurement untouched;
                // otherwise width becomes the position, height becomes 0 and the measurement is
                // cleared. The target is applied either way.
                if (!position.isNaN()) {
                    val owner = dragScope.owner
                    owner.width.floatValue = position
                    owner.height.floatValue = 0.0f
                    textState.setMeasured(null)
                }
                textState.apply(target)
                Unit
            }
            // Clears the flag first, then logs the registration click on the analytics manager's
            // external scope and io dispatcher.
            19 -> {
                (argument as MutableState<Boolean>).value = false
                (receiver as AuthViewModel).analyticsManager
                    .apply {
                        val ioDispatcher = dispatchers.io
                        externalScope.launch(ioDispatcher, block = ClickStoreRegistrationEvent(this, null))
                    }
                Unit
            }
            20 -> {
                (receiver as DispatchingLambda).invoke(argument as String)
                Unit
            }
            // Builds the path from the application context's filesDir; a delegate named "settings"
            // gives datastore/settings.preferences_pb under it. No file is created here.
            21 ->
                File(
                    (receiver as Context).applicationContext.filesDir,
                    "datastore/" + "${(argument as PreferencesDataStoreDelegate).name}.preferences_pb"
                )
            22 -> {
                val paymentDecision = argument as PaymentDecisionOption
                val preferencesViewModel = receiver as UserPaymentDecisionPreferencesViewModel
                preferencesViewModel.viewModelScope.launch(
                    block = PaymentDecisionRequestLoader(preferencesViewModel, paymentDecision, null))
                Unit
            }
            // A null receiver clears the selection.
            23 -> {
                (argument as MutableState<ReturnDecisionItem?>).value = receiver as ReturnDecisionItem?
                Unit
            }
            // Applies the pending selection if there is one, then always clears it, so a second
            // call does nothing.
            24 -> {
                val selectedItem = receiver as MutableState<ReturnDecisionItem?>
                selectedItem.value?.let {
                    (argument as UserReturnDecisionPreferencesViewModel).updatePreference(it)
                }
                selectedItem.value = null
                Unit
            }
            25 -> {
                (receiver as UserReturnDecisionPreferencesViewModel)
                    .updatePreference(argument as ReturnDecisionItem)
                Unit
            }
            26 -> {
                // Every value in the changed set is recorded as a write on the composition, so
                // scopes that read it can be invalidated.
                val changedValues = receiver as ScatterSet<Any>
                changedValues.forEach { (argument as ControlledComposition).recordWriteOf(it) }
                Unit
            }
            27 -> {
                (receiver as MutableState<Boolean>)
                    .apply {
                        // Toggles the state and copies the new value into the UI state's
                        // newsletter flag, so both hold the same value.
                        value = !value
                        (argument as RegistrationUiState).activateNewsletterSubscription =
                            value
                    }
                Unit
            }
            28 -> {
                // Hands the host a refresh lambda bound to the registration view model; when it
                // runs is up to the host.
                val refresh = RegistrationRefreshLambda(argument as RegistrationViewModel, 0)
                (receiver as RegistrationHost).perform(refresh)
                Unit
            }
            else -> {
                // Any kind not matched above, including numbers past 28 or below 0, treats the
                // argument as a code and starts verifying it in the view model's scope.
                val code = argument as String
                (receiver as VerifyViewModel).run {
                    viewModelScope.launch(block = VerifyCodeLoader(this, code, null))
                }
                Unit
            }
        }
}
