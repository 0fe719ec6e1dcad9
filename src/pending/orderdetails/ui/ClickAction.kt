/*
 * Click callback whose kind picks the action and how owner is cast: it sets an Int state, launches
 * a view-model coroutine, sets an int state, builds a PageState, navigates, or reads a text
 * paragraph. Value is the number each action uses. An owner of the wrong type for its kind throws
 * ClassCastException.
 */
package orderdetails.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import app.pager.PageState
import app.text.LayoutSnapshot
import app.text.TextLayoutHolder
import de.melrefen.inbound.ui.profile.orderdetails.OrderDetailsViewModel
import kotlinx.coroutines.launch

internal class ClickAction(private val kind: Int, private val value: Int, private val owner: Any?) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> { (owner as MutableState<Int>).value = value; Unit }
        1 -> {
            val vm = owner as OrderDetailsViewModel
            vm.viewModelScope.launch(block = OrderDetailsIndexCoroutine(vm, value))
            Unit
        }
        2 -> { (owner as MutableIntState).intValue = value; Unit }
        // Only this kind and the else branch return a real value; every other kind returns Unit.
        3 -> PageState(value, 0f, owner as () -> Int)
        // The route puts value in the middle segment, so value 7 navigates to
        // "fashion_category_info/7/null".
        4 -> { (owner as NavController).navigate("fashion_category_info/$value/null"); Unit }
        else -> ((owner as TextLayoutHolder).layout as LayoutSnapshot).paragraphs.valueAt(value)
    }
}
