/*
 * Applies v_2.a to the receiver with the held t_2 value; the kind field has no effect, because
 * every branch makes the same call.
 */
package app.orderdetails.ui

import E1.j_2
import a2.t_2
import a2.v_2

class SemanticsBlock(
    val semantics: t_2,
    val kind: Int,
) : (j_2) -> Unit {
    override fun invoke(receiver: j_2) {
        when (kind) {
            0 -> v_2.a(receiver, semantics)
            else -> v_2.a(receiver, semantics)
        }
    }
}
