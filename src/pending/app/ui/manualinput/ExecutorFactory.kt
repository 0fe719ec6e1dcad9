/*
 * Provides four shared instances of an M6.e_2 implementation, one for each variant 0 to 3. i
 * builds an r_2 key that pairs one L6 class with Executor, looks it up through u.e, and passes the
 * resulting Executor to A_2.o.
 */
package app.ui.manualinput

import java.util.concurrent.Executor
import Da.A_2
import M6.r_2
import w.U_2

class ExecutorFactory(val variant: Int) : M6.e_2 {
    companion object {
        @JvmField
        val FIRST_FACTORY = ExecutorFactory(0)

        @JvmField
        val SECOND_FACTORY = ExecutorFactory(1)

        @JvmField
        val THIRD_FACTORY = ExecutorFactory(2)

        @JvmField
        val FOURTH_FACTORY = ExecutorFactory(3)
    }

    override fun i(u: U_2): Any? {
        val any = when (variant) {
            0 -> u.e(r_2(L6.a_2::class.java, Executor::class.java))
            1 -> u.e(r_2(L6.c_2::class.java, Executor::class.java))
            2 -> u.e(r_2(L6.b_2::class.java, Executor::class.java))
            else -> u.e(r_2(L6.d_2::class.java, Executor::class.java))
        }
        // If the lookup returns null or a non-Executor value, this cast throws.
        return A_2.o(any as Executor)
    }
}
