/*
 * Wraps a list of fashion brands in one serializable object.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("de.melrefen.mxapi.models.FashionBrands")
data class FashionBrands(
    val brands: List<FashionBrand>,
)
