/*
 * Gson-mapped logistics provider that Android can parcel. writeToParcel emits three strings, then
 * a flag-prefixed pickup value and flag-prefixed logo URLs. The Parcel constructor reads that same
 * sequence back, so both sides must change together.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogisticProvider(
    val id: String?,
    val name: String?,
    @SerializedName("short_name")
    val shortName: String?,
    @SerializedName("is_pickup_service")
    val isPickupService: Boolean?,
    @SerializedName("logo_urls")
    val logoUrls: LogoUrls?
) : Parcelable {
  /**
   * Flag reading mirrors writeToParcel: for example, the written ints 1, 0 restore isPickupService
   * as false, while a lone 0 restores null.
   */
  constructor(parcel: Parcel) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
      parcel.readInt().takeIf { it != 0 }?.let { LogoUrls(parcel) }) {
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(name)
    parcel.writeString(shortName)
    // nullable values are written as a presence flag followed by the value
    if (isPickupService != null) {
      parcel.writeInt(1)
      parcel.writeInt(if (isPickupService) 1 else 0)
    } else {
      parcel.writeInt(0)
    }
    // Logo URLs get the same presence flag, then LogoUrls writes its three strings inline rather
    // than as a nested parcelable.
    parcel.writeInt(if(logoUrls==null) 0 else 1)
    logoUrls?.writeToParcel(parcel, 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<LogisticProvider> {
    override fun createFromParcel(parcel: Parcel): LogisticProvider {
      return LogisticProvider(parcel)
    }

    override fun newArray(size: Int): Array<LogisticProvider?> {
      return arrayOfNulls(size)
    }
  }
}
