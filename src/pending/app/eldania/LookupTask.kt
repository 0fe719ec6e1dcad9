/*
 * Captures a key and a target and, on invoke, hands them to one of three static helpers picked by
 * kind.
 */
package app.eldania

import com.braze.storage.f0_2
import com.braze.support.ReflectionUtils

import kotlin.jvm.internal.x_2

/**
 * Deferred call on [target] and [key], selected by [kind].
 */
class LookupTask : ta.a_2 {
    @JvmField val kind: Int
    @JvmField val key: String?
    @JvmField val target: x_2?

    constructor(key: String?, target: x_2?) {
        // The two-argument form always reaches the else branch of invoke, where key goes first.
        kind = 2
        this.key = key
        this.target = target
    }

    constructor(target: x_2?, key: String?, kind: Int) {
        this.kind = kind
        this.target = target
        this.key = key
    }

    /**
     * Kinds 0 and 1 pass target first.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> com.braze.triggers.managers.a_2.a(
            target,
            key,
        )
        1 -> f0_2.a(
            target,
            key,
        )
        else -> ReflectionUtils.e(
            key,
            target,
        )
    }
}
