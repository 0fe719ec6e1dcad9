/*
 * Cart bonus code that Gson parses from JSON and Android passes between components as a
 * Parcelable. Only code and value go into the parcel.
 */
package de.melrefen.data.remote.dto.cart

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import de.melrefen.ui.component.checkout.summary.adapter.CheckoutViewType

data class BonusCode(
        @SerializedName("code") var code: String? = null,
        @SerializedName("value") var value: String? = null) : MetaInfo(), Parcelable {

    /**
     * This runs for every instance, including ones rebuilt from a parcel. It restores the
     * non-swipable bonus-code row flags, because the MetaInfo fields are never parcelled.
     */
    init {
        this.isSwipable = false
        this.checkoutViewType = CheckoutViewType.BOUNSCODE
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(code)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<BonusCode> {
        override fun createFromParcel(parcel: Parcel): BonusCode {
            // The strings must be read in the same order writeToParcel writes them: code first,
            // then value.
            return BonusCode(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<BonusCode?> {
            return arrayOfNulls(size)
        }
    }
}
