/*
 * Applies one of five fixed sets of steps to a g_2 scope, chosen by kind. Each set links scope
 * members either to the scope's own c or to members of the held h_2, and kinds other than 0 to 3
 * take a short default.
 */
package app.orderdetails.ui

import J5.M3_2
import J5.N3_2
import a2.d_2
import a2.f_2
import a2.g_2
import a2.h_2
import a2.r_2
import a2.s_2

class ConstraintBlock(
    val constraints: h_2,
    val kind: Int,
) : (g_2) -> Unit {
    override fun invoke(scope: g_2) {
        // Kinds 0 and 1 run identical steps, so either value gives the same result.
        when (kind) {
            0 -> {
                val parent = scope.c
                M3_2.a(scope.e, parent.c, 6)
                N3_2.a(scope.d, parent.b, 0f, 6)
                N3_2.a(scope.f, parent.d, 0f, 6)
                M3_2.a(scope.g, constraints.c, 6)
                scope.b(s_2(r_2.b))
                scope.c(s_2(r_2.b))
            }

            1 -> {
                val parent = scope.c
                M3_2.a(scope.e, parent.c, 6)
                N3_2.a(scope.d, parent.b, 0f, 6)
                N3_2.a(scope.f, parent.d, 0f, 6)
                M3_2.a(scope.g, constraints.c, 6)
                scope.b(s_2(r_2.b))
                scope.c(s_2(r_2.b))
            }

            2 -> {
                scope.c(s_2(r_2.b))
                scope.b(s_2(r_2.d))
                M3_2.a(scope.e, constraints.e, 4)
                val margin = 0f
                // start and end anchors both link to the reference with the same margin
                val startAnchor = scope.d
                // Unlike the other kinds, the links here are built as d_2 entries and added
                // directly to each anchor's list.
                startAnchor.a.add(d_2(startAnchor, constraints.b, margin, margin, 1))
                val endAnchor = scope.f
                endAnchor.a.add(d_2(endAnchor, constraints.d, margin, margin, 1))
                scope.b.add(f_2(0, scope))
            }

            3 -> {
                val parent = scope.c
                N3_2.a(scope.f, parent.d, 0f, 6)
                // Kind 3 calls neither b nor c on the scope directly.
                g_2.a(scope, constraints.e, parent.e, 60)
            }

            else -> {
                scope.b(s_2(r_2.b))
                M3_2.a(scope.e, scope.c.c, 6)
                M3_2.a(scope.g, constraints.c, 6)
            }
        }
    }
}
