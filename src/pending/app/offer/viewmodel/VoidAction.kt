/*
 * Adapts BrandSearchArgs to a no-argument callback that every variant invokes the same way.
 */
package app.offer.viewmodel

import brand.BrandSearchArgs

class VoidAction(
    val action: BrandSearchArgs,
    val variant: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (variant) {
            0 -> action()
            else -> action()
        }
    }
}
