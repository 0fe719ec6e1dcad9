/*
 * Composable slot that draws SelectableCard with the stored arguments, using the first argument as
 * the composer. It sets the low bit of flags1 and passes flags2 unchanged.
 */
package orderdetails.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.components.SelectableCard

internal class ContentParamsLambda(private val flags: Int, private val enabled: Boolean, private val modifier: Modifier, private val checked: Boolean, private val flags1: Int, private val flags2: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        SelectableCard(flags, enabled, modifier, checked, p1 as Composer, updateChangedFlags(flags1 or 1), flags2)
        return Unit
    }
}
