/*
 * Applied to a g_2 scope, this links three of the scope's members to the scope's c, then sets b
 * and c from r_2 values.
 */
package app.orderdetails.ui

import J5.M3_2
import J5.N3_2
import a2.g_2
import a2.r_2
import a2.s_2

object CenterConstraintBlock : (g_2) -> Unit {
    override fun invoke(scope: g_2) {
        val parent = scope.c
        N3_2.a(scope.d, parent.b, 0f, 6)
        N3_2.a(scope.f, parent.d, 0f, 6)
        M3_2.a(scope.g, parent.e, 6)
        scope.b(s_2(r_2.d))
        scope.c(s_2(r_2.b))
    }
}
