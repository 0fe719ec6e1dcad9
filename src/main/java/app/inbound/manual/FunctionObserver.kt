/*
 * Wraps a one-argument lambda as a LiveData Observer, calling it with each changed value and
 * exposing it as the function delegate.
 */
package app.inbound.manual

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Wraps a lambda as a [Observer]. */
class FunctionObserver(
    val function: Function1<Any?, Unit>,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Equal to any Observer that is also a FunctionAdapter whose delegate equals this lambda;
     * hashCode hashes that same lambda.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter &&
            function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()
}
