/*
 * Zero-argument function object whose kind fixes its result; the two shared instances cover the
 * null case and the U_2.b case.
 */
package app.sync

import app.sync.U_2

internal class NullableSupplier(
    private val kind: Int,
) : () -> Any? {

    companion object {
        @JvmField
        val NULL_SUPPLIER = NullableSupplier(0)

        @JvmField
        val UNIT_SUPPLIER = NullableSupplier(1)
    }

    override fun invoke(): Any? =
        when (kind) {
            // Kind 0 yields null, and every other kind, not only 1, yields U_2.b.
            0 -> null
            else -> U_2.b
        }
}
