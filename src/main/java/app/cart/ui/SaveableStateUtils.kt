/*
 * Compose state-saving helpers: one builds the error text for a value the saveable registry cannot
 * store, the other forwards inputs, saver and init unchanged to the library's rememberSaveable.
 */
package app.cart.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.autoSaver

fun unsaveableMessage(id: Any): String {
    return id.toString() + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."
}

/**
 * A change in any of inputs drops the saved value and runs init again.
 */
@Composable
fun <T : Any> rememberSaveable(
    vararg inputs: Any?,
    saver: Saver<T, out Any> = autoSaver(),
    init: () -> T
): T {
    // The value is stored under the current composite key hash.
    return androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver, init = init)
}
