/*
 * Supplies one fixed log message for pause events through a single shared zero-argument function
 * instance.
 */
package app.wrapper

import kotlin.jvm.internal.Lambda

class OnPauseLogLambda(arity: Int) : Lambda<String>(arity), Function0<String> {

    override fun invoke(): String {
       return "OnPause called in ContentCardComposable"
    }

    companion object {
        @JvmField
        val INSTANCE = OnPauseLogLambda(0)
    }
}
