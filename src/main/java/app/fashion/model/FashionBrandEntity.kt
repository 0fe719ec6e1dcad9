/*
 * Immutable data class holding a brand's integer id and its name, compared by value.
 */
package app.fashion.model

data class FashionBrandEntity(
    val brandId: Int,
    val brandName: String
)
