/*
 * Holds a user's bank account record as read by Gson and shown as a checkout summary row. Every
 * construction, including the one in createFromParcel, runs the init block, so each new instance
 * starts non-swipable with the bank-data view type; for that reason those view settings are not
 * parceled. The id is parceled behind a presence marker, and the six strings follow in constructor
 * order.
 */
package de.melrefen.data.remote.dto.userdata

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.melrefen.data.remote.dto.cart.MetaInfo
import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

data class BankData(
        @SerializedName("id")
        var Id: Int? = null,
        @SerializedName("holder")
        var holder: String? = null,
        @SerializedName("type")
        var type: String? = null,
        @SerializedName("account")
        var bankAccount: String? = null,
        @SerializedName("bank")
        var bankSortCode: String? = null,
        @SerializedName("marketplace")
        var Marketplace: String? = null,
        @SerializedName("status")
        var status: String? = null
) : MetaInfo(), Parcelable {
        init {
                isSwipable = false
                checkoutViewType = CheckoutViewType.BANK_DATA_INFO
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                // The inner writeInt(1) runs before the outer call writes the id, so a non-null id
                // produces 1 followed by the id, for example 1 then 42, while a null id produces a
                // single 0. This keeps an id of 0 distinct from a missing id.
                dest.writeInt(if (Id != null) {
                        dest.writeInt(1)
                        Id!!
                } else 0)
                dest.writeString(holder)
                dest.writeString(type)
                dest.writeString(bankAccount)
                dest.writeString(bankSortCode)
                dest.writeString(Marketplace)
                dest.writeString(status)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<BankData> = object : Parcelable.Creator<BankData> {
                        // Reading mirrors that layout: a non-zero marker is followed by the id,
                        // and a zero marker means null, with the strings coming next.
                        override fun createFromParcel(source: Parcel): BankData = BankData(
                                if ((source.readInt() != 0)) {
                                        source.readInt()
                                } else
                                        null,
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                source.readString(),
                                source.readString()
                        )

                        override fun newArray(size: Int): Array<BankData?> = arrayOfNulls(size)
                }
        }
}
