/*
 * Supplies a new Compose MutableState on each call: type 0 starts at false, and any other type
 * starts at null.
 */
package app.ui.preferences

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class ValueProvider(private val type: Int) : () -> MutableState<*> {
    override fun invoke(): MutableState<*> = when (type) {
        0 -> mutableStateOf(false)
        else -> mutableStateOf(null)
    }

    companion object {
        val FALSE_PROVIDER = ValueProvider(0)
        val NULL_PROVIDER = ValueProvider(1)
    }
}
