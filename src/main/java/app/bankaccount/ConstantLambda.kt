/*
 * Zero-argument function object whose result depends on mode: mode 0 creates a new mutable Compose
 * state holding false, and every other mode returns Unit.
 */
package app.bankaccount

import androidx.compose.runtime.mutableStateOf
import kotlin.jvm.internal.Lambda

class ConstantLambda(arity: Int, @JvmField val mode: Int) : Lambda<Any?>(arity), () -> Any? {
    companion object {
        @JvmField
        val UNIT_PROVIDER = ConstantLambda(0, 1)

        @JvmField
        val FALSE_PROVIDER = ConstantLambda(0, 0)

        @JvmField
        val UNIT_PROVIDER_ALT = ConstantLambda(0, 2)
    }

    override fun invoke(): Any? = when (mode) {
        0 -> mutableStateOf(false)
        1 -> Unit
        2 -> Unit
        else -> Unit
    }
}
