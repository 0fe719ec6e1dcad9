/*
 * One category node with id, name, image id, optional notice, integer children list and infobox,
 * handled by FashionCategoryNodeSerializer.
 */
package app.models

import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable(with = FashionCategoryNodeSerializer::class)
data class FashionCategoryNode(

    val id: Int,

    val name: String,

    @SerialName("image_id")
    val imageId: String,

    val notice: String?,

    val children: List<Int>,

    val infobox: Infobox

)
