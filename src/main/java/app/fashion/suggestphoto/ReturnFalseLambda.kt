/*
 * A singleton factory that hands out a new MutableState set to false on every call.
 */
package app.fashion.suggestphoto

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ReturnFalseLambda : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
