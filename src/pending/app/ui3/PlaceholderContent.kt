/*
 * Does nothing with its scope argument; Plain and Framed differ only in a variant that invoke
 * never reads.
 */
package app.ui3

private class PlaceholderContent(
	private val variant: Int,
) : (m0.x_2) -> Unit {
	override fun invoke(scope: m0.x_2) = Unit

	companion object {
		private val Plain = PlaceholderContent(variant = 0)
		private val Framed = PlaceholderContent(variant = 1)
	}
}
