/*
 * Holds a PayPal email address as cart data that can be passed in a Parcel as a single string.
 */
package app.ui.compose

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ParcelCreatorFactory
import app.orders.model.CartData

data class PayPalAccount(
    val email: String
) : CartData, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
    }

    companion object {

        /**
         * The creator reads back the one email string that writeToParcel writes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayPalAccount> = ParcelCreatorFactory(PayPalAccount::class.java) { PayPalAccount(it.readString()!!) }
    }
    /**
     * Overrides the data-class text, e.g. email x gives PayPal(email=x).
     */
    override fun toString(): String {
        return StringBuilder("PayPal(email=").append(email).append(")").toString()
    }
}
