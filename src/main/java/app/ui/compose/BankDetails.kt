/*
 * Holds a bank account holder and IBAN as cart data that can be passed in a Parcel, written as two
 * strings in a fixed order.
 */
package app.ui.compose

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import app.orders.model.CartData

data class BankDetails(
    val holder: String,
    val iban: String
) : CartData, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(holder)
        parcel.writeString(iban)
    }

    companion object {

        /**
         * The creator reads holder, then iban, in the order writeToParcel writes them.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BankDetails> = ParcelCreatorFactory(BankDetails::class.java) { BankDetails(it.readString()!!, it.readString()!!) }
    }
    /**
     * Overrides the data-class text with the shorter prefix Bank, e.g. holder A and iban B give
     * Bank(holder=A, iban=B).
     */
    override fun toString(): String {
        return StringBuilder("Bank(holder=").append(holder).append(", iban=").append(iban).append(")").toString()
    }
}
