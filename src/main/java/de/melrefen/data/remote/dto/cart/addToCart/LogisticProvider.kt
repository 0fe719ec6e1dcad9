/*
 * Models a logistic provider that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel and the Parcel constructor must handle fields
 * in the same order: id, translated name, then the pickup flag.
 */
package de.melrefen.data.remote.dto.cart.addToCart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class LogisticProvider(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("translated_name")
    var translatedName: String? = null,
    @SerializedName("is_pickup_service")
    var isPickupService: Boolean? = null
) : Parcelable {
    // A nullable Boolean is stored as a presence flag followed by its value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it != 0) parcel.readInt() != 0 else null }) {
    }

    /**
     * For isPickupService, false writes 1 then 0, and null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(translatedName)
        // The property is copied to a local because it is a mutable var, which cannot be
        // smart-cast to Boolean.
        val isPickupService = this.isPickupService
        if (isPickupService != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isPickupService) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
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
