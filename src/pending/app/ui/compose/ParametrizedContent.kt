/*
 * Composable lambda of two arguments that forwards to one of three sections chosen by index:
 * ProfileSection for 0, ShippingContent for 1 and PriceSection otherwise. Both constructors fill
 * the same slots, and content and payload are untyped and cast back per branch.
 */
package app.ui.compose

import app.auth.password.OfferScreens
import app.auth.password.ProfileScreens
import app.checkout.shipping.ShippingContentKt
import app.navigation2.ScreenCallback
import app.presentation.EuroPrice
import kotlin.jvm.internal.Lambda

class ParametrizedContent : Lambda<Unit>, Function2<L0.l, Int, Unit> {

    val index: Int
    /**
     * Holds an X0.r_2 from the first constructor or a T0.c_2 from the second, and payload likewise
     * holds a ScreenCallback, a Function0 or an EuroPrice.
     */
    val content: Any?
    val payload: Any?
    val primaryFlag: Boolean
    val secondaryFlag: Boolean
    val changedFlags: Int

    /**
     * Index comes from the caller, and content and payload must match the types that the branch
     * picked by that index casts them to.
     */
    constructor(
        modifier: X0.r_2,
        payload: Any?,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        changedFlags: Int,
        index: Int
    ) : super(2) {
        this.index = index
        this.content = modifier
        this.payload = payload
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        this.changedFlags = changedFlags
    }

    /**
     * Always sets index 1, so invoke runs ShippingContent.
     */
    constructor(
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        content: T0.c_2,
        onClick: Function0<*>,
        changedFlags: Int
    ) : super(2) {
        this.index = 1
        this.primaryFlag = primaryFlag
        this.secondaryFlag = secondaryFlag
        this.content = content
        this.payload = onClick
        this.changedFlags = changedFlags
    }

    override fun invoke(
        composer: L0.l,
        changed: Int
    ) {
        when (index) {
            0 -> {
                // Every branch sets the lowest bit of changedFlags before passing it to L0.b_2.A,
                // e.g. 4 becomes 5 and 5 stays 5.
                val flags = L0.b_2.A(changedFlags or 1)
                val callback = payload as ScreenCallback
                ProfileScreens.ProfileSection(content as X0.r_2, callback, primaryFlag, secondaryFlag, composer, flags)
            }
            1 -> {
                val flags = L0.b_2.A(changedFlags or 1)
                val lambda = content as T0.c_2
                ShippingContentKt.ShippingContent(primaryFlag, secondaryFlag, lambda, payload as Function0<*>, composer, flags)
            }
            else -> {
                val flags = L0.b_2.A(changedFlags or 1)
                OfferScreens.PriceSection(content as X0.r_2, payload as EuroPrice, primaryFlag, secondaryFlag, composer, flags)
            }
        }
    }
}
