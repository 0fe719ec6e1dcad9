/*
 * Product name and category, both required, encoded by ProductTrackingSerializer.
 */
package app.models

@kotlinx.serialization.Serializable(with = ProductTrackingSerializer::class)
data class ProductTracking(

    val name: String,

    val category: String

)
