/*
 * Fetches indexed values from the loader's request parameters, starts the loader's job, then emits
 * each value in list order.
 */
package app.flow

import app.request.RequestParams
import image.load.ImageLoader
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Any>.mapLoad(loader: ImageLoader) {
    val requestParams = loader.a as RequestParams
    val items = requestParams.fetch() as List<IndexedValue<*>>
    val job = loader.d as Da.A0_2
    job.start()

    // An empty list emits nothing, but the job has still been started.
    for (value in items) {
        emit(value)
    }
}
