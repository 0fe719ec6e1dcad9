/*
 * Describes a payout offer (payout, bonus, expiry, currency) and the user's chosen option. Gson
 * reads it from JSON, and it passes between Android components as a Parcelable.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

const val AUTO_MONEY = "auto_money"
const val USER_MONEY = "user_money"
const val USER_BONUS = "user_bonus"

@Parcelize
data class PaymentDecision(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("payout_value")
    var payoutValue: String? = null,
    @SerializedName("bonus_value")
    var bonusValue: String? = null,
    @SerializedName("bonus_percentage")
    var bonusPercentage: Int? = null,
    @SerializedName("expiry_time")
    var expiryTime: String? = null,
    @SerializedName("decision")
    var decision: String? = null,
    @SerializedName("currency")
    var currency: String? = null
) : Parcelable {
    /**
     * Becomes true once decision holds any string, even one outside the constants above. As a
     * computed getter it has no backing field, so neither Gson nor Parcelize stores it.
     */
    val hasDecided: Boolean
        get() = decision != null
}
