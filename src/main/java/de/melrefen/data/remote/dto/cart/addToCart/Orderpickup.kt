/*
 * Maps a booked pickup from JSON and parcels it as three nullable strings in a fixed order, so it
 * can travel inside an Order's parcel.
 */
package de.melrefen.data.remote.dto.cart.addToCart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Pickup booked for an order: the day ("yyyy-MM-dd") and the time window. Parcelled inline by
 * Order after its own presence flag.
 */
data class Orderpickup(

	@field:SerializedName("pickup_date")
	val pickupDate: String? = null,

	@field:SerializedName("from")
	val from: String? = null,

	@field:SerializedName("until")
	val until: String? = null
) : Parcelable {
	/**
	 * Reads pickupDate, from and until in that order, and a null written string reads back as
	 * null.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString()
	)

	/**
	 * Must stay in step with the parcel constructor.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(pickupDate)
		parcel.writeString(from)
		parcel.writeString(until)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Naming the companion CREATOR makes Kotlin expose it as the static CREATOR field that Android
	 * looks up when unparcelling.
	 */
	companion object CREATOR : Parcelable.Creator<Orderpickup> {
		override fun createFromParcel(parcel: Parcel): Orderpickup {
			return Orderpickup(parcel)
		}

		override fun newArray(size: Int): Array<Orderpickup?> {
			return arrayOfNulls(size)
		}
	}
}
