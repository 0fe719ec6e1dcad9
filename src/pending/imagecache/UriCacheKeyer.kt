/*
 * Builds image cache keys from URIs. Android resource URIs also carry the current night-mode bits,
 * so each theme's variant of a resource is cached separately.
 */
package imagecache

import imagerequest.Options

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

internal class UriCacheKeyer : CacheKeyer<Uri> {

    override fun key(data: Uri, options: Options): String {
        return when (data.scheme) {
            // Cache a local resource by its URI and its night mode.
            ContentResolver.SCHEME_ANDROID_RESOURCE -> {
                val resources = options.context.resources
                // Masking keeps only the night bits, so the key ends in -32 in night mode and -16
                // in day mode.
                val configuration = resources.configuration
                "$data-${configuration.uiMode.and(Configuration.UI_MODE_NIGHT_MASK)}"
            }
            else -> data.toString()
        }
    }
}
