/*
 * Wraps one of two composable calls in a two-argument function object, with the constructor
 * deciding which: mode 0 repeats OrderScreens.VoucherOption and mode 1
 * LabelledButtonsKt.LabelledIconButton. Both constructors fill the same fields, so state holds an
 * OrderType or an icon, and extra holds a String or a g0.w_2 shape, depending on mode. invoke
 * casts p1 to L0.l, discards the value of p2 and returns Unit.
 */
package app.orderdetails.ui

import kotlin.jvm.internal.Lambda
import app.orders.model.OrderType
import app.auth.password.OrderScreens
import app.checkout.shipping.LabelledButtonsKt

/**
 * Lambda composable condivisa; [mode] sceglie il contenuto:
 * 0 = opzione buono, altrimenti pulsante con icona.
 */
class PaymentContent : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val mode: Int
    val state: Any?
    val enabled: Boolean
    val action: Function0<Unit>
    val modifier: X0.r_2
    val label: String
    val changedFlags: Int
    val extra: Any?
    val extraFlags: Int

    /**
     * Voucher option form: its arguments line up with the VoucherOption call in
     * OrderDetailsScreen, where changedFlags is an ordinary argument and not the flag word.
     */
    constructor(
        orderType: OrderType,
        enabled: Boolean,
        action: Function0<Unit>,
        modifier: X0.r_2,
        label: String,
        changedFlags: Int,
        extra: String,
        changed: Int,
        extraFlags: Int
    ) : super(2) {
        mode = 0
        state = orderType
        this.enabled = enabled
        this.action = action
        this.modifier = modifier
        this.label = label
        this.changedFlags = changedFlags
        this.extra = extra
        this.extraFlags = extraFlags
    }

    /**
     * Icon button form: icon goes into state and shape into extra, which the else branch of invoke
     * casts back to Int? and g0.w_2.
     */
    constructor(
        action: Function0<Unit>,
        modifier: X0.r_2,
        label: String,
        icon: Int?,
        enabled: Boolean,
        shape: g0.w_2,
        changedFlags: Int,
        extraFlags: Int
    ) : super(2) {
        mode = 1
        this.action = action
        this.modifier = modifier
        this.label = label
        state = icon
        this.enabled = enabled
        extra = shape
        this.changedFlags = changedFlags
        this.extraFlags = extraFlags
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val composer = p1 as L0.l
        (p2 as Number).toInt()
        when (mode) {
            // The flag word is fixed at 3073, which is the 3072 that OrderDetailsScreen passes
            // with bit 0 set; extraFlags follows as the last argument.
            0 -> OrderScreens.VoucherOption(
                state as OrderType,
                enabled,
                action,
                modifier,
                label,
                changedFlags,
                extra as String,
                composer,
                L0.b_2.A(3073),
                extraFlags
            )
            else -> LabelledButtonsKt.LabelledIconButton(
                action,
                modifier,
                label,
                state as Int?,
                enabled,
                extra as g0.w_2,
                composer,
                L0.b_2.A(changedFlags or 1),
                extraFlags
            )
        }
        return Unit
    }
}
