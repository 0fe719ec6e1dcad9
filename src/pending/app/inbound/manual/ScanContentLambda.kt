/*
 * Packs the arguments of one of ten calls into a single function object taking a Composer and an
 * Int. Five untyped slots, a changed bitmask and a case index are stored at construction. Invoke
 * switches on the index, casts the slots back to the types that branch expects and makes the call
 * with the composer. The secondary constructors fix the index for cases 3, 4, 7, 8 and 9 and
 * decide which argument lands in which slot, so each one's order must match the casts in its
 * branch or invoke throws ClassCastException.
 */
package app.inbound.manual

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.auth.password.OfferScreen
import app.auth.password.OrderHeader
import app.auth.password.OrderListFilter
import app.auth.password.ScanScreen
import app.fashion.suggestphoto.SuggestPhotoActions
import scan.history.ui.ScannedHistoryScreen
import app.list.ListItemCallback
import app.models.CustomerPaymentDecision
import app.models.CustomerReturnDecision
import app.navigation.ActionRow
import app.offer.viewmodel.OfferData
import app.order.Order
import app.orders.model.OrderDetails
import app.ui.screens.ActionInvoker
import app.ui3.CustomerDecisionSection
import app.ui3.SwitchState
import de.melrefen.inbound.ui.media.offer.MediaOfferViewModel
import de.melrefen.inbound.ui.media.root.MediaViewModel
import de.melrefen.inbound.ui.media.scan.ScanViewModel
import kotlin.jvm.internal.Lambda
import scan.history.ScannedHistoryClickHandler

/**
 * Cases 0, 1, 2, 5 and 6 can only be built through this constructor, so the caller must place
 * values in the slot order their branch casts them.
 */
class ScanContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val captured5: Any?,
    val changedBits: Int,
    val caseIndex: Int,
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Case 3: the order and the four Function2 values go into slots one to five unchanged, as the
     * OrderListFilter branch reads them.
     */
    constructor(
        order: Order,
        first: Function2<*, *, *>,
        second: Function2<*, *, *>,
        third: Function2<*, *, *>,
        fourth: Function2<*, *, *>,
        changed: Int,
    ) : this(order, first, second, third, fourth, changed, 3)

    // The modifier is not captured.
    constructor(
        modifier: X0.r_2,
        model: MediaOfferViewModel,
        navigation: d3.o_2,
        onAction: Function1<*, *>,
        navHost: d3.p_2,
        offerData: OfferData,
        changed: Int,
    ) : this(model, navigation, onAction, navHost, offerData, changed, 9)

    // The modifier is not captured.
    constructor(
        modifier: X0.r_2,
        items: List<*>,
        onItemClick: Function1<*, *>,
        itemCallback: ListItemCallback,
        firstHandler: ScannedHistoryClickHandler,
        secondHandler: ScannedHistoryClickHandler,
        changed: Int,
    ) : this(items, itemCallback, onItemClick, firstHandler, secondHandler, changed, 8)

    /**
     * Case 7 keeps the modifier in the first slot because CustomerDecisionSection takes it as its
     * first argument, unlike the offer and history constructors, which drop it.
     */
    constructor(
        modifier: X0.r_2,
        onFirstAction: Function0<Unit>,
        onSecondAction: Function0<Unit>,
        paymentDecision: CustomerPaymentDecision,
        returnDecision: CustomerReturnDecision,
        changed: Int,
    ) : this(modifier, onFirstAction, onSecondAction, paymentDecision, returnDecision, changed, 7)

    /**
     * Case 4: all five arguments are stored in the order received and passed on unchanged.
     */
    constructor(
        scope: f0.n0_2,
        visible: Function1<*, *>,
        enter: e0.E_2,
        exit: e0.F_2,
        content: T0.c_2,
        changed: Int,
    ) : this(scope, visible, enter, exit, content, changed, 4)

    /**
     * The incoming Int p2 is not read; each branch instead forwards the stored changedBits with
     * bit 0 set through updateChangedFlags, so for example a stored 6 is passed on as 7 before
     * that adjustment.
     */
    override fun invoke(
        p1: Composer?,
        p2: Int,
    ) {
        // Any index other than 0 to 8 falls through to the else branch, which is the one the offer
        // constructor selects with 9.
        when (caseIndex) {
            0 -> ScanScreen(
                captured1 as MediaViewModel,
                captured2 as ScanViewModel,
                captured3 as Function1<Any?, Unit>,
                captured4 as d3.p_2,
                captured5 as d3.p_2,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            1 -> ActionRow(
                captured1 as T0.c_2,
                captured2 as T0.c_2,
                captured3 as T0.c_2,
                captured4 as T0.c_2,
                captured5 as Function0<Unit>,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            2 -> OrderHeader(
                captured1 as OrderDetails,
                captured2 as SuggestPhotoActions,
                captured3 as ActionInvoker,
                captured4 as ActionInvoker,
                captured5 as ActionInvoker,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            3 -> OrderListFilter(
                captured1 as Order,
                captured2 as Function2<Any?, Any?, Unit>,
                captured3 as Function2<Any?, Any?, Unit>,
                captured4 as Function2<Any?, Any?, Unit>,
                captured5 as Function2<Any?, Any?, Unit>,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            4 -> androidx.compose.animation.b_2.e(
                captured1 as f0.n0_2,
                captured2 as Function1<*, *>,
                captured3 as e0.E_2,
                captured4 as e0.F_2,
                captured5 as T0.c_2,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            5 -> SwitchState(
                captured1 as f0.n0_2,
                captured2 as X0.r_2,
                captured3 as f0.C_2,
                captured4 as e0.c_2,
                captured5 as T0.c_2,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            // Case 6 passes the third and fourth slots on without a cast, so any value is accepted
            // there.
            6 -> f0.q0_2.a(
                captured1 as f0.n0_2,
                captured2 as f0.l0_2,
                captured3,
                captured4,
                captured5 as f0.C_2,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            7 -> CustomerDecisionSection(
                captured1 as X0.r_2,
                captured2 as Function0<Unit>,
                captured3 as Function0<Unit>,
                captured4 as CustomerPaymentDecision,
                captured5 as CustomerReturnDecision,
                p1,
                updateChangedFlags(changedBits or 1),
            )
            // The history constructor stores the item callback second and the item-click function
            // third, the reverse of its parameter order, so slot 2 is cast to ListItemCallback and
            // slot 3 to the function; slots 4 and 5 hold the two click handlers in the order
            // given.
            8 -> {
                val segmentIndex = captured4 as ScannedHistoryClickHandler
                val onSegmentClick = captured5 as ScannedHistoryClickHandler
                val onDismissRequest = captured2 as ListItemCallback
                ScannedHistoryScreen(
                    captured1 as List<*>,
                    captured3 as Function1<Any?, Unit>,
                    onDismissRequest,
                    segmentIndex,
                    onSegmentClick,
                    p1,
                    updateChangedFlags(changedBits or 1),
                )
            }
            else -> {
                // The offer constructor dropped its modifier, so slot 1 is the view model, slot 2
                // the navigation value, slot 3 the action callback, slot 4 the nav host and slot 5
                // the offer data.
                val mediaOfferViewModel = captured1 as MediaOfferViewModel
                val navigateUp = captured2 as d3.o_2
                val scanViewModelPlaceholder = captured4 as d3.p_2
                OfferScreen(
                    mediaOfferViewModel,
                    navigateUp,
                    captured3 as Function1<Any?, Unit>,
                    scanViewModelPlaceholder,
                    captured5 as OfferData,
                    p1,
                    updateChangedFlags(changedBits or 1),
                )
            }
        }
    }
}
