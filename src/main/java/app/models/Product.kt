/*
 * Product summary holding id, name, brand and image id; tracking is nullable but has no default.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = ProductSerializer::class)
public data class Product(
    public val id: Int,

    public val name: String,

    public val brandName: String,

    public val imageId: String,

    public val tracking: ProductTracking?,
)
