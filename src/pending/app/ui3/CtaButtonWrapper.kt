/*
 * Calls CtaButton again with every captured argument, taking the composer from the first parameter
 * and reading the second only as a number. Before the call, changed gets bit 1 set and both
 * changed words pass through L0.b_2.A, while defaults is passed on unchanged.
 */
package app.ui3

import app.components.CtaButton
import kotlin.jvm.internal.Lambda

/** Calls [CtaButton] again with the captured arguments. */
class CtaButtonWrapper(
    val onClick: () -> Any?,
    val modifier: X0.r_2,
    val enabled: Boolean,
    val loading: Boolean,
    val useCustomColor: Boolean,
    val useSecondaryColor: Boolean,
    val buttonText: String,
    val leadingIcon: Int?,
    val trailingIcon: Int?,
    val useLeadingTint: Boolean,
    val customColor: Long,
    val shape: g0.w_2,
    val changed: Int,
    val changed1: Int,
    val defaults: Int
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as L0.l
        (p2 as Number).toInt()
        // Only the first word gets the extra bit; e.g. changed = 6 becomes 7 before L0.b_2.A,
        // while changed1 goes in as captured.
        val updatedChanged = L0.b_2.A(changed or 1)
        val updatedChanged1 = L0.b_2.A(changed1)
        CtaButton(
            onClick,
            modifier,
            enabled,
            loading,
            useCustomColor,
            useSecondaryColor,
            buttonText,
            leadingIcon,
            trailingIcon,
            useLeadingTint,
            customColor,
            shape,
            composer,
            updatedChanged,
            updatedChanged1,
            defaults
        )

        return Unit
    }
}
