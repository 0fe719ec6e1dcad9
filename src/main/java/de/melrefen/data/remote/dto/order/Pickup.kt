/*
 * Carries a pickup's date, from and until values, note and phone as nullable strings. Only
 * pickupDate uses a JSON name that differs from its property name.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Pickup(
  @SerializedName(("pickup_date")) val pickupDate: String?,
  val from: String?,
  val until: String?,
  val note: String?,
  val phone: String?
) : Parcelable
