/*
 * Wraps a single ean string; the plugin generates its serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable
data class MediaCartItemAdd(
    val ean : String
) {
    companion object
}
