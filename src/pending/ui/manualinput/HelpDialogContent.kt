/*
 * Holds two Compose content lambdas of arity 2 in one class, with variant choosing the branch in
 * invoke. Variant 0 builds a vector named Filled.HelpOutline from path calls, caches it in A0_2.a,
 * and passes it with the result of L0_2.b for id 2131886356 to B0.b. Any other variant loads id
 * 2131231038 through I0_2.a and passes it to B0.a. It also passes the result of L0_2.b for id
 * 2131886355 and a value read from the composer via T_2.a. The companion exposes one shared
 * instance per variant.
 */
package ui.manualinput

import I0.B0
import I0.Q_2
import I0.T_2
import I5.A0_2
import I5.I0_2
import I5.L0_2
import L0.l
import L0.p_2
import e1.N_2
import e1.r_2
import k1.f_2
import kotlin.jvm.internal.m_2

class HelpDialogContent(arity: Int, @JvmField val variant: Int) : m_2(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val composer = composerArg as l
                // The body is skipped only when changedArg masked with 0xb equals 2 and x() is
                // true. For example, changedArg 6 gives 6 and 11 = 2, while 3 gives 3 and runs the
                // body.
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    // The outlined help vector is built once and cached.
                    var icon: f_2? = A0_2.a
                    // A0_2.a is shared by every instance, so the vector is built in the first
                    // composition that finds it null and reused afterwards.
                    if (icon == null) {
                        val builder = k1.e_2("Filled.HelpOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = N_2(r_2.b)
                        val path = L4.m_2(1)
                        path.j(11.0f, 18.0f)
                        path.g(2.0f)
                        path.m(-2.0f)
                        path.g(-2.0f)
                        path.m(2.0f)
                        path.c()
                        path.j(12.0f, 2.0f)
                        path.d(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                        path.l(4.48f, 10.0f, 10.0f, 10.0f)
                        path.l(10.0f, -4.48f, 10.0f, -10.0f)
                        path.k(17.52f, 2.0f, 12.0f, 2.0f)
                        path.c()
                        path.j(12.0f, 20.0f)
                        path.e(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f)
                        path.l(3.59f, -8.0f, 8.0f, -8.0f)
                        path.l(8.0f, 3.59f, 8.0f, 8.0f)
                        path.l(-3.59f, 8.0f, -8.0f, 8.0f)
                        path.c()
                        path.j(12.0f, 6.0f)
                        path.e(-2.21f, 0.0f, -4.0f, 1.79f, -4.0f, 4.0f)
                        path.g(2.0f)
                        path.e(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f)
                        path.l(2.0f, 0.9f, 2.0f, 2.0f)
                        path.e(0.0f, 2.0f, -3.0f, 1.75f, -3.0f, 5.0f)
                        path.g(2.0f)
                        path.e(0.0f, -2.25f, 3.0f, -2.5f, 3.0f, -5.0f)
                        path.e(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f)
                        path.c()
                        // The finished path, whose four groups each end with c(), is added with
                        // the fill from r_2.b before builder.b() produces the icon.
                        k1.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        A0_2.a = icon
                    }
                    B0.b(icon, L0_2.b(composer, 2131886356), null, r_2.e, composer, 3072, 4)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as l
                if (((changedArg as Number).toInt() and 0xb) == 2 && (composer as p_2).x()) {
                    (composer as p_2).N()
                } else {
                    val painter = I0_2.a(2131231038, 0, composer)
                    val label = L0_2.b(composer, 2131886355)
                    val local = T_2.a
                    B0.a(painter, label, null, ((composer as p_2).k(local) as Q_2).b, composer, 8, 4)
                }
                return Unit
            }
        }
    }

    /**
     * The two instances differ only in variant; callers pick the branch by choosing the field.
     */
    companion object {
        @JvmField
        val helpIconComposable = HelpDialogContent(2, 0)

        @JvmField
        val helpTextComposable = HelpDialogContent(2, 1)
    }
}
