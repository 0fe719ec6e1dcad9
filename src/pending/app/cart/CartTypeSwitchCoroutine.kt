/*
 * Coroutine body that switches a cart type. It reads the target type and whether its toggle is
 * checked, then asks the view model to set that type enabled to the opposite. It then shows a
 * message chosen by the type's ordinal and passes the stored loading flag to its callback. Nothing
 * in it suspends, so invokeSuspend finishes in one pass.
 */
package app.cart

import de.melrefen.inbound.ui.cart.CartScreenViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

private class CartTypeSwitchCoroutine(
    private val viewModel: CartScreenViewModel,
    private val cartType: CartTypeSource,
    private val showMessage: (Int) -> Unit,
    private val isLoading: (Boolean) -> Unit,
    private val loading: Boolean,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CartTypeSwitchCoroutine(
            viewModel,
            cartType,
            showMessage,
            isLoading,
            loading,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CartTypeSwitchCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A failure passed in on resume is rethrown here, before any work is done.
        result.getOrThrow()

        val targetType = cartType.cartType
        val isChecked = cartType.toggle.isChecked()

        viewModel.setCartEnabled(targetType, !isChecked)

        // Message resource for the selected cart type
        val messageRes = when (cartType.cartType.ordinal) {
            0 -> 2131886269
            1 -> 2131886268
            else -> throw NoWhenBranchMatchedException()
        }
        showMessage(messageRes)
        isLoading(loading)
        return Unit
    }
}
