/*
 * No-argument function that does nothing, shared through one instance.
 */
package app.checkout2

class UnitProvider : () -> Unit {
    override fun invoke() {}

    companion object {
        val instance = UnitProvider()
    }
}
