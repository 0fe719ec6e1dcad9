/*
 * Holds a layout tracker and an executor, plus two mutable slots, callback and consumer, that both
 * start as null.
 */
package app.windowlayout

import androidx.window.layout.t_2
import coroutines.FetchJob
import app.proxy.ProxyHandler
import java.util.concurrent.Executor

class LayoutHolder(
    val layoutTracker: t_2,
    val executor: Executor
) {
    var callback: FetchJob? = null
    var consumer: ProxyHandler? = null
}
