/*
 * Maps a Number argument to a size from resources; the argument's value is ignored, but a
 * non-Number throws.
 */
package app.ui.screens

class SizeFloatLambda(
    val resources: U1.c_2,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> (p1 as Number).toFloat().let {
            resources.t(SizeConstants.thresholdDistance)
        }
        else -> (p1 as Number).toFloat().let {
            resources.t(56)
        }
    }
}
