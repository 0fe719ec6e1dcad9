/*
 * Gson maps the JSON values yes, no and pending onto these constants.
 */
package de.melrefen.data.remote.dto.userdata

import com.google.gson.annotations.SerializedName

enum class NewsletterStatus{
    @SerializedName("yes")
    YES,
    @SerializedName("no")
    NO,
    @SerializedName("pending")
    PENDING
}
