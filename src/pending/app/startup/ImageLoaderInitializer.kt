/*
 * Builds either Coil's memory cache or its disk cache for InboundApp, depending on the index given
 * at construction, and returns the result as Any so one class serves both.
 */
package app.startup

import coil.disk.DiskCache
import coil.memory.MemoryCache
import de.melrefen.inbound.InboundApp
import files.CacheDirectories

internal class ImageLoaderInitializer(private val app: InboundApp, private val index : Int) : () -> Any{

    // index 0 builds the memory cache, any other index the disk cache
    override fun invoke(): Any {
        return when (index) {
            // maxSizePercent takes a fraction, so 0.25 means a quarter of the app's available
            // memory, and the 0.02 below means two percent of the disk space under the cache
            // directory.
            0 -> MemoryCache.Builder(app)
                .maxSizePercent(0.25)
                .build()
            else -> DiskCache.Builder()
                .directory(CacheDirectories.diskCacheDirectory(app.cacheDir))
                .maxSizePercent(0.02)
                .build()
        }
    }
}
