/*
 * On dispose, removes this handle's pending slot from the buffer while holding the buffer's lock.
 */
package app.flow2

import kotlinx.coroutines.DisposableHandle
import kotlin.coroutines.Continuation

/**
 * Handle for canceling a suspended buffer slot.
 */
class BufferSlotHandle(
    private val buffer: ChannelBuffer,
    private val index: Long,
    private val value: Any?,
    private val owner: Continuation<Unit>?
) : DisposableHandle {
    override fun dispose() {
        synchronized(buffer) {
            // Indexes below head have already been consumed.
            if (index < buffer.head) return
            val array = buffer.slots!!
            // Masking wraps the index into the array; removal proceeds only if the slot still
            // holds this handle.
            if (array[index.toInt() and (array.size - 1)] !== this) return
            clearSlot(array, index, NO_VALUE)
            buffer.compact()
        }
    }
}
