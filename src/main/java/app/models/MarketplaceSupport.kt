/*
 * Pairs nullable support details under the media and fashion keys; both keys are required, though
 * either value may be null.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MarketplaceSupport(
        @SerialName("media") val media: CustomerSupportDetails?,
        @SerialName("fashion") val fashion: CustomerSupportDetails?
)
