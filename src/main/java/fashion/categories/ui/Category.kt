/*
 * Models a category tree node whose children nest further categories, with an optional notice and
 * info box.
 */
package fashion.categories.ui

import app.models.AudienceSlug
import app.models.Infobox

data class Category(
    val id: Int,
    val name: String,
    val nameRes: Int?,
    val imageUrl: String,
    val children: List<Category>,
    val slug: AudienceSlug?,
    val notice: String?,
    val infoBox: Infobox?,
)
