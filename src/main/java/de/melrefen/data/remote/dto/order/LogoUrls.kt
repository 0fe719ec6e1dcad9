/*
 * Three optional logo URL strings, mapped by Gson from the JSON keys "200", "600" and vector, and
 * parcelled as three strings in declaration order.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LogoUrls(
    @SerializedName("200")
    val the200: String?,
    @SerializedName("600")
    val the600: String?,
    val vector: String?
) : Parcelable {
    /**
     * LogisticProvider's Parcel constructor calls this directly, so its read order must exactly
     * match writeToParcel here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(the200)
        parcel.writeString(the600)
        parcel.writeString(vector)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LogoUrls> {
        override fun createFromParcel(parcel: Parcel): LogoUrls {
            return LogoUrls(parcel)
        }

        override fun newArray(size: Int): Array<LogoUrls?> {
            return arrayOfNulls(size)
        }
    }
}
