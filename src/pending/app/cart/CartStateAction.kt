/*
 * Provides small callbacks over one MutableState. Each one either writes a fixed value and returns
 * Unit, or reads the value and casts or wraps it. The setter codes store false, true, null or
 * SelectionState.INITIAL. The reader codes filter back stack entries, trim text, wrap lazy list or
 * grid content, invoke a provider factory, or return the value after a cast.
 */
package app.cart

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import app.content.ContentState
import app.state.SelectionState

// Several small state lambdas share this class; [action] selects the one that runs.
private class CartStateAction(
    private val state: MutableState<Any?>,
    private val action: Int
) : () -> Any? {
    /**
     * Each cast assumes the state holds the type its code expects. A value of another class throws
     * ClassCastException when the callback runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (action) {
            0, 2, 3, 7, 14, 15, 17, 18, 23, 25 -> {
                state.value = false
                return Unit
            }
            // Keeps only the entries whose destination navigator is named composable. For example,
            // an entry shown by the dialog navigator is dropped.
            1 -> return (state.value as List<NavBackStackEntry>)
                .filter { it.destination.navigatorName == "composable" }
            4, 13, 19, 24 -> {
                state.value = true
                return Unit
            }
            5 -> {
                state.value = SelectionState.INITIAL
                return Unit
            }
            // Returns the text without trailing whitespace; for example, "abc  " becomes "abc".
            // The selection and composition are discarded.
            6 -> return (state.value as TextFieldValue).text.trimEnd()
            8 -> return LazyListIntervalContent(state.value as (LazyListScope) -> Unit)
            9, 10, 16 -> {
                state.value = null
                return Unit
            }
            11 -> return LazyGridIntervalContent(state.value as (LazyGridScope) -> Unit)
            // The stored factory is called on every invocation, and its result is returned.
            12 -> return (state.value as () -> LazyLayoutItemProvider).invoke()
            20 -> return state.value as List<*>
            21 -> return state.value as Boolean
            22 -> return state.value as ContentState
            else -> {
                state.value = true
                return Unit
            }
        }
    }
}
