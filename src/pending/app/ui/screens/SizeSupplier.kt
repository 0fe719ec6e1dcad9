/*
 * Returns resources.t of the velocity threshold for kind 0, otherwise of 125.
 */
package app.ui.screens

class SizeSupplier(
    val resources: U1.c_2,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> resources.t(SizeConstants.thresholdVelocity)
        else -> resources.t(125)
    }
}
