/*
 * Supplies a fresh MutableState holding the boolean given at construction, each time it is
 * invoked.
 */
package app.fashion.suggestphoto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class BooleanStateLambda(private val value: Boolean) : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(value)
}
