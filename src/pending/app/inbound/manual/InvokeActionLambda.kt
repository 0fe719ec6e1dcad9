/*
 * Adapts a ScanViewModelAction to a zero-argument callback; every kind value, whether 0 to 3 or
 * any other, calls the same action.invoke().
 */
package app.inbound.manual

import screens.ScanViewModelAction
import kotlin.jvm.internal.Lambda

/** Calls a stored [ScanViewModelAction] from a zero-arg callback. */
class InvokeActionLambda(val action: ScanViewModelAction, val kind: Int) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> action.invoke()
            1 -> action.invoke()
            2 -> action.invoke()
            3 -> action.invoke()
            else -> action.invoke()
        }
    }
}
