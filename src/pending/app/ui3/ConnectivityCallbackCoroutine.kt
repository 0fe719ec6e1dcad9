/*
 * Builds a network-callback registration from a producer scope. On first entry it creates a
 * callback from the scope, registers it against a request with one capability, and logs before and
 * after. It then passes the scope and a DispatchLambda with id 0, which unregisters that same
 * callback, to I5_2.a, and suspends whenever that call returns COROUTINE_SUSPENDED. label records
 * the step reached, so a later resume only rethrows a failure and finishes with Unit.
 */
package app.ui3

import I5.I5_2
import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Registers a network callback and unregisters it once the producer scope is closed. */
class ConnectivityCallbackCoroutine(
    val connectivityManager: ConnectivityManager,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation),
    Function2<Any?, Any?, Any?> {
    var label = 0
    var scope: Any? = null

    /**
     * Each run gets a new instance whose scope is the first argument, so every invoke starts at
     * label 0 with its own captured scope.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val callbackCoroutine = ConnectivityCallbackCoroutine(connectivityManager, completion as Continuation<Any?>)
        callbackCoroutine.scope = value
        return callbackCoroutine
    }

    override fun invoke(o1: Any?, o2: Any?): Any? =
        (create(o1 as Fa.s_2?, o2 as Continuation<*>) as ConnectivityCallbackCoroutine).invokeSuspend(
            Result.success(Unit)
        )

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended: Any? = COROUTINE_SUSPENDED

        when (label) {
            0 -> {
                // A failure delivered at start is rethrown here, before any callback is
                // registered.
                result.getOrThrow()

                val producerScope = scope as Fa.s_2?

                val networkCallback = O3.f_2(1, producerScope)

                val networkRequest: NetworkRequest = NetworkRequest.Builder()
                    .addCapability(12)
                    .build()

                O6.c_2.a()
                    .b("Before registerNetworkCallback")
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)

                O6.c_2.a()
                    .b("After registerNetworkCallback")
                // unregisters the callback when the scope closes
                val dispatchLambda = DispatchLambda(connectivityManager, 0, networkCallback)

                // label is set before the suspending call, so a resume enters branch 1 and does
                // not register a second callback.
                label = 1

                if (I5_2.a(producerScope, dispatchLambda, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // On resume only the result is checked; the callback stays registered until the id-0
            // DispatchLambda runs.
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
