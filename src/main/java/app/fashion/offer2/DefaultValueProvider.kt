/*
 * Supplies fresh Compose mutable states on demand; each call to one of the companion providers
 * builds a new state holding false, null or 1, so callers never share one instance.
 */
package app.fashion.offer2

import androidx.compose.runtime.mutableStateOf

public fun interface DefaultValueProvider {
    public operator fun invoke(): Any


    public companion object {
        public val FALSE_VALUE: DefaultValueProvider = DefaultValueProvider { mutableStateOf(false) }

        public val NULL_VALUE: DefaultValueProvider = DefaultValueProvider { mutableStateOf(null) }

        public val ONE_VALUE: DefaultValueProvider = DefaultValueProvider { mutableStateOf(1) }
    }
}
