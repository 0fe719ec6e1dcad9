/*
 * Immutable gender record keyed by id and slug, carrying a title, four step texts and a step-two
 * tip.
 */
package app.fashion.model

data class FashionGenderEntity(
    val id: Int,
    val slug: String,
    val title: String,
    val step1: String,
    val step2: String,
    val step2Tip: String,
    val step3: String,
    val step4: String
)
