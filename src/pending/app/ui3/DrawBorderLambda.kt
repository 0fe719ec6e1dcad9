/*
 * Calls F5_2.b twice on one target, first with width 1.0f and startTime, then with strokeWidth and
 * color.
 */
package app.ui3

import K5.F5_2

class DrawBorderLambda(
    val strokeWidth: Float,
    val startTime: Long,
    val color: Long
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (value as g1.d_2)
        // The low 32 bits of c() are read as a float; 0x3F800000 gives 1.0f.
        val intBitsToFloat = java.lang.Float.intBitsToFloat((value.c() and 0xFFFFFFFF).toInt())
        F5_2.b(value, 1.0f, startTime, intBitsToFloat)
        F5_2.b(value, strokeWidth, color, intBitsToFloat)
        return Unit
    }
}
