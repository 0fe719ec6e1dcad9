/*
 * Maps the product part of an offer from JSON. Only imageURL needs an explicit key ("image_url"),
 * and the other four use their property names. All five are parcelled as strings in declaration
 * order.
 */
package de.melrefen.data.remote.dto.productInfo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The product part of an offer. Parcelled inline by ProductInfo after its own presence flag.
 */
class Meta(
    var ean: String? = null,

    var type: String? = null,

    var title: String? = null,

    var description: String? = null,

    @SerializedName("image_url")
    var imageURL: String? = null
) : Parcelable {

    /**
     * Private, so only CREATOR builds from a parcel. It reads the five strings in the order
     * writeToParcel writes them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Same order as the parcel constructor reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ean)
        parcel.writeString(type)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(imageURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Kotlin exposes it as the static field Android requires for Parcelable
     * classes.
     */
    companion object CREATOR : Parcelable.Creator<Meta> {
        override fun createFromParcel(parcel: Parcel): Meta {
            return Meta(parcel)
        }

        override fun newArray(size: Int): Array<Meta?> {
            return arrayOfNulls(size)
        }
    }
}
