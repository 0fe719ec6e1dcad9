/*
 * Holds an order count and an optional Bonus for an order's tracking data. It is parcelled with
 * the same flag-then-value layout as Order, which writes it as its last field.
 */
package de.melrefen.data.remote.dto.cart.addToCart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.dto.order.Bonus

data class Tracking(

	@field:SerializedName("order_count")
	val orderCount: Int?,

	val bonus: Bonus?
) : Parcelable {
	// Each nullable value is preceded by a presence flag (1 = present, 0 = null)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) parcel.readInt() else null,
		parcel.readInt().takeIf { i -> i != 0 }?.let { Bonus.createFromParcel(parcel) }
	)

	/**
	 * Writes orderCount as 1 followed by the value, or a lone 0. It then writes the bonus flag
	 * and, if present, Bonus's own fields. For orderCount = 3 and no bonus, the parcel receives 1,
	 * 3, 0.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		orderCount?.let {
			parcel.writeInt(1)
			parcel.writeInt(it) } ?: parcel.writeInt(0)
		bonus?.let {
			parcel.writeInt(1)
			it.writeToParcel(parcel, 0) } ?: parcel.writeInt(0)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * createFromParcel defers to the Parcel constructor, so reads follow writeToParcel's order.
	 */
	companion object CREATOR : Parcelable.Creator<Tracking> {
		override fun createFromParcel(parcel: Parcel): Tracking {
			return Tracking(parcel)
		}

		override fun newArray(size: Int): Array<Tracking?> {
			return arrayOfNulls(size)
		}
	}
}
