/*
 * Composable slot that takes the composer as its first argument and ignores the second. Kind 0
 * draws DetailRow with the modifier and three ints; any other kind calls CartDialogs.showInfoRow.
 */
package orderdetails.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.DetailRow
import app.cart.ui.CartDialogs

internal class ContentLambda(private val kind: Int, private val owner: Modifier, private val first: Int, private val second: Int, private val third: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (kind == 0) DetailRow(owner, first, second, third, composer, updateChangedFlags(1))
        else CartDialogs.showInfoRow(first, updateChangedFlags(second or 1), third, composer, owner)
        return Unit
    }
}
