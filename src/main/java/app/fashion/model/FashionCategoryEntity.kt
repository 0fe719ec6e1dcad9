/*
 * Immutable category record with id, name, image id, an optional notice, a list of integer
 * children, a title, four step texts and a step-two tip.
 */
package app.fashion.model

data class FashionCategoryEntity(
    val id: Int,
    val name: String,
    val imageId: String,
    val notice: String?,
    val children: List<Int>,

    val title: String,
    val step1: String,
    val step2: String,
    val step2Tip: String,
    val step3: String,
    val step4: String
)
