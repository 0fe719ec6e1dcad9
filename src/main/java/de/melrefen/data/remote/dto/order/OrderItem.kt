/*
 * Maps one order article from JSON, where Gson turns the status string into a Status constant. It
 * parcels a presence flag for the nullable id and stores the status by its constant name. The
 * parcel constructor reads both back in the same order.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One article of an order with its price as text and its processing status. Shown as an item row
 * in the order details list.
 */
data class OrderItem(
    val id: Int?,
    val title: String?,
    val price: String?,
    val status: Status?
) : OrderDetailsMetaInfo(), Parcelable {

    /**
     * Gson maps the lowercase JSON values, e.g. "auto_canceled", to these constants.
     */
    enum class Status {
        @SerializedName("pending")
        PENDING,

        @SerializedName("accepted")
        ACCEPTED,

        @SerializedName("paid")
        PAID,

        @SerializedName("auto_canceled")
        AUTO_CANCELED,

        @SerializedName("user_canceled")
        USER_CANCELED,

        @SerializedName("rejected")
        REJECTED,

        @SerializedName("trashed")
        TRASHED,

        @SerializedName("donated")
        DONATED,

        @SerializedName("returned")
        RETURNED
    }

    /**
     * Reads the flag first. 0 means no id and nothing more is read for it, while any other value
     * means the next int is the id. For example, [1, 42] gives id 42 and [0] gives null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { Status.valueOf(it) }
    )

    override fun getOrderDetailsViewType(): OrderDetailsViewType = OrderDetailsViewType.ITEM_STATUS

    /**
     * Must stay in step with the parcel constructor; the status is stored by its constant name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag tells the reader whether an int follows, because a bare writeInt could not
        // express null.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(title)
        parcel.writeString(price)
        // Writes the name, e.g. "AUTO_CANCELED", not the JSON value, because the reader uses
        // Status.valueOf, which accepts only constant names. A null status writes a null string.
        parcel.writeString(status?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderItem> {
        override fun createFromParcel(parcel: Parcel): OrderItem {
            return OrderItem(parcel)
        }

        override fun newArray(size: Int): Array<OrderItem?> {
            return arrayOfNulls(size)
        }
    }
}
