/*
 * Delays drawing one labelled icon row until composition and picks the composable from the public
 * constructor that built it. String text goes to CartRow and Int values go to LabeledIconItem.
 * Both get the same modifier, icon, click handler, defaults and stored flags with bit 1 set.
 */
package app.cart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.cart.ui.CartRow
import app.checkout.shipping.LabeledIconItem

/**
 * Title, subtitle and detail are stored as Any? so that one class can hold either variant. The
 * action code records which variant was used and drives the casts in invoke.
 */
private class CartRowLambda private constructor(
    private val action: Int,
    private val modifier: Modifier,
    private val iconRes: Int,
    private val title: Any?,
    private val subtitle: Any?,
    private val detail: Any?,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {

    /**
     * The Int variant sets action code 1.
     */
    constructor(
        modifier: Modifier,
        iconRes: Int,
        title: Int?,
        subtitle: Int?,
        detail: Int?,
        onClick: () -> Unit,
        changedFlags: Int,
        defaults: Int
    ) : this(1, modifier, iconRes, title, subtitle, detail, onClick, changedFlags, defaults)

    /**
     * The String variant sets action code 0.
     */
    constructor(
        modifier: Modifier,
        iconRes: Int,
        title: String?,
        subtitle: String?,
        detail: String?,
        onClick: () -> Unit,
        changedFlags: Int,
        defaults: Int
    ) : this(0, modifier, iconRes, title, subtitle, detail, onClick, changedFlags, defaults)

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The casts match the constructor that set the action code, so instances built through the
        // public constructors cast cleanly. All targets are nullable, so a null title, subtitle or
        // detail passes through unchanged.
        when (action) {
            0 -> CartRow(
                modifier,
                iconRes,
                title as String?,
                subtitle as String?,
                detail as String?,
                onClick,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaults
            )
            else -> LabeledIconItem(
                modifier,
                iconRes,
                title as Int?,
                subtitle as Int?,
                detail as Int?,
                onClick,
                composer,
                updateChangedFlags(changedFlags or 1),
                defaults
            )
        }
    }
}
