/*
 * Gson model of a cart product whose accessors return the title and description without line
 * breaks.
 */
package de.melrefen.data.remote.dto.cart

import com.google.gson.annotations.SerializedName

data class Product(
    @SerializedName("id") var id: String? = null,
    @SerializedName("title") var productTitle: String? = null,
    @SerializedName("description") var productDescription: String? = null,
    @SerializedName("image_url") var imageUrl: String? = null,
    @SerializedName("meta") var meta: Meta? = null

) {

    /**
     * A null or empty title yields null; otherwise every \n and \r is removed, so "A\r\nB" becomes
     * "AB", and a title made only of line breaks becomes an empty string.
     */
    fun getTitle(): String? {
        return if (productTitle.isNullOrEmpty()) {
            null
        } else productTitle?.replace("\n", "")?.replace("\r", "")
    }

    /**
     * Same rule as getTitle, applied to the description.
     */
    fun getDescription(): String? {
        return if (productDescription.isNullOrEmpty()) {
            null
        } else productDescription?.replace("\n", "")?.replace("\r", "")

    }
}
