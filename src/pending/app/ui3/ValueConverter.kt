/*
 * One-argument converter whose kind, fixed per companion instance, picks the conversion: between
 * Y9.q_2 and f0.o_2, a String check, a new TextView for each Context, or an e0.t_2 built from two
 * transitions.
 */
package app.ui3

import android.content.Context
import android.widget.TextView
import java.math.BigDecimal

class ValueConverter(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {

                val floatValue = (value as Y9.q_2).a.toFloat()
                f0.o_2(floatValue)
            }
            1 -> {
                // Widening first keeps the float's error: if a holds 0.1f, BigDecimal.valueOf
                // yields 0.10000000149011612.
                val doubleValue = (value as f0.o_2).a.toDouble()

                val bigDecimal = BigDecimal.valueOf(doubleValue)
                Y9.q_2(bigDecimal)
            }
            // A non-String argument throws ClassCastException; a String yields Unit.
            2 -> {
                (value as String)
                Unit
            }
            3 -> {
                (value as Context)
                TextView(value)
            }
            else -> {
                (value as e0.l)
                // Kind 4 and any unlisted kind land here, after the argument is cast to e0.l.
                val enterTransition = e0.z_2.c(f0.e_2.s(220, 90))
                val exitTransition =
                    e0.z_2.d(
                        f0.e_2.s(90)
                    )
                e0.t_2(
                    enterTransition,
                    exitTransition
                )
            }
        }
    }
    companion object {
        val FLOAT_TO_VALUE = ValueConverter(1, 0)
        val VALUE_TO_FLOAT = ValueConverter(1, 1)
        val STRING_TO_EMPTY = ValueConverter(1, 2)
        val CONTEXT_TO_VIEW = ValueConverter(1, 3)
        val ANIMATION_SPEC = ValueConverter(1, 4)
    }
}
