/*
 * Holds one logistics provider's names, pickup and paperless flags and logo URLs, encoded by
 * LogisticProviderSerializer rather than a generated serializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = LogisticProviderSerializer::class)
data class LogisticProvider(
    val id: String,
    val name: String,
    val shortName: String,
    val isPickupService: Boolean,
    val supportsPaperless: Boolean,
    val logoUrls: LogoUrl,
    val packageStoresUrl: String?,
) {
    companion object
}
