/*
 * Maps a numeric kind to the way one node is placed inside a u1.W_2 scope. Most kinds pass the
 * scope and node, with two zero arguments, to one of u1.W_2.d, f or g. Kind 10 instead computes a
 * packed position itself and hands it to the node's m0. Any kind outside 0 to 18 falls back to d.
 */
package app.ui.layoutlambdas

class LayoutBlock(val node: u1.X_2, val kind: Int) :
    (u1.W_2) -> Unit {
    override fun invoke(scope: u1.W_2) {
        when (kind) {
            0 -> u1.W_2.d(scope, node, 0, 0)
            1 -> u1.W_2.f(scope, node, 0, 0)
            2 -> u1.W_2.d(scope, node, 0, 0)
            3 -> u1.W_2.f(scope, node, 0, 0)
            4 -> u1.W_2.f(scope, node, 0, 0)
            5 -> u1.W_2.d(scope, node, 0, 0)
            6 -> u1.W_2.d(scope, node, 0, 0)
            7 -> u1.W_2.d(scope, node, 0, 0)
            8 -> u1.W_2.f(scope, node, 0, 0)
            9 -> u1.W_2.f(scope, node, 0, 0)
            10 -> {
                // The first branch is taken when the direction is Ltr or when scope.c() is 0. The
                // mirrored branch runs only for a non-Ltr direction with a nonzero scope.c().
                if (scope.b() == U1.m_2.Ltr || scope.c() == 0) {
                    u1.W_2.a(scope, node)
                    val placeable = node
                    placeable.m0(U1.j_2.d(0L, placeable.e), 0.0f, null)
                } else {
                    // Mirrored placement: x is measured from the right edge of the parent
                    val placeable = node
                    // Example: with scope.c() at 300 and placeable.a at 120, dx is 180.
                    val dx = scope.c() - placeable.a
                    u1.W_2.a(scope, placeable)
                    // The low 32 bits hold 0 and the high 32 bits hold dx. With dx of 180, the
                    // packed value is 180 shl 32, which is 773094113280.
                    placeable.m0(U1.j_2.d((0L and 0xFFFFFFFFL) or ((dx - 0).toLong() shl 32), placeable.e), 0.0f, null)
                }
            }
            11 -> u1.W_2.f(scope, node, 0, 0)
            12 -> u1.W_2.f(scope, node, 0, 0)
            13 -> u1.W_2.d(scope, node, 0, 0)
            14 -> u1.W_2.d(scope, node, 0, 0)
            15 -> u1.W_2.d(scope, node, 0, 0)
            16 -> u1.W_2.g(scope, node, 0, 0)
            17 -> u1.W_2.f(scope, node, 0, 0)
            18 -> u1.W_2.d(scope, node, 0, 0)
            else -> u1.W_2.d(scope, node, 0, 0)
        }
    }
}
