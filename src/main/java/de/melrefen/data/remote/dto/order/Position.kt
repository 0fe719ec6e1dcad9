/*
 * Order position read by Gson, with snake_case JSON keys mapped, and Parcelable so it can travel
 * between Android components.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Position(
    val type: String?,
    val value: String?,
    @SerializedName("bonus_code") val bonusCode: String?,
    @SerializedName("is_gift") val isGift: Boolean?
) : Parcelable
