/*
 * Zero-argument factory whose kind, fixed per shared instance, picks what invoke returns: new
 * state objects, a shared converter, a MessageHandler, or one of two services resolved from the
 * U7.g_2 registry. Kinds 6, 7 and 9 to 13 fall through and return Unit. ImageAnalyzer passes kinds
 * 4 and 5 to lazy, so each of those services is built once per analyzer.
 */
package app.ui3

import I5.l8
import K5.N7_2
import java.util.concurrent.Executor

class ServiceFactory(arity: Int, val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(arity), () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 to 2 create a new object on every call, while kind 3 returns the shared
                // STRING_TO_EMPTY instance.
                CartInfo(false, false, false, false, false)
            }
            1 -> {
                FilterState(L0.b_2.t(null), null)
            }
            2 -> {
                BigDecimalSerializer()
            }
            3 -> {
                ValueConverter.STRING_TO_EMPTY
            }
            4 -> {
                // The mask is 32 ORed with all four entries: 32 | 64 | 512 | 1024 | 3 = 1635,
                // which is passed to W7.b_2.
                val formats = intArrayOf(64, 512, 1024, 3)
                var mask = 32
                for (i in 0 until 4) {
                    mask = mask or formats[i]
                }
                val options = W7.b_2(mask)
                val registry = U7.g_2.c().a(a8.b_2::class.java) as a8.b_2
                val detector = registry.a.h(options) as a8.e_2
                val executor = registry.b.a.get() as Executor
                // The logger name depends on a8.a_2.c(): false selects the longer name.
                val logger = l8.f(
                    if (!a8.a_2.c()) "play-services-mlkit-barcode-scanning" else "barcode-scanning"
                )
                a8.c_2(options, detector, executor, logger)
            }
            5 -> {
                val options = g8.a_2.c
                val factory = U7.g_2.c().a(f8.f_2::class.java) as f8.f_2
                val recognizer = factory.a.h(options) as f8.a_2
                val executor = factory.b.a.get() as Executor
                val logger = N7_2.b(options.b())
                f8.e_2(recognizer, executor, logger, options)
            }
            8 -> {
                // The callback is INSTANCE_7, whose kind falls to the else branch, so calling it
                // returns Unit.
                MessageHandler(null, INSTANCE_7)
            }
            else -> {
                Unit
            }
        }
    }

    companion object {
        val INSTANCE_0 = ServiceFactory(0, 0)
        val INSTANCE_1 = ServiceFactory(0, 1)
        val INSTANCE_2 = ServiceFactory(0, 2)
        val INSTANCE_3 = ServiceFactory(0, 3)
        val INSTANCE_4 = ServiceFactory(0, 4)
        val INSTANCE_5 = ServiceFactory(0, 5)
        val INSTANCE_6 = ServiceFactory(0, 6)
        val INSTANCE_7 = ServiceFactory(0, 7)
        val INSTANCE_8 = ServiceFactory(0, 8)
        val INSTANCE_9 = ServiceFactory(0, 9)
        val INSTANCE_10 = ServiceFactory(0, 10)
        val INSTANCE_11 = ServiceFactory(0, 11)
        val INSTANCE_12 = ServiceFactory(0, 12)
        val INSTANCE_13 = ServiceFactory(0, 13)
    }
}
