/*
 * Parcels a country as two nullable strings, id then name, and keeps equals and hashCode
 * consistent by using the id alone.
 */
package de.melrefen.data.remote.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One entry of the countries list: id is the lowercase two-letter code ("de", "gb"), name the
 * display name. Equality covers the id only: the app's names differ from the server's.
 */
data class Country(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("name")
    var name: String? = null
) : Parcelable {

    override fun equals(other: Any?): Boolean = other is Country && other.id == id

    /**
     * Kotlin's hashCode on a nullable id returns 0 for null. Every country without an id therefore
     * shares one hash, which equals requires because it treats them as equal.
     */
    override fun hashCode(): Int = id.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            // Reads back in the write order, id then name, and either may be null.
            override fun createFromParcel(parcel: Parcel): Country =
                Country(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
        }
    }
}
