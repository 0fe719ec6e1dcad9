package app.inbound.manual

import navigation.BrandSearchArgs
import kotlin.jvm.internal.Lambda

/** Calls a stored [BrandSearchArgs] action from a zero-arg callback. */
class TwoWayInvokeLambda(val action: BrandSearchArgs, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    /**
     * Both kinds call the same action, so kind does not change the behaviour.
     */
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            else -> action.invoke()
        }
    }
}
