/*
 * Zero-argument function object whose id selects its result; the companion holds one shared
 * instance per id.
 */
package app.auth.compose

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class ResultLambda(
    arity: Int,
    @JvmField val id: Int,
) : Lambda<Any>(arity),
    Function0<Any> {
    override fun invoke(): Any =
        when (id) {
            // Each call builds a fresh state holding false, never a shared one.
            0 -> mutableStateOf(false)
            else -> Unit
        }

    companion object {
        @JvmField
        val CREATE_FALSE_STATE = ResultLambda(0, 0)

        @JvmField
        val NO_OP = ResultLambda(0, 1)
    }
}
