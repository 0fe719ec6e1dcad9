/*
 * Maps a return decision from JSON and parcels three things: a presence flag for the nullable id,
 * the fee as a string and the decision by constant name. hasDecided derives from decision alone.
 */
package de.melrefen.data.remote.dto.order

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * What happens to the rejected articles of an order. shippingFee is the cost of sending them back,
 * as text, e.g. "4.99". decision stays null until one is made.
 */
data class ReturnDecision(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("shipping_fee")
    val shippingFee: String,
    @SerializedName("decision")
    val decision: Decision?
) : Parcelable {

    /**
     * True for any constant, automatic ones too, e.g. AUTO_RETURN counts as decided.
     */
    val hasDecided: Boolean
        get() = decision != null

    /**
     * Gson maps the lowercase JSON values, e.g. "user_donation", to these constants.
     */
    enum class Decision {
        @SerializedName("user_donation")
        USER_DONATION,

        @SerializedName("auto_donation")
        AUTO_DONATION,

        @SerializedName("user_return")
        USER_RETURN,

        @SerializedName("auto_return")
        AUTO_RETURN,

        @SerializedName("user_trash")
        USER_TRASH
    }

    /**
     * Uses the same flag scheme as the writer: 0 means a null id, otherwise the next int is the
     * id. A null fee read becomes "" because shippingFee is non-null, and the decision name goes
     * through Decision.valueOf.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString().orEmpty(),
        parcel.readString()?.let { Decision.valueOf(it) }
    )

    /**
     * Must stay in step with the parcel constructor; the decision is stored by its constant name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag lets the reader tell a null id from a present one, e.g. id 5 writes [1, 5].
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(shippingFee)
        // Writes e.g. "USER_RETURN", the form valueOf reads back, and null writes a null string.
        parcel.writeString(decision?.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReturnDecision> {
        override fun createFromParcel(parcel: Parcel): ReturnDecision {
            return ReturnDecision(parcel)
        }

        override fun newArray(size: Int): Array<ReturnDecision?> {
            return arrayOfNulls(size)
        }
    }
}
