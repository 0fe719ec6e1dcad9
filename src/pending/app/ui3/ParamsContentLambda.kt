/*
 * Ignores its second argument and always forwards width, shape and both label colors to F5_2.a
 * with the fixed flag word A(49).
 */
package app.ui3

import K5.F5_2

class ParamsContentLambda(
    val width: Float,
    val shape: X0.r_2,
    val leftLabelColor: Long,
    val rightLabelColor: Long,
    texts: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(lVar: Any?, pInt: Any?): Any? {
        (lVar as L0.l)
        val i = L0.b_2.A(49)
        F5_2.a(width, shape, leftLabelColor, rightLabelColor, lVar, i)
        return Unit
    }
}
