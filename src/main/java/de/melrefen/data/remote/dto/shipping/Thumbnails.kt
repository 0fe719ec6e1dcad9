/*
 * Holds thumbnail paths that Gson reads from the JSON keys 400, 300, 200 and 600, and exposes them
 * as absolute URLs for four screen densities. Each getter puts the shop API base URL in front of
 * its path, so a path of img/a.jpg becomes that base followed by img/a.jpg.
 */
package de.melrefen.data.remote.dto.shipping

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Thumbnails(
    @SerializedName("400")
    private val mXhdpiURL: String? = null,

    @SerializedName("300")
    private val mHdpiURL: String? = null,

    @SerializedName("200")
    private val mMdpiURL: String? = null,

    @SerializedName("600")
    private val mXXhdpiURL: String? = null
) :  Parcelable {

    /**
     * The !! makes each getter throw NullPointerException when its path is null, so read only the
     * densities the response supplied.
     */
    val xhdpi: String
        get() = "https://api.shop.example/${mXhdpiURL!!}"

    val hdpi: String
        get() = "https://api.shop.example/${mHdpiURL!!}"

    val mdpi: String
        get() = "https://api.shop.example/${mMdpiURL!!}"

    val XXhdpi: String
        get() = "https://api.shop.example/${mXXhdpiURL!!}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(mXhdpiURL)
        dest.writeString(mHdpiURL)
        dest.writeString(mMdpiURL)
        dest.writeString(mXXhdpiURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Thumbnails> = object : Parcelable.Creator<Thumbnails> {
            // Reads the four strings in the order writeToParcel wrote them and passes them by
            // position, so the constructor's parameter order must stay in step with it.
            override fun createFromParcel(source: Parcel): Thumbnails = Thumbnails(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<Thumbnails?> = arrayOfNulls(size)
        }
    }
}
