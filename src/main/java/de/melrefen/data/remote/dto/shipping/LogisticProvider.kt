/*
 * Holds one shipping provider, filled by Gson from the serialized names or copied from the cart's
 * provider type, and passes it between Android components as a Parcelable. equals and hashCode use
 * only id, so two instances that both have a null id are equal. writeToParcel and CREATOR must
 * handle the fields in the same order, with each nullable object preceded by a 1 or 0 presence
 * flag.
 */
package de.melrefen.data.remote.dto.shipping

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.melrefen.data.remote.dto.DateV4

import java.util.Calendar

data class LogisticProvider(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("image_rel_path")
    val imagePath: String? = null,
    @SerializedName("thumbnails")
    val thumbnails: Thumbnails? = null,
    @SerializedName("translated_name")
    var name: String? = null,
    @SerializedName("is_pickup_service")
    var isPickUpService: Boolean = false,
    var logisticProvider: de.melrefen.data.remote.dto.cart.addToCart.LogisticProvider? = null,
    private val labelRes: Int? = -1
) : Parcelable {

    /**
     * Copies only id, name and the pickup flag. The !! throws if the source's isPickupService is
     * null, and the nested logisticProvider stays null.
     */
    constructor(logisticProvider: de.melrefen.data.remote.dto.cart.addToCart.LogisticProvider) : this() {
        this.id = logisticProvider.id
        this.name = logisticProvider.translatedName
        this.isPickUpService = logisticProvider.isPickupService!!
    }

    /**
     * This property and the three below are set after construction. writeToParcel skips them, so
     * they are lost in a parcel round trip.
     */
    var availableDates: List<DateV4>? = null

    var selectedPickupDate: Calendar? = null

    var fromTime: String? = null

    var untilTime: String? = null

    override fun equals(other: Any?): Boolean {
        if (other is LogisticProvider) {
            return this.id.equals(other.id)
        }
        return false
    }

    /**
     * Hashes only id, like equals, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(country)
        writeString(imagePath)
        if (thumbnails != null) {
            parcel.writeInt(1)
            thumbnails.writeToParcel(this, 0)
        } else {
            parcel.writeInt(0)
        }
        writeString(name)
        writeInt(if (isPickUpService) 1 else 0)
        // The value is copied to a local val because a mutable property can't be smart-cast to
        // non-null.
        val logisticProvider = logisticProvider
        if (logisticProvider != null) {
            parcel.writeInt(1)
            logisticProvider.writeToParcel(this, 0)
        } else {
            parcel.writeInt(0)
        }
        // labelRes defaults to -1, but a null written here reads back as null, not -1.
        if (labelRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(labelRes)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<LogisticProvider> = object : Parcelable.Creator<LogisticProvider> {
            // Kotlin evaluates arguments left to right, so each read lines up with the write at
            // the same position. For example, the flag read just before Thumbnails decides whether
            // the next bytes are parsed as a Thumbnails.
            override fun createFromParcel(parcel: Parcel) = LogisticProvider(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) Thumbnails.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) de.melrefen.data.remote.dto.cart.addToCart.LogisticProvider.CREATOR.createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )

            override fun newArray(size: Int) = arrayOfNulls<LogisticProvider>(size)
        }
    }
}
