/*
 * Holds a bonus code together with an integer channel; both have defaults.
 */
package app.dto

import kotlinx.serialization.Serializable

@Serializable(with = BonusDtoSerializer::class)
data class BonusDto(
    val channel: Int = 0,
    val code: String = ""
) {
   companion object
}
