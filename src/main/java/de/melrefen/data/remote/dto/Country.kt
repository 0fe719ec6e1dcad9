package de.melrefen.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One entry of the countries list: id is the lowercase two-letter code ("de", "gb"), name the
 * display name. Equality covers both, so a list entry equals a locally built one only when the
 * names match too.
 */
data class Country(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country =
                Country(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
