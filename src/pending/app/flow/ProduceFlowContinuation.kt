/*
 * Collects the loader's c through Ga.w_2 into a Ga.Q_2 that forwards to the collector.
 */
package app.flow

import image.load.ImageLoader
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun ImageLoader.produceTo(collector: FlowCollector<Any>) {
    val last = Ref.IntRef()
    // Int.MIN_VALUE is the value the wrapper sees before anything is collected.
    last.element = Int.MIN_VALUE
    val producer = this@produceTo.c
    Ga.w_2(producer, Address(2, null), 1).collect(Ga.Q_2(last, collector))
}
