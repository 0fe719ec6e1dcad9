/*
 * A zero-argument function object that returns Unit for kind 0 and a new mutableStateOf(false) for
 * any other kind.
 */
package app.compose

import androidx.compose.runtime.mutableStateOf

class UnitOrFalseSupplier(
    private val kind: Int
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> Unit
            else -> mutableStateOf(false)
        }

    companion object {
        @JvmField
        val UNIT = UnitOrFalseSupplier(0)

        @JvmField
        val FALSE = UnitOrFalseSupplier(1)
    }
}
