/*
 * Holds a shipment's tracking code and URL, both nullable, with the URI handled by a contextually
 * resolved serializer.
 */
package app.models

import java.net.URI
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ShipmentTracking(
    @SerialName("code")
    val code: String?,

    @SerialName("url")
    @Contextual
    val url: URI?
) {
    companion object
}
