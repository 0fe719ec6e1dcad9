/*
 * Parcelable bonus with a required code and an optional channel, written to the parcel as the
 * code, then a presence flag and, when present, the channel.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcel
import android.os.Parcelable

data class Bonus(
    val code: String,
    val channel: Int?
) : Parcelable {
  /**
   * Reads fields in write order: a zero flag yields a null channel, and a null code string fails
   * the non-null assertion.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString()!!,
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(code)
    // nullable values are written as a presence flag followed by the value
    if (channel != null) {
      parcel.writeInt(1)
      parcel.writeInt(channel)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<Bonus> {
    override fun createFromParcel(parcel: Parcel): Bonus {
      return Bonus(parcel)
    }

    override fun newArray(size: Int): Array<Bonus?> {
      return arrayOfNulls(size)
    }
  }


}
