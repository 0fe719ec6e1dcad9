/*
 * Builds a Lazy for a given thread-safety mode. The synchronized mode takes the initializer in its
 * constructor. The publication and unsynchronized modes create an empty holder and then set its
 * initializer and its uninitialized marker. createLazy always yields the synchronized kind.
 */
package app.checkout.shipping

import runtime.SafePublicationLazy
import runtime.SynchronizedLazy
import runtime.UninitializedValue
import runtime.UnsafeLazy

fun <T> createLazyByMode(modeFor: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
    when (modeFor) {
        LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazy(initializer)
        LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazy<T>().also { it.initializer = initializer; it.storedValue = UninitializedValue }
        LazyThreadSafetyMode.NONE -> UnsafeLazy<T>().also { it.initializer = initializer; it.storedValue = UninitializedValue }
    }

fun <T> createLazy(initializer: () -> T): SynchronizedLazy<T> = SynchronizedLazy(initializer)
