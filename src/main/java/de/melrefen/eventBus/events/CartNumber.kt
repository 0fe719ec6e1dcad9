/*
 * Carries a cart's item count, an optional total price and a minimum value across Android Parcels.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order.
 */
package de.melrefen.eventBus.events

import android.os.Parcel
import android.os.Parcelable

class CartNumber(var cartNumber: Int = 0, var cartTotalPrice: Double? = null, var cartMinValue: Double) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(cartNumber)
        // A 1 or 0 marker comes before the nullable price so the reader knows whether a double
        // follows. A null price writes only the 0.
        cartTotalPrice?.let { price ->
            parcel.writeInt(1)
            parcel.writeDouble(price)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeDouble(cartMinValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartNumber> {
        override fun createFromParcel(parcel: Parcel): CartNumber {
            return CartNumber(
                parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readDouble()
            )
        }
        override fun newArray(size: Int): Array<CartNumber?> {
            return arrayOfNulls(size)
        }
    }
}
