/*
 * The suppressions and the opt-in let this file call the library's internal
 * throwMissingFieldException. Bit i of goldenMask marks element i as required and bit i of seen
 * marks it as decoded; with goldenMask 0b111 and seen 0b101, element 1 is reported missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package serialization

import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Raises the library's missing-field error for the elements of [goldenMask] not set in [seen].
 */
object SerializationHelper {
    @JvmStatic
    fun throwMissingFieldException(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing {
        kotlinx.serialization.internal.throwMissingFieldException(seen, goldenMask, descriptor)
        // Ends the body as Nothing for the compiler; reached only if the call above returns.
        throw IllegalStateException("unreachable")
    }

    /**
     * Second entry point with the same arguments and the same error.
     */
    @JvmStatic
    fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor): Nothing =
        throwMissingFieldException(seen, goldenMask, descriptor)
}
