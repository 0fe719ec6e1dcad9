/*
 * Factory for a MutableState that starts as false. Each invoke returns a new state object, and
 * both shared instances produce the same kind of value.
 */
package app.cart

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

internal class FalseStateLambda(arity: Int, val variant: Int) : Lambda<Any>(arity), Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            0 -> mutableStateOf(false)
            else -> mutableStateOf(false)
        }
    }

    companion object {
        @JvmField
        val FIRST_INSTANCE = FalseStateLambda(0, 0)

        @JvmField
        val SECOND_INSTANCE = FalseStateLambda(0, 1)
    }
}
