/*
 * A brand's Int id and String name, read and written through FashionBrandSerializer.
 */
package app.models

import kotlinx.serialization.Serializable

@Serializable(with = FashionBrandSerializer::class)
data class FashionBrand(
    val id: Int,
    val name: String
)
