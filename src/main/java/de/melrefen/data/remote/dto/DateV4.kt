/*
 * Each date entry carries date, from and until strings mapped by Gson.
 */
package de.melrefen.data.remote.dto

import com.google.gson.annotations.SerializedName
import java.util.Calendar

data class DateV4(
    @SerializedName("date") val date: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("until") val until: String?
) {
    /**
     * Has no SerializedName and is null until code assigns it.
     */
    var calendarDay: Calendar? = null
}
